/*
 * Launches the system package installer for an APK saved in a fixed download folder on external
 * storage. install builds the file path from the given name. When the file exists, it passes the
 * file to the installer through a view intent. Otherwise it shows a message and calls the supplied
 * Refreshable so the caller can update its state.
 */
package zenbedor.bjkyzh.combo.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import zenbedor.bjkyzh.combo.callback.Refreshable;

public class ApkInstaller {
    private static  String savedFileName ;
    private static Context appContext ;

    ComponentName component = null;
    String title = null ;

    public static void setSavedFileName(String name){
        savedFileName = name;
    }

    /**
     * On Android 7.0 and later the file goes out as a FileProvider content URI, whose authority is
     * the package name plus ".fileprovider" and must match the provider declared in the manifest;
     * older versions take a plain file URI, and any thrown exception is shown as a toast before
     * refresh.
     */
    public static void install(Context context,String savedFileName,Refreshable refreshable){
        appContext = context;
        //获取文件路径
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                +"/download/zenbedor/"+savedFileName;
        File apkFile = new File(filePath);

        try{
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Needed because the context passed in may be an application context rather than an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (apkFile.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//设置7.0的FLAG
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri apkUri = FileProvider.getUriForFile(appContext, context.getPackageName() + ".fileprovider", apkFile);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                }else {
                    intent.setDataAndType(Uri.fromFile(apkFile),"application/vnd.android.package-archive");
                }
                appContext.startActivity(intent);
            } else {
                ToastUtil.show(context,"文件已删除,请重新下载！");
                refreshable.refresh();
            }
        }catch(Exception e){
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            refreshable.refresh();
        }
    }
}
