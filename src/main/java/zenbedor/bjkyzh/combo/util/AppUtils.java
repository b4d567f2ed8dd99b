/*
 * Static holder for the application context, plus a check of the running process name; init must
 * run before getContext, which throws otherwise.
 */
package zenbedor.bjkyzh.combo.util;

import android.app.Activity;
import android.content.Context;

public class AppUtils {
    private static Context appContext;

    /**
     * Throws even when reached by reflection, so the class stays static-only.
     */
    private AppUtils() throws UnsupportedOperationException{
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Context context) {
        // Storing the application context rather than the one passed in avoids holding on to an
        // activity.
        appContext = context.getApplicationContext();
    }

    /**
     * 进程名是否为 a94hwan.bjkyzh.combo
     * @return true 是， false不是
     */
    public static boolean isAppProcess(Activity activity){
        if(getProcessName(activity).equals("a94hwan.bjkyzh.combo")){
            return true;
        }else{
            return false;
        }
    }


    public static Context getContext() {
        if (appContext!=null){
            return appContext;
        }
        throw new NullPointerException("u should init first");
    }
    public static String getProcessName(Activity activity){
        return activity.getApplicationInfo().processName;
    }
}
