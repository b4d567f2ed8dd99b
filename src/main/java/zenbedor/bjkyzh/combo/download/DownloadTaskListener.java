package zenbedor.bjkyzh.combo.download;

import java.io.File;

import d.e.a.m.e_2;
import d.e.b.f.a;
import zenbedor.bjkyzh.combo.util.AppUtils;

/** 下载任务监听器：下载完成后安装APK */
public class DownloadTaskListener extends a {
	public DownloadTaskListener() {
		super("DownloadTaskListener");
	}

	@Override
	public void a(e_2 progress) {
	}

	@Override
	public void c(e_2 progress) {
	}

	@Override
	public void d(e_2 progress) {
	}

	@Override
	public void a(File file, e_2 progress) {
		PackageHelper.installApk(AppUtils.getContext(), file);
	}

	@Override
	public void b(e_2 progress) {
	}
}
