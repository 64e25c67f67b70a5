package com.Pelnevel.cdapapers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.Pelnevel.cdapapers.adapters.ChapterAdapter;
import com.Pelnevel.cdapapers.model.ChapterItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Helpers shared by the screens: opening other apps, permission and network checks, toasts and
 * starting a paper's download.
 */
public final class AppLauncher {

    private AppLauncher() {
    }

    /**
     * Opens the app with the given package when it is installed, else its page in the store.
     */
    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        context.startActivity(intent);
    }

    public static boolean isDownloadAllowed(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    // For example 50, "1.5 MB" and "3.0 MB" give "50% (1.5 MB / 3.0 MB)".
    public static String formatProgress(int progress, String downloaded, String total) {
        return progress + "% (" + downloaded + " / " + total + ")";
    }

    /**
     * Downloads the paper at pos into file, which lies in directory under external storage. The
     * chapter shows as downloading at once; DownloadService's progress then updates its sizes and
     * progress until it is downloaded, or marks it failed on an error.
     */
    public static void startDownload(final Activity activity, final ArrayList<ChapterItem> chapters, final int pos, File file, final ChapterAdapter adapter, File directory) {
        directory.mkdirs();
        final ChapterItem chapter = chapters.get(pos);
        Intent intent = new Intent(activity, DownloadService.class);
        intent.putExtra(AppConstants.IntentExtras.pdfUrlKey, chapter.getPdfUrl());
        // DownloadService appends this to the storage path itself.
        intent.putExtra(AppConstants.INSTANCE.getPathKey(), file.getPath().substring(Environment.getExternalStorageDirectory().getPath().length()));
        intent.putExtra(AppConstants.IntentExtras.listPositionKey, pos);
        intent.putExtra("receiver", new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle bundle) {
                String error = bundle.getString("err");
                if (error != null) {
                    chapter.setDownloading(false);
                    chapter.setFailed(true);
                    showToast(activity, error);
                } else {
                    int progress = bundle.getInt(AppConstants.IntentExtras.progressKey);
                    chapter.setProgress(progress);
                    chapter.setDownloadedBytes(bundle.getInt(AppConstants.IntentExtras.downloadedKey));
                    chapter.setTotalBytes(bundle.getInt(AppConstants.IntentExtras.totalSizeKey));
                    if (progress == 100) {
                        chapter.setDownloading(false);
                        chapter.setDownloaded(true);
                    }
                }
                adapter.notifyItemChanged(pos);
            }
        });
        chapter.setDownloading(true);
        adapter.notifyItemChanged(pos);
        activity.startService(intent);
    }
}
