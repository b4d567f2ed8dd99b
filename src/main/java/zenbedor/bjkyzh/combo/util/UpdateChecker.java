/*
 * Asks the update server whether a newer build exists for the current version code. If one does,
 * it shows a dialog with the HTML update log; accepting it downloads the APK in an AsyncTask with
 * a progress dialog, then hands the file to ApkInstaller. The downloadDialog field is shared:
 * showUpdateDialog creates it, and ApkDownloadTask shows, updates and dismisses it, so it must be
 * assigned before the task runs.
 */
package zenbedor.bjkyzh.combo.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.ui.DownloadDialog;

public class UpdateChecker {
    private DownloadDialog downloadDialog;

    public UpdateChecker() {
    }
    public void checkUpdate(final Context context) {
        // The version code goes out as a string query parameter; the reply is parsed as a JSON
        // object that must carry an "update" key.
        final String versionCode=""+ AppVersionUtil.getVersionCode(context);
        AppVersionUtil.getVersionName(context);
        OkHttpUtils
                .get()
                .url("https://www.appstore.example/?ct=azupdate&ac=isupdate")
                .addParams("versionCode",versionCode)
                .build()
                .execute(new StringCallback() {
                    // Network errors are ignored, so a failed check shows nothing.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map map=JsonUtil.parseMap(response);
                        // Any value other than "No" counts as an available update, with
                        // "update_log" as the message and "apk_file_url" as the download source.
                        if(!map.get("update").equals("No")){
                            String updateLog=(String)map.get("update_log");
                            String url=(String)map.get("apk_file_url");
                            showUpdateDialog(context,versionCode,updateLog,url);
                        }
                    }
                });
    }
    /**
     * Same request as checkUpdate, but when the server answers "No" it also shows a toast saying
     * the app is already the latest version.
     */
    public void checkUpdateWithToast(final Context context) {

        final String versionCode=""+ AppVersionUtil.getVersionCode(context);
        AppVersionUtil.getVersionName(context);
        OkHttpUtils
                .get()
                .url("https://www.appstore.example/?ct=azupdate&ac=isupdate")
                .addParams("versionCode",versionCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map map=JsonUtil.parseMap(response);
                        if(map.get("update").equals("No")){
                            ToastUtil.show(context,"已经是最新版本");
                        }
                        else {
                            String updateLog=(String)map.get("update_log");
                            String url=(String)map.get("apk_file_url");
                            showUpdateDialog(context,versionCode,updateLog,url);
                        }
                    }
                });
    }

    /**
     * Builds the update prompt from the HTML log; tapping the update button dismisses it, builds
     * the progress dialog and starts ApkDownloadTask on apkUrl.
     */
    public void showUpdateDialog(final Context context, final String title, String updateLog,final String apkUrl) {
        AlertDialog alertDialog;
        // Android 7.0 and later use the Html.fromHtml overload with a mode flag, older versions
        // the single-argument form; the two branches otherwise build the same dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
             alertDialog = new AlertDialog.Builder(context).setTitle("版本更新").setMessage(Html.fromHtml(updateLog,Html.FROM_HTML_MODE_LEGACY, null, null)).setPositiveButton("更新", (dialogInterface, i) -> {
                        dialogInterface.dismiss();

                        //更新dialog
                        downloadDialog = new DownloadDialog(context);
                        downloadDialog.setCanceledOnTouchOutside(false);
                        downloadDialog.setTitle("正在下载");
                        View view=LayoutInflater.from(context).inflate(R.layout.title_dialog,null);
                        downloadDialog.setCustomTitle(view);
                        downloadDialog.setMessage("正在下载");
                        // Starts indeterminate; the first progress update switches it to a 0 to
                        // 100 bar.
                        downloadDialog.setIndeterminate(true);

                        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//水平进度条

                        downloadDialog.setCancelable(false); // 禁止返回键取消对话框

                        // downloadDialog must already be assigned here, because execute runs
                        // onPreExecute on this thread and that shows the dialog.
                        final ApkDownloadTask task = new ApkDownloadTask(context);
                        task.execute(apkUrl);
                        // Cancelling the dialog cancels the task with interruption, which the read
                        // loop in doInBackground checks on each chunk.
                        downloadDialog.setOnCancelListener(dialog -> task.cancel(true));
                    }).show();
        }
        else {
             alertDialog = new AlertDialog.Builder(context).setTitle("版本更新").setMessage(Html.fromHtml(updateLog)).setPositiveButton("更新", (dialogInterface, i) -> {
                        dialogInterface.dismiss();

                        //更新dialog
                        downloadDialog = new DownloadDialog(context);
                        downloadDialog.setCanceledOnTouchOutside(false);
                        downloadDialog.setTitle("正在下载");
                        View view=LayoutInflater.from(context).inflate(R.layout.title_dialog,null);
                        downloadDialog.setCustomTitle(view);
                        downloadDialog.setMessage("正在下载");
                        downloadDialog.setIndeterminate(true);

                        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//水平进度条

                        downloadDialog.setCancelable(false); // 禁止返回键取消对话框

                        final ApkDownloadTask task = new ApkDownloadTask(context);
                        task.execute(apkUrl);
                        downloadDialog.setOnCancelListener(dialog -> task.cancel(true));
                    }).show();
        }
        // Applied after show, so the back key cannot close the update prompt.
        alertDialog.setCancelable(false);
    }
    /**
     * Downloads to a fixed file name in the same external download folder that ApkInstaller reads,
     * so APK_NAME and that folder must match ApkInstaller's path. doInBackground returns null on
     * success or cancellation and an error text otherwise.
     */
    class ApkDownloadTask extends AsyncTask<String,Integer,String> {
        private static final String APK_NAME = "94Games.apk";
        private PowerManager.WakeLock wakeLock;
        private Context context;

        public ApkDownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PowerManager pm=(PowerManager)context.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running if the screen turns off mid-download;
            // onPostExecute releases it.
            wakeLock=pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,getClass().getName());
            wakeLock.acquire();
            downloadDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            //切换到确定进度模式
            downloadDialog.setIndeterminate(false);
            downloadDialog.setMax(100);
            downloadDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String error) {
            // A null error means the file was written, so installation starts with a no-op
            // Refreshable.
            wakeLock.release();
            downloadDialog.dismiss();
            if (error!=null) {
                Toast.makeText(context, "您未打开SD卡权限" + error, Toast.LENGTH_LONG).show();
            }else {
                //成功

                ApkInstaller.install(context ,APK_NAME,() -> {});

            }

        }

        @Override
        protected String doInBackground(String... strings) {
            InputStream inputStream=null;
            OutputStream output=null;
            HttpURLConnection httpURLConnection=null;
            try {
                URL url=new URL(strings[0]);
                httpURLConnection=(HttpURLConnection) url.openConnection();
                //建立连接
                httpURLConnection.connect();
                //请求失败返回错误信息
                if (httpURLConnection.getResponseCode()!=HttpURLConnection.HTTP_OK) {
                    // Any status other than 200 ends the task with a message naming the code, e.g.
                    // "Server returned HTTP 404 Not Found".
                    return "Server returned HTTP "
                            + httpURLConnection.getResponseCode()
                            + " " + httpURLConnection.getResponseMessage();
                }
                //文件总长
                int fileLength=httpURLConnection.getContentLength();
                //下载文件
                File file;
                //如果sd卡挂载，保存到sd卡的download目录下
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // Only the parent folder is created; FileOutputStream overwrites any existing
                    // file of that name.
                    file=new File(Environment.getExternalStorageDirectory() + "/download/zenbedor/",APK_NAME);
                    if (!file.exists()) {
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                    }
                } else {
                    file = null;
                    Toast.makeText(context,"sd卡未挂载",Toast.LENGTH_LONG).show();
                }
                inputStream=httpURLConnection.getInputStream();
                output = new FileOutputStream(file);
                // Reads in 4096-byte chunks, checking cancellation before each write.
                byte[] data = new byte[4096];
                long total = 0;
                int count;
                //分块读取数据，写入到文件中
                while ((count = inputStream.read(data)) != -1) {
                    // stop when the task was cancelled
                    if (isCancelled()) {
                        inputStream.close();
                        return null;
                    }
                    // total is a long, so multiplying by 100 cannot overflow int; 1,000,000 of
                    // 4,000,000 bytes gives 25. A content length of -1, sent when the server gives
                    // no length, disables progress publishing.
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                System.out.println(e.toString());
                // The exception's string becomes the error text that onPostExecute shows.
                return e.toString();
            } finally {
                // Runs on every exit, including the HTTP error and cancel returns, closing the
                // streams and dropping the connection.
                try {
                    if (output != null)
                        output.close();
                    if (inputStream != null)
                        inputStream.close();
                } catch (IOException ignored) {
                }

                if (httpURLConnection != null)
                    httpURLConnection.disconnect();
            }
            return null;
        }
    }
}
