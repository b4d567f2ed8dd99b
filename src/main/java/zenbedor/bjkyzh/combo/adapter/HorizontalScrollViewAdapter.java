/*
 * Adapter over screenshot URLs that makes each item an ImageView. The views are sized and spaced
 * through DensityUtils, cropped to the center, and filled by Glide.
 */
package zenbedor.bjkyzh.combo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import zenbedor.bjkyzh.combo.util.DensityUtils;

/**
 * The screenshots of a game, one picture each.
 */
public class HorizontalScrollViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> urls;

    public HorizontalScrollViewAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is an ImageView; otherwise a new one is made.
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // The size comes from scaleForDensity for 300 by 530, with a right margin from 20; every
        // call sets these again, on recycled views too.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.scaleForDensity(context, 300),
                DensityUtils.scaleForDensity(context, 530));
        params.rightMargin = DensityUtils.scaleForDensity(context, 20);
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(urls.get(position)).into(image);
        return image;
    }
}
