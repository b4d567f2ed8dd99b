package zenbedor.bjkyzh.combo.ui;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress dialog of the app's update download.
 */
public class DownloadDialog extends ProgressDialog {
    public DownloadDialog(Context context) {
        super(context);
    }
}
