package zenbedor.bjkyzh.combo.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities registered with it, to be finished all at once.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) activity.finish();
        }
        activities.clear();
    }
}
