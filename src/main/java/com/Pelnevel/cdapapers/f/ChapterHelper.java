package com.Pelnevel.cdapapers.f;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.Pelnevel.cdapapers.AppConstants;
import com.Pelnevel.cdapapers.OnlinePdfActivity;
import com.Pelnevel.cdapapers.model.ChapterItem;

import java.util.ArrayList;

public final class ChapterHelper {

    private ChapterHelper() {
    }

    /**
     * Opens the paper at pos online: its name becomes the screen's title and url the page shown.
     */
    public static void openOnline(View view, int pos, String url, ArrayList<ChapterItem> chapters) {
        Context context = view.getContext();
        Intent intent = new Intent(context, OnlinePdfActivity.class);
        intent.putExtra(AppConstants.INSTANCE.getModelNameKey(), chapters.get(pos).getName());
        intent.putExtra(AppConstants.INSTANCE.getPdfUrlKey(), url);
        // OnlinePdfActivity throws without a pass value; this one names no special viewer.
        intent.putExtra(AppConstants.INSTANCE.getPassKey(), "");
        context.startActivity(intent);
    }
}
