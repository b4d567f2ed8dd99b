package com.wyp.avatarstudio;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for AvatarStudio (thewyp), which no registry serves. show() offers the camera and the gallery in a
 * dialog; a headless fragment starts the one chosen (the camera writes its photo through the app's FileProvider),
 * then crops the largest part of the aspect around its centre, scales it to the output size, writes it as a JPEG
 * file in the cache dir and calls the callback with that file's path. The crop flag, dim and text colour are
 * accepted and not used.
 */
public class AvatarStudio {

    /** Receives the path of the picked, cropped image. */
    public interface CallBack {
        void callback(String uri);
    }

    public static class Builder {
        private final FragmentActivity activity;
        private String cameraText = "Camera";
        private String galleryText = "Gallery";
        private String cancelText = "Cancel";
        int aspectX = 1, aspectY = 1, outputX = 200, outputY = 200;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public Builder dimEnabled(boolean dimEnabled) {
            return this;
        }

        public Builder setTextColor(int textColor) {
            return this;
        }

        public Builder setAspect(int aspectX, int aspectY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            return this;
        }

        public Builder setOutput(int outputX, int outputY) {
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        public Builder setText(String camera, String gallery, String cancel) {
            this.cameraText = camera;
            this.galleryText = gallery;
            this.cancelText = cancel;
            return this;
        }

        public void show(CallBack callback) {
            new AlertDialog.Builder(activity)
                    .setItems(new CharSequence[]{cameraText, galleryText}, (dialog, which) -> {
                        Picker picker = new Picker();
                        picker.builder = this;
                        picker.callback = callback;
                        picker.camera = which == 0;
                        activity.getSupportFragmentManager().beginTransaction().add(picker, "avatarstudio").commitNow();
                        picker.start();
                    })
                    .setNegativeButton(cancelText, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /** The headless fragment that starts the camera or the gallery and takes the picture they give back. */
    public static class Picker extends Fragment {
        Builder builder;
        CallBack callback;
        boolean camera;
        private File photo;

        void start() {
            Intent intent;
            if (!camera) {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                return;
            } else {
                photo = new File(requireContext().getFilesDir(), "avatar_camera.jpg");
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(requireContext(),
                                requireContext().getPackageName() + ".fileprovider", photo))
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            startActivityForResult(intent, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) start();
            else getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // A fragment the system made again after the app was stopped has no caller to answer.
            if (resultCode != Activity.RESULT_OK || callback == null) return;
            try {
                callback.callback(crop(camera ? Uri.fromFile(photo) : data.getData()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private String crop(Uri uri) throws IOException {
            ContentResolver resolver = requireContext().getContentResolver();
            Bitmap picture;
            try (InputStream in = resolver.openInputStream(uri)) {
                picture = BitmapFactory.decodeStream(in);
            }
            if (picture == null) throw new IOException("not a picture: " + uri);
            int width = picture.getWidth(), height = picture.getHeight();
            int cropWidth = Math.min(width, height * builder.aspectX / builder.aspectY);
            int cropHeight = Math.min(height, width * builder.aspectY / builder.aspectX);
            Bitmap avatar = Bitmap.createScaledBitmap(Bitmap.createBitmap(picture, (width - cropWidth) / 2,
                    (height - cropHeight) / 2, cropWidth, cropHeight), builder.outputX, builder.outputY, true);
            File file = new File(requireContext().getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                avatar.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getPath();
        }
    }
}
