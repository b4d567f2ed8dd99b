/*
 * A ScrollView that never intercepts the initial press, so a child view always receives the start
 * of a gesture, while later events go through the normal ScrollView interception and can still
 * start a scroll.
 */
package zenbedor.bjkyzh.combo.home.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

public class NestScrollView extends ScrollView {
    public NestScrollView(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            return false;//不拦截按下事件,交给子View处理
        }
        return super.onInterceptTouchEvent(ev);
    }

}
