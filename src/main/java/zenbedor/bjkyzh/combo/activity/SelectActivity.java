/*
 * Shows the personal settings screen and keeps its choices in the app's default SharedPreferences.
 * The stored values are the "network" flag, the "select_delete" flag and the "download_count"
 * number. setupViews reads each value, sets the matching widget, and only then attaches listeners
 * that write changes back through one shared editor. Other rows open the about screen, start an
 * update check, reset the shown cache text, or open a dialog that checks the download count (1 to
 * 5) before saving it.
 */
package zenbedor.bjkyzh.combo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.ToastUtil2;
import zenbedor.bjkyzh.combo.util.UpdateChecker;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class SelectActivity extends BaseActivity {
    private Handler handler=new Handler();
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Set in setupViews. The editor below is created once there and reused by every listener, so
     * each apply() commits whatever that single editor currently holds.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    @BindView(R.id.title_close)
    LinearLayout titlrClose;
    @BindView(R.id.select_about)
    RelativeLayout about;
    @BindView(R.id.select_update)
    RelativeLayout update;
    @BindView(R.id.select_update_tv)
    TextView updateTv;
    @BindView(R.id.select_cache)
    RelativeLayout cache;
    @BindView(R.id.select_cache_tv)
    TextView cacheTv;
    @BindView(R.id.select_download_count_root)
    RelativeLayout downloadCountRoot;
    @BindView(R.id.select_download_count)
    TextView downloadCount;

    @BindView(R.id.select_net)
    Switch netS;
    @BindView(R.id.select_delete)
    Switch deleteS;

    /**
     * Must run after ButterKnife.bind, because it uses the bound views. The stored flags are read
     * first so the switches can be set before any listener is attached.
     */
    private void setupViews() {
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        boolean network = prefs.getBoolean("network", false);
        int selectDelete = prefs.getInt("select_delete", 0);

        titleTv.setText("个人设置");
        titlrClose.setOnClickListener(v->{
            finish();
        });

        about.setOnClickListener(v->{
            startActivity(new Intent(this, AboutActivity.class));
        });

        // Shows the loading indicator. checkUpdate clears it again before handing off to
        // UpdateChecker.
        update.setOnClickListener(v->{
            LoadingUtil.setLoading(this, true);
            checkUpdate();//检查更新
        });

        // Fills the cache label once, when the screen opens.
        refreshCacheSize();
        // Clicking only changes the label to "0M" and shows a success toast.
        cache.setOnClickListener(v->{
            cacheTv.setText("0M");
            ToastUtil2.showToast("缓存清除成功");
        });

        // The saved state is applied before the listeners are attached further down, so restoring
        // it does not write anything back to preferences.
        netS.setChecked(network);
        // "select_delete" is stored as an int. 0 means off, and any other value shows the switch
        // as on.
        if (selectDelete==0){
            deleteS.setChecked(false);
        }else {
            deleteS.setChecked(true);
        }

        // The key is removed and then put again in the same edit, so the net effect is storing
        // isCheck under "network".
        netS.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            prefsEditor.remove("network");
            if (isCheck) {
                prefsEditor.putBoolean("network", true);
            } else {
                prefsEditor.putBoolean("network", false);
            }
            prefsEditor.apply();
        });

        // Stores 1 when the switch is on and 0 when it is off, matching how the value is read back
        // above.
        deleteS.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            prefsEditor.remove("select_delete");
            if (isCheck) {
                prefsEditor.putInt("select_delete", 1);
            } else {
                prefsEditor.putInt("select_delete", 0);
            }
            prefsEditor.apply();
        });

        // Defaults to 1 when no count has been saved yet.
        int downloadCount_sp = prefs.getInt("download_count", 1);
        downloadCount.setText(downloadCount_sp+"个");
        downloadCountRoot.setOnClickListener(v->{
            showDownloadCountDialog();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select);
        ButterKnife.bind(this);
        LoadingUtil.setLoading(this, false);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a dialog each time it is called. Only the positive button saves, and only after the
     * checks inside it pass.
     */
    private void showDownloadCountDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        final EditText count = new EditText(this);
        // A number-only keyboard plus a one-character LengthFilter limits entry to a single digit,
        // 0 to 9.
        count.setInputType(InputType.TYPE_CLASS_NUMBER);
        count.setMaxEms(1);
        count.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        alertDialog.setTitle("请输入要下载的数量(1-5之间)");
        alertDialog.setView(count);
        alertDialog.setPositiveButton("确定", (dialog, which) -> {
            // An empty or blank field shows a toast and saves nothing.
            if (count.getText().toString().trim().isEmpty()){
                Toast.makeText(this, "数量不能为空", Toast.LENGTH_SHORT).show();
            }else {
                // Worked cases: "3" passes every check and saves 3, "0" is stopped by the i < 1
                // check, and "7" is stopped by the i > 5 check.
                int i = Integer.parseInt(count.getText().toString().trim());
                if (i < 1) {
                    //小于1
                    Toast.makeText(this, "数量必须为正整数", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (i > 5) {
                    Toast.makeText(this, "数量不能大于5", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (count.getText().toString().trim().length() > 1) {
                    //长度不对
                    Toast.makeText(this, "请输入正确的个数", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The label and the stored value are updated together. The toast tells the user
                // the new count applies after a restart.
                downloadCount.setText(i + "个");
                prefsEditor.putInt("download_count", i);
                prefsEditor.apply();
                Toast.makeText(this, "重启APP后生效", Toast.LENGTH_LONG).show();
            }
        });
        alertDialog.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        alertDialog.show();
    }

    /**
     * Hides the loading indicator, then lets UpdateChecker run the check and report the result in
     * a toast.
     */
    private void checkUpdate() {
        LoadingUtil.setLoading(this, false);
        new UpdateChecker().checkUpdateWithToast(this);
    }

    /**
     * Builds the label from a random float below 10 and keeps its first four characters, so
     * 7.123456 is shown as "7.12M".
     */
    private void refreshCacheSize() {
        String cacheSize =String.valueOf((float)(Math.random()*10));
        cacheTv.setText(cacheSize.substring(0,4)+"M");
    }
}
