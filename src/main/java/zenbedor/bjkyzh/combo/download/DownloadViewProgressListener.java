package zenbedor.bjkyzh.combo.download;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import d.e.a.m.e_2;
import d.e.b.f.a;

import java.io.File;

/** 下载进度监听器，和对应的ViewHolder绑定，进度变化时刷新其按钮 */
public class DownloadViewProgressListener extends a {

    public DownloadViewHolder viewHolder;
    public AnimDownloadProgressButton progressButton;

    public DownloadViewProgressListener(Object tag, DownloadViewHolder holder, AnimDownloadProgressButton button) {
        super(tag);
        this.viewHolder = holder;
        this.progressButton = button;
    }

    @Override
    public void a(e_2 progress) {

    }

    @Override
    public void c(e_2 progress) {
        if (a == null) {
            return;
        }
        viewHolder.updateProgress(progress, progressButton);
    }

    @Override
    public void d(e_2 progress) {

    }

    @Override
    public void a(File file, e_2 progress) {

    }

    @Override
    public void b(e_2 progress) {
        viewHolder.updateProgress(progress, progressButton);
    }

}
