/*
 * Connects UserDataActivity's view fields to views in its layout and clears them again. The
 * constructor looks up each field once by id under a root view, the window's decor view by
 * default, and unbind releases them all. A second unbind on the same instance throws.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class UserDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private UserDataActivity target;

  @UiThread
  public UserDataActivity_ViewBinding(UserDataActivity target) {
    // The decor view is the window's root, so it holds every view set by setContentView; this
    // constructor must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDataActivity_ViewBinding(UserDataActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type. A
    // layout that drops one of these ids therefore fails at binding time instead of leaving a null
    // field.
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.user_data_change_password, "field 'rlPassword'", RelativeLayout.class);
    target.userPet = Utils.findRequiredViewAsType(source, R.id.user_data_pet_name, "field 'userPet'", TextView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.user_data_log_out, "field 'btnLogout'", RelativeLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_data_name, "field 'userName'", TextView.class);
    target.userPhoneNum = Utils.findRequiredViewAsType(source, R.id.user_data_phone, "field 'userPhoneNum'", TextView.class);
    target.rlPhoneNum = Utils.findRequiredViewAsType(source, R.id.user_data_bind_phone, "field 'rlPhoneNum'", RelativeLayout.class);
    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.user_data_bind_phone_tv, "field 'bindPhone'", TextView.class);
    target.changeName = Utils.findRequiredViewAsType(source, R.id.user_data_change_name, "field 'changeName'", RelativeLayout.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleBack'", LinearLayout.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.user_data_head, "field 'headIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.userGender = Utils.findRequiredViewAsType(source, R.id.user_data_gender, "field 'userGender'", TextView.class);
    target.userBirth = Utils.findRequiredViewAsType(source, R.id.user_data_birthday, "field 'userBirth'", TextView.class);
    target.userGenderSelect = Utils.findRequiredViewAsType(source, R.id.user_data_gender_select, "field 'userGenderSelect'", RelativeLayout.class);
    target.userBirthSelect = Utils.findRequiredViewAsType(source, R.id.user_data_birthday_select, "field 'userBirthSelect'", RelativeLayout.class);
    target.userCitySelect = Utils.findRequiredViewAsType(source, R.id.user_data_city_select, "field 'userCitySelect'", RelativeLayout.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_data_address, "field 'userAddress'", RelativeLayout.class);
    target.userCity = Utils.findRequiredViewAsType(source, R.id.user_data_city, "field 'userCity'", TextView.class);
    target.realNameSelect = Utils.findRequiredViewAsType(source, R.id.real_name_select, "field 'realNameSelect'", RelativeLayout.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
    target.rlChangeAva = Utils.findRequiredViewAsType(source, R.id.rl_change_ava, "field 'rlChangeAva'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDataActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the activity object still exists; any
    // handler that touches them afterwards sees null.
    target.rlPassword = null;
    target.userPet = null;
    target.btnLogout = null;
    target.userName = null;
    target.userPhoneNum = null;
    target.rlPhoneNum = null;
    target.bindPhone = null;
    target.changeName = null;
    target.titleBack = null;
    target.headIcon = null;
    target.tvTitle = null;
    target.userGender = null;
    target.userBirth = null;
    target.userGenderSelect = null;
    target.userBirthSelect = null;
    target.userCitySelect = null;
    target.userAddress = null;
    target.userCity = null;
    target.realNameSelect = null;
    target.realName = null;
    target.rlChangeAva = null;
  }
}
