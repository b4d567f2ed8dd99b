/*
 * Helpers for installed packages and APK files: installing or launching a downloaded APK, checking
 * whether its package is installed, uninstalling, deleting a file, and reading a META-INF entry
 * name from this app's own APK. isApkInstalled and launchApp both get the package name from the
 * file first.
 */
package zenbedor.bjkyzh.combo.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import zenbedor.bjkyzh.combo.util.ToastUtil;

public class PackageHelper {

    /** 安装 Apk 文件 */
	public static void installApk(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK lets the install screen start from a context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (file.exists()) {
			//判读版本是否在7.0以上
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				Uri apkUri =
						FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
				intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
			} else {
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			}
			context.startActivity(intent);
		}else {
			ToastUtil.showToast(context, "文件已删除,请重新下载！");
		}
	}

    /** 判断APK是否已安装 */
	public static boolean isApkInstalled(Context context, File file) {
		// An unparsable file gives a null package name, which matches no installed package, so it
		// counts as not installed.
		String packageName = getApkPackageName(context, file.getAbsolutePath());
		return isPackageInstalled(context, packageName);
	}


	/**
	 * 读取 META-INF 中的信息
	 *
	 * @param context      上下文
	 * @param prefix_name  prefix
	 * @return META-INF 信息
	 */
	public static String readApkMetaInfo(Context context, String prefix_name) {
		String channel = "";
		// sourceDir is this app's own installed APK, opened as a zip.
		String apkPath = context.getApplicationInfo().sourceDir;
		String prefix = "META-INF/" + prefix_name;
		ZipFile apkFile = null;
		try {
			apkFile = new ZipFile(apkPath);
			Enumeration<?> entries = apkFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				String entryName = entry.getName();
				// The first entry whose name starts with META-INF/ plus prefix_name is used.
				if (entryName.startsWith(prefix)) {
					channel = entryName;
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (apkFile != null){
				try{
					apkFile.close();
				} catch (IOException e){
					e.printStackTrace();
				}
			}
		}
		// split treats prefix_name as a regular expression. With prefix_name abc, the entry
		// META-INF/abc_x splits into two parts and yields _x. No match, or an entry named exactly
		// META-INF/abc, yields an empty string.
		String[] splits = channel.split(prefix_name);
		if (splits.length >= 2){
			channel = channel.substring(prefix.length());
		} else {
			channel = "";
		}
		return channel;
	}


    /** 获取Apk的包名 */
    public static String getApkPackageName(Context context, String apkPath) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info.applicationInfo.packageName;
        }
        return null;
    }

    /**  判断应用是否已安装 */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> infos = manager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (infos != null) {
            for (int i = 0; i < infos.size(); i++) {
                pName.add(infos.get(i).packageName);
            }
        }
        return pName.contains(packageName);
    }

    /** 卸载应用 */
    public static void uninstallPackage(Context context, String packageName) {
        // The package: URI makes ACTION_DELETE open the system uninstall prompt for that package.
        Uri packageUri = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
        context.startActivity(intent);
    }

    /** 启动APK文件对应的已安装应用 */
    public void launchApp(Context context, String path) {
        // A file that is gone or unreadable has no package name: then nothing is launched.
        String packageName = PackageHelper.getApkPackageName(context, path);
        // getLaunchIntentForPackage returns null when the package isn't installed or has no
        // launcher activity, so nothing starts then.
        Intent intent = packageName == null ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /** 判断已安装应用中是否有指定名称的应用 */
    public boolean hasAppWithLabel(Context context, String appName) {
        boolean isContains = false;
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> list_pa = pm.getInstalledPackages(0);
        String title = list_pa.get(0).applicationInfo.loadLabel(pm).toString();
        for (int i = 0; i < list_pa.size(); i++) {
            title = list_pa.get(i).applicationInfo.loadLabel(pm).toString();
            // Labels are compared exactly, and every installed package is checked even after a
            // match.
            isContains |= title.equals(appName);
        }
        return isContains;
    }

    /** 删除文件 */
    public boolean deleteFile(Context context, String path) {
        File file = new File(path);
        // Only an existing regular file is deleted. A missing path or a directory reports failure,
        // and each outcome shows a toast.
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                return true;
            } else {
                Toast.makeText(context, "删除文件" + path + "失败！", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(context, "删除文件失败：" + path + "不存在！", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
