/*
 * Sets up a game screen with status-bar handling and a close button. It compares the status bar
 * height with 84 scaled by DensityUtils; if the bar is taller it is tinted with the primary
 * colour, otherwise the status bar is made translucent. The close button is then pushed down by a
 * top margin equal to the status bar height, and clicking it finishes the activity.
 */
package zenbedor.bjkyzh.combo.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.githang.statusbar.StatusBarCompat;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.DensityUtils;

public class GameActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        int statueBar = LoadingUtil.getStatusBarHeight(this);
        int status = DensityUtils.scaleForDensity(this, 84);
        // The colour path applies only when the status bar is strictly taller; equal heights take
        // the translucent path.
        if (statueBar > status) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
        } else {
            LoadingUtil.setTranslucentStatus(this);
        }
        LinearLayout titleClose = findViewById(R.id.title_close);
        int statueBar1 = LoadingUtil.getStatusBarHeight(this);
        // The top margin matches the status bar height, which moves the close button below the
        // bar.
        LoadingUtil.setMargins(titleClose, 0, statueBar1, 0, 0);
        titleClose.setOnClickListener(v -> GameActivity.this.finish());
    }
}
