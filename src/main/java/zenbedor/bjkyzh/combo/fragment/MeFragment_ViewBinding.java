/*
 * Binds the views of a MeFragment layout to the fragment's fields and wires a click on the about
 * row to its openAbout method, then undoes all of it in unbind. The constructor must run with the
 * inflated layout as source before the fragment reads any of those fields. unbind may run only
 * once; a second call throws.
 */
package zenbedor.bjkyzh.combo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment; it is null after unbind, which is how a repeat
     * call is detected.
     */
    private MeFragment target;
    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View aboutView;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;
        // Each lookup finds the view by id under source and casts it to the given class; the
        // quoted text names the field in the error raised when the view is absent or of another
        // type.
        target.userName = Utils.findRequiredViewAsType(source, R.id.me_frag_username, "field 'userName'", TextView.class);
        target.btnQd = Utils.findRequiredViewAsType(source, R.id.me_frag_sign_in, "field 'btnQd'", Button.class);
        target.gift = Utils.findRequiredViewAsType(source, R.id.me_frag_sign, "field 'gift'", RelativeLayout.class);
        target.realname = Utils.findRequiredViewAsType(source, R.id.me_frag_realname, "field 'realname'", RelativeLayout.class);
        target.bindphone = Utils.findRequiredViewAsType(source, R.id.me_frag_bind_phone, "field 'bindphone'", RelativeLayout.class);
        target.userAv = Utils.findRequiredViewAsType(source, R.id.me_frag_head, "field 'userAv'", ImageView.class);
        target.level = Utils.findRequiredViewAsType(source, R.id.frag_me_lv, "field 'level'", TextView.class);
        target.rechargeLayout = Utils.findRequiredViewAsType(source, R.id.me_frag_pay, "field 'rechargeLayout'", RelativeLayout.class);
        target.pay = Utils.findRequiredViewAsType(source, R.id.me_frag_pay_text, "field 'pay'", TextView.class);
        target.meScore = Utils.findRequiredViewAsType(source, R.id.me_frag_score, "field 'meScore'", RelativeLayout.class);
        target.select = Utils.findRequiredViewAsType(source, R.id.me_frag_select, "field 'select'", RelativeLayout.class);
        target.game = Utils.findRequiredViewAsType(source, R.id.me_frag_game, "field 'game'", RelativeLayout.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.frag_me_top, "field 'top'", RelativeLayout.class);
        target.addiction = Utils.findRequiredViewAsType(source, R.id.me_frag_anti_addiction, "field 'addiction'", RelativeLayout.class);
        target.fraud = Utils.findRequiredViewAsType(source, R.id.me_frag_anti_fraud, "field 'fraud'", RelativeLayout.class);

        aboutView = Utils.findRequiredView(source, R.id.me_frag_about, "method 'openAbout'");
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap calls openAbout once.
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openAbout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the null check above rejects any later call.
        this.target = null;

        target.userName = null;
        target.btnQd = null;
        target.gift = null;
        target.realname = null;
        target.bindphone = null;
        target.userAv = null;
        target.level = null;
        target.rechargeLayout = null;
        target.pay = null;
        target.meScore = null;
        target.select = null;
        target.game = null;
        target.top = null;
        target.addiction = null;
        target.fraud = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        aboutView.setOnClickListener(null);
        aboutView = null;
    }
}
