package zenbedor.bjkyzh.combo.download;

import d.e.b.f.b_2;

import java.util.List;

public class DownloadTaskChecker {
	//查找当前的下载列表中是否有tag相同的任务
	public boolean hasTaskNamed(String title) {
		List<b_2> list= d.e.b.b_2.a(d.e.a.i.g_2.k().h());
		if (!list.isEmpty()) {
			boolean isContains = false;
			for (int i = 0; i < list.size(); i++) {
				isContains |= title.equals(list.get(i).c.c);
			}
			return isContains;
		}else {
			return false;
		}
		
	}

}
