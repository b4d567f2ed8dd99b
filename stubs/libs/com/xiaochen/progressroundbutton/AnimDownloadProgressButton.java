package com.xiaochen.progressroundbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for ProgressRoundButton's AnimDownloadProgressButton (cctanfujun), which no registry serves: a
 * rounded button that shows a text and, while DOWNLOADING, fills from the left as far as its progress
 * (0-100). No animation.
 */
public class AnimDownloadProgressButton extends TextView {
    public static final int NORMAL = 0;
    public static final int DOWNLOADING = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int state;
    private float progress;
    private float radius = -1; // -1: half the height
    private int color = Color.parseColor("#6699ff");
    private int secondColor = Color.LTGRAY;

    public AnimDownloadProgressButton(Context context) {
        this(context, null);
    }

    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimDownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(Color.WHITE);
        }
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    /** NORMAL: the whole button in the main colour; DOWNLOADING: the progress fill. */
    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public int getState() {
        return state;
    }

    public void setButtonRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * Sets the progress (0-100) and shows {@code text} followed by the whole percentage, e.g. ("", 42.5f) shows
     * "42%". No percentage is added when the text already carries one, or when the progress is not below 100.
     */
    public void setProgressText(String text, float progress) {
        this.progress = Float.isNaN(progress) ? 0 : Math.max(0, Math.min(100, progress));
        String label = text == null ? "" : text;
        if (progress >= 0 && progress < 100 && !label.contains("%")) {
            label = label + (int) progress + "%";
        }
        setText(label);
        invalidate();
    }

    /** The callers pass pixel sizes (DensityUtils.scaleForDensity), so the size is taken in px. */
    @Override
    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        float r = radius < 0 ? getHeight() / 2f : radius;
        paint.setColor(state == DOWNLOADING ? secondColor : color);
        canvas.drawRoundRect(bounds, r, r, paint);
        if (state == DOWNLOADING) {
            canvas.save();
            canvas.clipRect(0, 0, getWidth() * progress / 100f, getHeight());
            paint.setColor(color);
            canvas.drawRoundRect(bounds, r, r, paint);
            canvas.restore();
        }
        super.onDraw(canvas);
    }
}
