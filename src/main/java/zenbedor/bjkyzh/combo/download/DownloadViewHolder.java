package zenbedor.bjkyzh.combo.download;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import d.e.a.m.e_2;
import d.e.b.f.b_2;

import java.text.NumberFormat;

public class DownloadViewHolder extends RecyclerView.ViewHolder {
	private NumberFormat percentFormat;
	public DownloadViewHolder(View view) {
		super(view);
		ButterKnife.bind(this,view);
		percentFormat = NumberFormat.getPercentInstance();
		percentFormat.setMinimumFractionDigits(2);
	}


	public b_2 task;
	public String tag;

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTask(b_2 task) {
		this.task = task;
	}

	public void updateProgress(e_2 progress, AnimDownloadProgressButton button) {
		// 刷新按钮显示的下载状态 (0未开始 1等待中 2下载中 3暂停 4出错 5完成)
		if (progress.p == 2) {
			button.a(percentFormat.format(progress.h), progress.h*100);
			button.setState(1);
            // 显示下载进度状态

        } else if (progress.p == 4) {
        	button.a("下载出错", progress.h*100);

        } else if (progress.p == 5) {
        	button.a("安装", progress.h*100);

        } else if (progress.p == 3) {
        	button.a("继续", progress.h*100);

        } else if (progress.p == 1) {
        	button.a("等待中", progress.h*100);

        } else if (progress.p == 0) {
        	button.a("下载", progress.h*100);
        }
	}
	
}
