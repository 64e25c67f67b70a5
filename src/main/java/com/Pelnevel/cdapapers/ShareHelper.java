package com.Pelnevel.cdapapers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares the app: a picture of the current screen and the app's store link.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    /**
     * Needs the storage permission: the picture is written under external storage and shared as a
     * file Uri, which MainActivity allows by clearing the StrictMode VM policy.
     */
    public static void shareApp(Activity activity) {
        Bitmap bitmap = MainActivity.MainActivityCompanion.captureView(activity.getWindow().getDecorView());
        File file = new File(Environment.getExternalStorageDirectory(), "share.png");
        try (FileOutputStream output = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        } catch (IOException e) {
            AppLauncher.showToast(activity, "Could not save the screen");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
