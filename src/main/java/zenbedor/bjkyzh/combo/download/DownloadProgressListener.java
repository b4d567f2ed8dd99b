package zenbedor.bjkyzh.combo.download;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import d.e.a.m.e_2;
import d.e.b.f.a;

import java.io.File;
import java.text.NumberFormat;

public class DownloadProgressListener extends a {
	private AnimDownloadProgressButton button;
	private NumberFormat percentFormat;

	//初始化刷新回调 绑定到当前的下载监听
	public DownloadProgressListener(Object tag, AnimDownloadProgressButton button) {
		super(tag);
		this.button=button;
		percentFormat = NumberFormat.getPercentInstance();
		percentFormat.setMinimumFractionDigits(2);
	}

	@Override
	public void a(e_2 progress) {
	}

	@Override
	public void c(e_2 progress) {
		String message="onProgress: "+progress.h*100;
		// 状态: 0未开始 1等待中 2下载中 3暂停 4出错 5完成
		if (progress.p==2) {
			button.a(percentFormat.format(progress.h), progress.h*100);
			button.setState(1);
		}else if (progress.p==4) {
			button.a("下载出错", progress.h*100);
		}else if (progress.p==5) {
			button.a("安装", progress.h*100);
		}else if (progress.p==3) {
			button.a("继续", progress.h*100);
		}else if (progress.p==1) {
			button.a("等待中", progress.h*100);
		}else if (progress.p==0) {
			button.a("继续", progress.h*100);
		}else {
			button.a("继续", 100);
		}
	}


	@Override
	public void d(e_2 progress) {
	}


	@Override
	public void a(File file, e_2 progress) {
	}


	@Override
	public void b(e_2 progress) {
	}
}
