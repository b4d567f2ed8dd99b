/*
 * Shows one picture in a fragment: Glide loads the URL given at construction into the inflated
 * layout's image view, and a fixed error image is shown if loading fails.
 */
package zenbedor.bjkyzh.combo.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.ImageLoader;

@SuppressLint("ValidFragment")
public class PictrueFragment extends Fragment {

    static PictrueFragment  context;
    String url;
    @SuppressLint("ValidFragment")
    public PictrueFragment(String  url) {
        // The URL is read only in initView, once the view has been inflated.
        this.url=url;
    }

    public PictrueFragment(PictrueFragment context) {
        this.context = context;
    }

    private int resId;

    public static void close() {
    }

    ImageLoader asyncBitmapLoader;
    private void initView(View v) {
        ImageView imageView = (ImageView) v.findViewById(R.id.scale_pic_item);
        // The error image takes the picture's place only when the request fails.
        RequestOptions options = new RequestOptions().error(R.mipmap.jzsb_s);

        // Glide ties the request to the host activity's lifecycle, so it stops when that activity
        // is destroyed.
        Glide.with(getActivity()).load(url).apply(options).into(imageView);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        asyncBitmapLoader = new ImageLoader();
        // Inflated with no parent, so the root's XML layout parameters are not applied and the
        // container argument plays no part.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.scale_pic_item, null);
        initView(view);
        return view;
    }
}
