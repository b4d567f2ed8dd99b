/*
 * Puts the adapter's views into one horizontal row inside the scroll view and forwards each tap,
 * with the item's index, to the listener. setAdapter rebuilds the row on every call, and a
 * listener set before or after works, because each click reads the current field.
 */
package zenbedor.bjkyzh.combo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import zenbedor.bjkyzh.combo.adapter.HorizontalScrollViewAdapter;

/**
 * A horizontal strip of the adapter's views that reports which one was tapped.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * A HorizontalScrollView takes a single child, so every item goes into this row.
     */
    private final LinearLayout container;
    private OnItemClickListener listener;

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the adapter's first count views. */
    public void setAdapter(HorizontalScrollViewAdapter adapter, int count) {
        container.removeAllViews();
        // Stops at the smaller limit: count 5 with an adapter of 3 views shows 3, and a count of 0
        // or less shows none.
        for (int i = 0; i < count && i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, container);
            // A final copy is needed because the lambda cannot capture the changing loop variable.
            final int position = i;
            view.setOnClickListener(v -> {
                if (listener != null) listener.onClick(v, position);
            });
            container.addView(view);
        }
    }
}
