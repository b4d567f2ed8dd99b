/*
 * Returns a bitmap for a URL from an in-memory soft-reference cache, or from a PNG copy in a fixed
 * app-private folder. Failing both, it downloads the image on a new thread. In that case load
 * returns null at once. The decoded bitmap is then cached, delivered through BitmapCallback, and
 * written to that folder for later calls.
 */
package zenbedor.bjkyzh.combo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 图片缓存与下载
 */

public class ImageLoader {
    /**
     * Keyed by the full URL; soft references let bitmaps be reclaimed under memory pressure,
     * leaving entries whose get() returns null.
     */
    private HashMap<String, SoftReference<Bitmap>> bitmapCache = null;
    public ImageLoader() {
        bitmapCache = new HashMap<String, SoftReference<Bitmap>>();
    }
    public interface BitmapCallback {
        void onBitmapLoaded(ImageView container, Bitmap bitmap);
    }
    public Bitmap load(final ImageView imageView, final String url, final BitmapCallback callback){
        // A key whose bitmap was reclaimed skips the disk lookup and goes straight to a fresh
        // download.
        if (bitmapCache.containsKey(url)) {
            Bitmap bitmap=bitmapCache.get(url).get();
            if (bitmap!=null) {
                return bitmap;
            }
        }else {

            // The name is the text after the last slash, e.g. a URL ending in "/icons/a.png" gives
            // "a.png", so URLs ending in the same name share one disk file.
            String filename = url.substring(url.lastIndexOf("/") + 1);
            File file=new File("/data/data/zenbedor.bjkyzh.combo/games/"+filename);
            File[] files=new File("/data/data/zenbedor.bjkyzh.combo/games/").listFiles();
            if(files!=null) {
                int i;
                for(i=0;i<files.length;i++){
                    if(filename.equals(files[i].getName())){
                        break;
                    }
                }
                // A zero-length file is deleted here, so the exists() check below fails and a new
                // download follows.
                if(file.length()==0){
                    file.delete();
                }
                if(i<files.length && file.exists()) {
                    return BitmapFactory.decodeFile("/data/data/zenbedor.bjkyzh.combo/games/" + filename);
                }
            }

        }
        //下载
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The Handler was built with the thread that called load, so that thread needs a
                // Looper and the callback runs on it.
                callback.onBitmapLoaded(imageView, (Bitmap) msg.obj);
            }
        };
        new Thread() {
            @Override
            public void run() {
                InputStream is = StreamLoader.openStream(url);
                Bitmap bitmap=BitmapFactory.decodeStream(is);
                // 缓存
                bitmapCache.put(url, new SoftReference<Bitmap>(bitmap));
                // 通过handler发送结果
                Message msg = handler.obtainMessage(0, bitmap);
                // Sent before the null check, so the callback also receives null when the download
                // or decoding fails.
                handler.sendMessage(msg);
                if(bitmap==null){
                    return;
                }
                File dir=new File("/data/data/zenbedor.bjkyzh.combo/games/");
                if(!dir.exists()){
                    dir.mkdirs();
                }
                //获取文件名
                String filename=url.substring(url.lastIndexOf("/")+1);
                File file=new File("/data/data/zenbedor.bjkyzh.combo/games/"+filename);
                if(!file.exists()){
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    FileOutputStream fileOutputStream=new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG,30,fileOutputStream);
                    fileOutputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
        return null;
    }

}
