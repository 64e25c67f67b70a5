/*
 * Connects OnlinePdfActivity's view fields to its inflated layout: the constructor looks up each
 * required view by id and type and writes it into the activity, and unbind clears those fields and
 * drops the activity reference.
 */
package com.Pelnevel.cdapapers;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

public class OnlinePdfActivity_ViewBinding implements Unbinder {
    private OnlinePdfActivity target;

    public OnlinePdfActivity_ViewBinding(OnlinePdfActivity onlinePdfActivity, View view) {
        this.target = onlinePdfActivity;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted field name goes into that error message.
        onlinePdfActivity.toolbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        onlinePdfActivity.toolbar_title = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        onlinePdfActivity.webView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.webview, "field 'webView'", WebView.class);
        onlinePdfActivity.progressBar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        OnlinePdfActivity target = this.target;
        // Dropping the activity reference and nulling its view fields lets the views be collected
        // once the binding is discarded.
        this.target = null;
        target.toolbar = null;
        target.toolbar_title = null;
        target.webView = null;
        target.progressBar = null;
    }
}
