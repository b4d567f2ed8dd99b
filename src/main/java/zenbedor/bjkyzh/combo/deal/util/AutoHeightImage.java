/*
 * Measures the view at the full width offered and derives its height from the drawable's
 * proportions, ignoring the height spec.
 */
package zenbedor.bjkyzh.combo.deal.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image as wide as its place, as high as the picture's aspect ratio makes it.
 */
public class AutoHeightImage extends AppCompatImageView {
    public AutoHeightImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Without a drawable, or one with no intrinsic width such as a plain colour, the ratio
        // can't be formed, so normal measuring applies.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: 1080 wide and a 400×300 picture give 1080 × 300 / 400 = 810.
        setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
    }
}
