/*
 * OkDownload listener that passes progress and error callbacks to its DownloadViewHolder, which
 * repaints the given button; the other hooks are empty.
 */
package zenbedor.bjkyzh.combo.download;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/** 下载进度监听器，和对应的ViewHolder绑定，进度变化时刷新其按钮 */
public class DownloadViewProgressListener extends DownloadListener {

    public DownloadViewHolder viewHolder;
    public AnimDownloadProgressButton progressButton;

    public DownloadViewProgressListener(Object tag, DownloadViewHolder holder, AnimDownloadProgressButton button) {
        super(tag);
        this.viewHolder = holder;
        this.progressButton = button;
    }

    @Override
    public void onStart(Progress progress) {

    }

    @Override
    public void onProgress(Progress progress) {
        // tag is the key passed to the constructor. A listener built with a null tag ignores
        // progress, but onError still repaints.
        if (tag == null) {
            return;
        }
        viewHolder.updateProgress(progress, progressButton);
    }

    @Override
    public void onRemove(Progress progress) {

    }

    @Override
    public void onFinish(File file, Progress progress) {

    }

    @Override
    public void onError(Progress progress) {
        // Error callbacks reuse updateProgress, whose ERROR branch shows the failure label.
        viewHolder.updateProgress(progress, progressButton);
    }

}
