/*
 * Shows a list of question-paper PDFs for one category and variant, and lets the user download
 * them, open them locally or open them online. onCreate reads the title, category and variant from
 * the intent, builds the toolbar, then setupRecycler creates the adapter and fills the chapter
 * list from a PaperCatalog method picked by category and variant. If storage permission is held,
 * loadDownloadedState marks the chapters whose files already exist, and initAds loads an
 * interstitial. The chapter list is one shared instance used by the adapter,
 * AppLauncher.startDownload and ChapterHelper.openOnline, so changes to it show in all of them.
 */
package com.Pelnevel.cdapapers.P_2016;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.Pelnevel.cdapapers.AppConstants;
import com.Pelnevel.cdapapers.AppLauncher;
import com.Pelnevel.cdapapers.PdfActivity;
import com.Pelnevel.cdapapers.R;
import com.Pelnevel.cdapapers.adapters.ChapterAdapter;
import com.Pelnevel.cdapapers.f.ChapterHelper;
import com.Pelnevel.cdapapers.model.ChapterItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class P_2016Activity extends AppCompatActivity
{
    /**
     * Replaced with a new object on every initAds call, and stays null if ads were never enabled,
     * so each click handler checks it for null and isLoaded before use.
     */
    private InterstitialAd interstitialAd;
    /**
     * The adapter holds this same list, setupRecycler fills it only while it is empty, and
     * loadDownloadedState changes its items in place.
     */
    private ArrayList<ChapterItem> chapters = new ArrayList<>();
    /**
     * Set by download to the folder for the current title before the download starts.
     */
    public File directory;
    /**
     * Starts true. onOnlineClick skips the ad only while it is false, then sets it back to true,
     * so an ad is skipped at most once per setAdEnabled(false).
     */
    private boolean adEnabled = true;
    /**
     * The model-name intent extra, used as the last folder name under the papers folder and passed
     * on to the adapter and PdfActivity.
     */
    public String title;
    /**
     * Tab-position extra, default 0, which picks the switch case in setupRecycler: 0 leads to the
     * 2009 methods and so on up to 10 for the 2019 methods.
     */
    private int category;
    /**
     * Position extra, default 0, which picks the method within a case: 0 for Maths, 1 for Gk, 2
     * for English.
     */
    private int variant;
    public ChapterAdapter chapterAdapter;
    /**
     * Raw map from boxed view id to View, created on first use by findCachedViewById.
     */
    private HashMap viewCache;

    /**
     * The title travels under the model-name key and the PDF URL under the title key, so
     * PdfActivity must read them under those same keys. A pos outside the chapter list throws
     * IndexOutOfBoundsException.
     */
    private final void openPdf(View view, int pos) {
        Intent intent = new Intent(this, PdfActivity.class);
        intent.putExtra(AppConstants.INSTANCE.getFileNameKey(), this.chapters.get(pos).getFileName());
        intent.putExtra(AppConstants.INSTANCE.getModelNameKey(), this.title);
        intent.putExtra(AppConstants.INSTANCE.getTitleKey(), this.chapters.get(pos).getPdfUrl());
        this.startActivity(intent);
    }

    /**
     * The click handlers' catch blocks call this, so failures end as a short toast and do not
     * crash the activity.
     */
    private final void showError(Exception e) {
        // The text is e.toString(), so the exception class name appears before its message.
        Toast.makeText(this.getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * The folder name is the papers-folder constant with the title appended and no separator
     * between them, so a constant ending in "/" gives nested folders. For a constant "A/" and
     * title "B", directory is <storage>/A/B and the file is <storage>/A/B/<fileName>.
     */
    private final void download(int pos) {
        this.directory = new File(Environment.getExternalStorageDirectory().toString(), new StringBuilder().append(AppConstants.INSTANCE.getCdsPapersFolder()).append(this.title).toString());
        File file = new File(Environment.getExternalStorageDirectory().toString(), new StringBuilder().append(AppConstants.INSTANCE.getCdsPapersFolder()).append(this.title).append("/").append(this.chapters.get(pos).getFileName()).toString());
        // The download itself runs in AppLauncher, which gets the shared list, the adapter and the
        // folder so it can update the chapter's state and refresh the list.
        AppLauncher.startDownload(this, this.chapters, pos, file, this.chapterAdapter, this.directory);
    }

    // Marks every chapter whose file is already present in the papers folder as downloaded.
    private final void loadDownloadedState() {
        // Uses the same path rule as download, so files saved there are found here by name.
        File dir = new File(Environment.getExternalStorageDirectory().toString(), new StringBuilder().append(AppConstants.INSTANCE.getCdsPapersFolder()).append(this.title).toString());
        // A missing folder is created and no chapter is marked, because it can hold no files yet,
        // and the adapter is not notified on this branch.
        if (!dir.exists()) {
            dir.mkdirs();
        } else {
            // Compares every file with every chapter, so the cost is files times chapters. Each
            // chapter whose file name matches exactly is marked, duplicates included, and no
            // chapter is ever unmarked here.
            for (File f : dir.listFiles()) {
                int size = this.chapters.size();
                for (int index = 0; index < size; index++) {
                    String name = f.getName();
                    if (name.equals(this.chapters.get(index).getFileName())) {
                        this.chapters.get(index).setDownloaded(true);
                    }
                }
            }

            this.chapterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Request code 0 is used, and the result comes back through onRequestPermissionsResult, which
     * calls this method again.
     */
    private final boolean checkStoragePermission() {
        // Without the permission the rationale dialog shows and false is returned. The caller then
        // skips loading the downloaded state.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Need Storage Permission");
            builder.setMessage("This App needs storage permission for storing files .");
            builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    ActivityCompat.requestPermissions(P_2016Activity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                }
            });
            builder.show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * getSupportActionBar is fetched again before each setting. The built-in title is hidden, and
     * the model-name extra goes into the custom toolbar_title view instead.
     */
    private final void setupToolbar() {
        this.setSupportActionBar((Toolbar) this.findCachedViewById(R.id.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        TextView toolbarTitle = (TextView) this.findCachedViewById(R.id.toolbar_title);
        toolbarTitle.setText(this.getIntent().getStringExtra(AppConstants.INSTANCE.getModelNameKey()));
        ((Toolbar) this.findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                P_2016Activity.this.onBackPressed();
            }
        });
    }

    /**
     * Needs title, category and variant to be set first, since the adapter gets the title and the
     * switch reads both numbers.
     */
    private final void setupRecycler() {
        ChapterAdapter.ChapterActionListener listener = new ChapterAdapter.ChapterActionListener() {
            // No action is taken here when a download finishes.
            @Override
            public void onDownloadFinished(int pos) {
            }

            // Acts only on chapters already marked downloaded, so a tap on a chapter that is not
            // downloaded does nothing here. An index error from getChapters().get(pos) also ends
            // in the toast.
            @Override
            public void onDownloadClick(final View view, final int pos) {
                try {
                    // isDownloaded returns a Boolean. A null value fails unboxing and ends up in
                    // the catch below as a toast.
                    Boolean downloaded = P_2016Activity.this.getChapters().get(pos).isDownloaded();
                    if (downloaded) {
                        // A loaded interstitial is shown first; the PDF opens from its listener.
                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                            interstitialAd.show();
                            // The listener goes on the ad object now showing. When that ad closes,
                            // the PDF opens and initAds loads a fresh ad into the field.
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    openPdf(view, pos);
                                    initAds();
                                }
                            });
                            // Returns so the PDF is not opened twice, once now and once when the
                            // ad closes.
                            return;
                        }

                        // With no loaded ad the PDF opens at once, and initAds still starts a new
                        // load for the next click.
                        openPdf(view, pos);
                        initAds();
                    }
                } catch (Exception e) {
                    showError(e);
                }
            }

            @Override
            public void onOnlineClick(final View view, final int pos) {
                // The URL is read before any ad is shown, and the final local lets the onAdClosed
                // callback use it later.
                final String url = P_2016Activity.this.getChapters().get(pos).getPdfUrl();
                if (P_2016Activity.this.isAdEnabled()) {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                ChapterHelper.openOnline(view, pos, url, P_2016Activity.this.getChapters());
                                initAds();
                            }
                        });
                    } else {
                        ChapterHelper.openOnline(view, pos, url, P_2016Activity.this.getChapters());
                        initAds();
                    }
                } else {
                    // With ads off for this click, the chapter opens online at once and no new ad
                    // is requested.
                    ChapterHelper.openOnline(view, pos, url, P_2016Activity.this.getChapters());
                    P_2016Activity.this.setAdEnabled(true);
                }
            }

            @Override
            public void onDeleteClick(View view, int pos) {
                try {
                    // The delete callback of the listener calls download(pos), and any exception
                    // it throws ends in a toast.
                    download(pos);
                } catch (Exception e) {
                    showError(e);
                }
            }
        };
        // The adapter shares the chapters list, so later additions show after
        // notifyDataSetChanged.
        this.chapterAdapter = new ChapterAdapter(this.chapters, this.title, "", this, listener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(R.id.recycler_view_main);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(this.chapterAdapter);
        // Filling only an empty list keeps items from being added twice. For example, category 3
        // with variant 1 calls addGk2012Papers, while a variant outside 0 to 2 or a category
        // outside 0 to 10 adds nothing and leaves the list empty.
        if (this.chapters.isEmpty()) {
            int variantIndex;
            switch (category) {
                case 0:
                    variantIndex = this.variant;
                    if (variantIndex != 0) {
                        if (variantIndex != 1) {
                            if (variantIndex != 2) {
                                break;
                            }

                            PaperCatalog.addEnglish2009Papers(this.chapters);
                            break;
                        }

                        PaperCatalog.addGk2009Papers(this.chapters);
                        break;
                    }

                    PaperCatalog.addMaths2009Papers(this.chapters);
                    break;
                case 1:
                    variantIndex = this.variant;
                    if (variantIndex != 0) {
                        if (variantIndex != 1) {
                            if (variantIndex != 2) {
                                break;
                            }

                            PaperCatalog.addEnglish2010Papers(this.chapters);
                            break;
                        }

                        PaperCatalog.addGk2010Papers(this.chapters);
                        break;
                    }

                    PaperCatalog.addMaths2010Papers(this.chapters);
                    break;
                case 2:
                    variantIndex = this.variant;
                    if (variantIndex != 0) {
                        if (variantIndex != 1) {
                            if (variantIndex != 2) {
                                break;
                            }

                            PaperCatalog.addEnglish2011Papers(this.chapters);
                            break;
                        }

                        PaperCatalog.addGk2011Papers(this.chapters);
                        break;
                    }

                    PaperCatalog.addMaths2011Papers(this.chapters);
                    break;
                case 3:
                    variantIndex = this.variant;
                    if (variantIndex != 0) {
                        if (variantIndex != 1) {
                            if (variantIndex != 2) {
                                break;
                            }

                            PaperCatalog.addEnglish2012Papers(this.chapters);
                            break;
                        }

                        PaperCatalog.addGk2012Papers(this.chapters);
                        break;
                    }

                    PaperCatalog.addMaths2012Papers(this.chapters);
                    break;
                case 4:
                    variantIndex = this.variant;
                    if (variantIndex != 0) {
                        if (variantIndex != 1) {
                            if (variantIndex != 2) {
                                break;
                            }

                            PaperCatalog.addEnglish2013Papers(this.chapters);
                            break;
                        }

                        PaperCatalog.addGk2013Papers(this.chapters);
                        break;
                    }

                    PaperCatalog.addMaths2013Papers(this.chapters);
                    break;
                case 5:
                    variantIndex = this.variant;
                    if (variantIndex != 0) {
                        if (variantIndex != 1) {
                            if (variantIndex != 2) {
                                break;
                            }

                            PaperCatalog.addEnglish2014Papers(this.chapters);
                            break;
                        }

                        PaperCatalog.addGk2014Papers(this.chapters);
                        break;
                    }

                    PaperCatalog.addMaths2014Papers(this.chapters);
                    break;
                case 6:
                    variantIndex = this.variant;
                    if (variantIndex != 0) {
                        if (variantIndex != 1) {
                            if (variantIndex != 2) {
                                break;
                            }

                            PaperCatalog.addEnglish2015Papers(this.chapters);
                            break;
                        }

                        PaperCatalog.addGk2015Papers(this.chapters);
                        break;
                    }

                    PaperCatalog.addMaths2015Papers(this.chapters);
                    break;
                case 7:
                    variantIndex = this.variant;
                    if (variantIndex != 0) {
                        if (variantIndex != 1) {
                            if (variantIndex != 2) {
                                break;
                            }

                            PaperCatalog.addEnglish2016Papers(this.chapters);
                            break;
                        }

                        PaperCatalog.addGk2016Papers(this.chapters);
                        break;
                    }

                    PaperCatalog.addMaths2016Papers(this.chapters);
                    break;
                case 8:
                    variantIndex = this.variant;
                    if (variantIndex != 0) {
                        if (variantIndex != 1) {
                            if (variantIndex != 2) {
                                break;
                            }

                            PaperCatalog.addEnglish2017Papers(this.chapters);
                            break;
                        }

                        PaperCatalog.addGk2017Papers(this.chapters);
                        break;
                    }

                    PaperCatalog.addMaths2017Papers(this.chapters);
                    break;
                case 9:
                    variantIndex = this.variant;
                    if (variantIndex != 0) {
                        if (variantIndex != 1) {
                            if (variantIndex != 2) {
                                break;
                            }

                            PaperCatalog.addEnglish2018Papers(this.chapters);
                            break;
                        }

                        PaperCatalog.addGk2018Papers(this.chapters);
                        break;
                    }

                    PaperCatalog.addMaths2018Papers(this.chapters);
                    break;
                case 10:
                    variantIndex = this.variant;
                    if (variantIndex != 0) {
                        if (variantIndex != 1) {
                            if (variantIndex != 2) {
                                break;
                            }

                            PaperCatalog.addEnglish2019Papers(this.chapters);
                            break;
                        }

                        PaperCatalog.addGk2019Papers(this.chapters);
                        break;
                    }

                    PaperCatalog.addMaths2019Papers(this.chapters);
                    break;
                default:
                    break;
            }
        }

        // Refreshes the list after the catalog items are added, because they were added after the
        // adapter was attached.
        this.chapterAdapter.notifyDataSetChanged();
    }

    /**
     * The request names the test device from AppConstants.getUniqueCode. When ads are disabled the
     * field keeps whatever it held before, which may be null.
     */
    private final void initAds() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(AppConstants.INSTANCE.getUniqueCode());
        AdRequest adRequest = builder.build();
        if (AppConstants.INSTANCE.isEnabled()) {
            this.interstitialAd = new InterstitialAd(this.getApplicationContext());
            this.interstitialAd.setAdUnitId(AppConstants.INSTANCE.getAdUnitId());
            // The load runs asynchronously, so isLoaded stays false until it finishes and a click
            // in the meantime opens content with no ad.
            this.interstitialAd.loadAd(adRequest);
        }
    }

    public final void setAdEnabled(boolean enabled) {
        this.adEnabled = enabled;
    }

    /**
     * A view is found once and then served from the map. A null result is stored too, but a stored
     * null reads as absent, so that id is looked up again on every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final boolean isAdEnabled() {
        return this.adEnabled;
    }

    /**
     * The layout must be set before ButterKnife binds or views are looked up. setupRecycler must
     * run before loadDownloadedState, which notifies the adapter, and ads are loaded last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.barbarian_fragwithoutpager);
        ButterKnife.bind(this);
        this.title = this.getIntent().getStringExtra(AppConstants.INSTANCE.getModelNameKey());
        this.category = this.getIntent().getIntExtra(AppConstants.INSTANCE.getTabPositionKey(), 0);
        this.variant = this.getIntent().getIntExtra(AppConstants.INSTANCE.getPositionKey(), 0);
        this.setupToolbar();
        this.setupRecycler();
        if (this.checkStoragePermission()) {
            this.loadDownloadedState();
        }

        this.initAds();
    }

    /**
     * The request code and grant results are ignored and permission is checked again. If it is
     * still denied, checkStoragePermission shows the dialog once more and returns false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (this.checkStoragePermission()) {
            this.loadDownloadedState();
            // This repeats the notify from loadDownloadedState, which skips it when it had to
            // create the folder.
            if (this.chapterAdapter != null) {
                this.chapterAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the live list, not a copy, so the listener and helpers see and change the same
     * items.
     */
    public final ArrayList<ChapterItem> getChapters() {
        return this.chapters;
    }
}
