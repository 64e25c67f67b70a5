/*
 * Opens a PDF stored on external storage and resumes at the page last viewed. onCreate builds the
 * file path from the storage root, a folder constant, the intent's model name and file name, reads
 * the saved page from SharedPreferences under a key built in the same pattern, and starts PDFView
 * there. PDFView reports page changes into pageNumber and failures into onError, and onPause
 * writes pageNumber back under that key.
 */
package com.Pelnevel.cdapapers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.text.StringDecoder;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class PdfActivity extends AppCompatActivity implements OnPageChangeListener, OnErrorListener {
    public String fileName;
    public File pdfFile;
    private String prefKey;
    /**
     * Created lazily by findCachedViewById; maps view ids to views found in the inflated layout.
     */
    private HashMap viewCache;
    /**
     * Loaded from preferences in onCreate, updated by onPageChanged and saved in onPause; 0 is
     * treated as having no saved page.
     */
    private int pageNumber;

    public PdfActivity() {
        StringDecoder.decode(57);
        // onCreate overwrites this initial key before preferences are read or written.
        prefKey = StringDecoder.decode(58);
    }

    private final void setupToolbar(Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PdfActivity.this.onBackPressed();
            }
        });
        // setDisplayShowTitleEnabled(false) hides the action bar's own title, so the titles set on
        // it are not displayed and the toolbar_title view below carries the visible title.
        ActionBar actionBar1 = getSupportActionBar();
        if (actionBar1 != null) {
            actionBar1.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayShowHomeEnabled(true);
        }
        ActionBar actionBar3 = getSupportActionBar();
        if (actionBar3 != null) {
            actionBar3.setTitle(StringDecoder.decode(28));
        }
        ActionBar actionBar4 = getSupportActionBar();
        if (actionBar4 != null) {
            actionBar4.setDisplayShowTitleEnabled(false);
        }
        ActionBar actionBar5 = getSupportActionBar();
        if (actionBar5 != null) {
            actionBar5.setTitle(StringDecoder.decode(29));
        }
        TextView textView = (TextView) findCachedViewById(R.id.toolbar_title);
        textView.setText(getIntent().getStringExtra(AppConstants.INSTANCE.getTitleKey()));
    }

    @Override
    public void onError(Throwable th) {
        if (th instanceof UnsatisfiedLinkError) {
            Toast.makeText(this, StringDecoder.decode(35), Toast.LENGTH_LONG).show();
            // Launches a URI built from a decoded prefix and the package name in a separate task
            // kept out of history; launch failures are ignored.
            Uri fromParts = Uri.parse(StringDecoder.decode(36) + getPackageName());
            Intent intent = new Intent(StringDecoder.decode(37), fromParts);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent);
            } catch (Exception unused) {
            }
        } else if (th instanceof IOException) {
            // I/O failures close the screen after the toast.
            Toast.makeText(this, StringDecoder.decode(38), Toast.LENGTH_LONG).show();
            onBackPressed();
        } else {
            Toast.makeText(this, StringDecoder.decode(39), Toast.LENGTH_LONG).show();
            // The report joins decoded labels with the Android release, SDK level, brand, CPU ABI,
            // manufacturer, model and product, ending with a literal "8".
            String str = StringDecoder.decode(40) + Build.VERSION.RELEASE + StringDecoder.decode(41) + Build.VERSION.SDK_INT + StringDecoder.decode(42) + Build.BRAND + StringDecoder.decode(43) + Build.CPU_ABI + StringDecoder.decode(44) + Build.MANUFACTURER + StringDecoder.decode(45) + Build.MODEL + StringDecoder.decode(46) + Build.PRODUCT + StringDecoder.decode(47) + "8";
            // Sent through a chooser so the user picks the handling app; the extras carry the app
            // name with the device details, and the throwable's text followed by the PDF path.
            Intent intent2 = new Intent(StringDecoder.decode(48), Uri.fromParts(StringDecoder.decode(49), StringDecoder.decode(50), null));
            intent2.putExtra(StringDecoder.decode(51), getResources().getString(R.string.app_name) + StringDecoder.decode(52) + StringDecoder.decode(53) + str);
            StringBuilder sb = new StringBuilder();
            sb.append(th.toString());
            sb.append(this.pdfFile);
            intent2.putExtra(StringDecoder.decode(54), sb.toString());
            startActivity(Intent.createChooser(intent2, StringDecoder.decode(56)));
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Only the current page is recorded here; it is persisted in onPause, not on every change.
        this.pageNumber = page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        setupToolbar(savedInstanceState);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        String stringExtra = getIntent().getStringExtra(AppConstants.INSTANCE.getFileNameKey());
        this.fileName = stringExtra;
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory().toString());
        sb.append(AppConstants.INSTANCE.getCdsPapersFolder());
        // With storage root R, folder constant F, model name M, separator S and file name N, the
        // key is R+F+M+S+N, so the same model and file always map to the same saved page.
        sb.append(getIntent().getStringExtra(AppConstants.INSTANCE.getModelNameKey()));
        sb.append(StringDecoder.decode(17));
        sb.append(this.fileName);
        this.prefKey = sb.toString();
        Log.d(StringDecoder.decode(19), this.prefKey);
        // Returns 0 when nothing is stored, which opens the first page and skips the snackbar.
        this.pageNumber = getSharedPreferences(StringDecoder.decode(20), MODE_PRIVATE).getInt(this.prefKey, 0);
        if (this.pageNumber != 0) {
            Snackbar.make((CoordinatorLayout) findCachedViewById(R.id.coordinator_product_info), StringDecoder.decode(21), Snackbar.LENGTH_SHORT).show();
        }
        Log.d(StringDecoder.decode(22), this.fileName);
        StringBuilder sb3 = new StringBuilder();
        sb3.append(Environment.getExternalStorageDirectory().toString());
        sb3.append(AppConstants.INSTANCE.getCdsPapersFolder());
        sb3.append(getIntent().getStringExtra(AppConstants.INSTANCE.getModelNameKey()));
        sb3.append(StringDecoder.decode(24));
        sb3.append(this.fileName);
        this.pdfFile = new File(sb3.toString());
        // Listeners are attached before load(), which starts rendering at defaultPage with the
        // restored page number.
        PDFView.Configurator configurator = ((PDFView) findCachedViewById(R.id.pdfView)).fromFile(this.pdfFile);
        configurator.enableSwipe(true);
        configurator.scrollHandle(new DefaultScrollHandle(this));
        configurator.swipeHorizontal(false);
        configurator.onPageChange(this);
        configurator.onError(this);
        configurator.defaultPage(this.pageNumber);
        configurator.load();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // apply() writes asynchronously, so saving on every pause does not block the UI thread.
        SharedPreferences.Editor edit = getSharedPreferences(StringDecoder.decode(33), MODE_PRIVATE).edit();
        edit.putInt(this.prefKey, this.pageNumber);
        edit.apply();
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
    }

    /**
     * Looks up a view once and caches it by id; a null result is stored but looked up again next
     * time, because a null entry reads as a miss.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
