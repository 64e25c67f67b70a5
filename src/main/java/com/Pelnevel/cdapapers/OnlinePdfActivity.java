/*
 * Shows a remote document in a WebView. onCreate binds the views, sets up the toolbar, enables
 * JavaScript and zoom, and loads addresses built from decoded prefixes plus the intent's PDF URL
 * extra, choosing the last prefix by comparing the pass extra with a decoded value. setupWebClient
 * then installs a client that toggles the progress bar and the page as loads start and finish.
 */
package com.Pelnevel.cdapapers;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.text.StringDecoder;

import butterknife.ButterKnife;

public class OnlinePdfActivity extends AppCompatActivity {

    /**
     * The four view fields are package-visible so OnlinePdfActivity_ViewBinding can assign them
     * when ButterKnife.bind runs.
     */
    ProgressBar progressBar;
    String title;
    Toolbar toolbar;
    TextView toolbar_title;
    WebView webView;
    /**
     * Set to true when a load error is reported and reset to false whenever a page finishes.
     */
    boolean loadFailed;

    private void setupWebClient() {
        this.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                OnlinePdfActivity.this.progressBar.setVisibility(View.GONE);
                OnlinePdfActivity.this.webView.setVisibility(View.VISIBLE);
                OnlinePdfActivity.this.loadFailed = false;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                OnlinePdfActivity.this.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {

                // Replaces the failed page with a fixed decoded address, flags the failure and
                // tells the user with a short toast.
                webView.loadUrl(StringDecoder.decode(0));
                loadFailed = true;
                Toast.makeText(getApplicationContext(), StringDecoder.decode(1), Toast.LENGTH_SHORT).show();
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loading each requested URL here and returning true keeps navigation inside this
                // WebView instead of handing links to another app.
                webView.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_onlinepdf);
        // Must follow setContentView, because the binding looks up the toolbar, title, web view
        // and progress bar in the inflated layout and fails if any is missing.
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.title = getIntent().getStringExtra(AppConstants.INSTANCE.getModelNameKey());
        getResources().getIntArray(R.array.actionbar_color);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnlinePdfActivity.this.onBackPressed();
            }
        });
        getSupportActionBar().setTitle(StringDecoder.decode(2));
        this.toolbar_title.setText(this.title);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        // Each load joins a decoded prefix with the PDF URL extra; the comparison below picks the
        // prefix for a further load.
        this.webView.loadUrl(StringDecoder.decode(3) + getIntent().getStringExtra(AppConstants.INSTANCE.getPdfUrlKey()));
        if (getIntent().getStringExtra(AppConstants.INSTANCE.getPassKey()).equals(StringDecoder.decode(4))) {
            Log.d(StringDecoder.decode(5), StringDecoder.decode(6) + getIntent().getStringExtra(AppConstants.INSTANCE.getPdfUrlKey()));
            this.webView.loadUrl(StringDecoder.decode(7) + getIntent().getStringExtra(AppConstants.INSTANCE.getPdfUrlKey()));
        } else {
            this.webView.loadUrl(StringDecoder.decode(8) + getIntent().getStringExtra(AppConstants.INSTANCE.getPdfUrlKey()));
        }
        setupWebClient();
    }
}
