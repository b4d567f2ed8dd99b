package com.wyp.avatarstudio;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for AvatarStudio (thewyp; the obfuscated AvatarStudio class), which no registry serves. Taking a photo
 * or picking one from the gallery, and cropping it, are not stood in: show() offers the choices in a dialog, and
 * choosing one only closes it, so the callback is not called.
 */
public class a {

    /** AvatarStudio.CallBack: receives the path of the picked, cropped image. */
    public interface CallBack {
        void callback(String uri);
    }

    /**
     * AvatarStudio.Builder, under its short name. The crop and dialog settings are accepted and, with nothing to
     * crop here, not used.
     */
    public static class b_2 {
        private final Activity activity;
        private String cameraText = "Camera";
        private String galleryText = "Gallery";
        private String cancelText = "Cancel";

        public b_2(Activity activity) {
            this.activity = activity;
        }

        /** needCrop */
        public b_2 b(boolean needCrop) {
            return this;
        }

        /** dimEnabled */
        public b_2 a(boolean dimEnabled) {
            return this;
        }

        /** setTextColor */
        public b_2 a(int textColor) {
            return this;
        }

        /** setAspect */
        public b_2 a(int aspectX, int aspectY) {
            return this;
        }

        /** setOutput */
        public b_2 b(int outputX, int outputY) {
            return this;
        }

        /** setText(camera, gallery, cancel) */
        public b_2 a(String camera, String gallery, String cancel) {
            this.cameraText = camera;
            this.galleryText = gallery;
            this.cancelText = cancel;
            return this;
        }

        /** show(callback) */
        public void a(CallBack callback) {
            new AlertDialog.Builder(activity)
                    .setItems(new CharSequence[]{cameraText, galleryText}, (dialog, which) -> dialog.dismiss())
                    .setNegativeButton(cancelText, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }
}
