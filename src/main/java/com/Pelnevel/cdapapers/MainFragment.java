/*
 * Shows a two-column grid of year items and, when one is tapped, opens Solutions_Activity with
 * that item's model name, position and color as extras. If an interstitial ad is loaded, the ad is
 * shown first and the activity starts only when the ad closes; otherwise it starts at once. The
 * calls must run in order: onAttach stores the context that initAds needs, and onViewCreated loads
 * the ad before building the recycler view. Views are looked up through a per-fragment cache, and
 * onDestroyView clears that cache.
 */
package com.Pelnevel.cdapapers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.Pelnevel.cdapapers.adapters.Main_Adapter;
import com.Pelnevel.cdapapers.model.MainItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public final class MainFragment extends Fragment {

    /**
     * Maps boxed view ids to views already found; it is created lazily by findCachedView.
     */
    private HashMap viewCache;
    private Context context;

    public Main_Adapter adapter;
    private InterstitialAd interstitialAd;
    /**
     * Field-initialized, so it lives as long as the fragment instance and outlives recreated
     * views; the list is not rebuilt each time a view is created.
     */
    private ArrayList<MainItem> items = new ArrayList<MainItem>();

    private final void setupRecyclerView(View view) {
        Context context = getContext();

        // The adapter must exist before addYearItems runs at the end of this method, because
        // addYearItems calls notifyDataSetChanged on it.
        this.adapter = new Main_Adapter(this.items, context, new Main_Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int pos, ImageView imageView, ArrayList<Integer> list) {

                // Show the interstitial first if it is ready and open the solutions once it closes
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    // The listener is replaced on every tap, so onAdClosed always opens the item
                    // from the latest tap through the captured pos.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(MainFragment.this.getActivity(), Solutions_Activity.class);
                            String key = AppConstants.INSTANCE.getModelNameKey();
                            // Each extra is read by indexing items with the adapter position, so
                            // pos must still be a valid index into items.
                            MainItem item = MainFragment.this.getItems().get(pos);
                            intent.putExtra(key, item.getModelName());
                            intent.putExtra(AppConstants.INSTANCE.getPositionKey(), pos);
                            key = AppConstants.INSTANCE.getColorKey();
                            item = MainFragment.this.getItems().get(pos);
                            intent.putExtra(key, item.getColor());
                            MainFragment.this.startActivity(intent);
                        }
                    });
                } else {
                    Intent intent = new Intent(MainFragment.this.getActivity(), Solutions_Activity.class);
                    String key = AppConstants.INSTANCE.getModelNameKey();
                    MainItem item = MainFragment.this.getItems().get(pos);
                    intent.putExtra(key, item.getModelName());
                    intent.putExtra(AppConstants.INSTANCE.getPositionKey(), pos);
                    key = AppConstants.INSTANCE.getColorKey();
                    item = MainFragment.this.getItems().get(pos);
                    intent.putExtra(key, item.getColor());
                    MainFragment.this.startActivity(intent);
                }
            }

        });

        // With 2 spans, the eleven year items fill six rows, and the last row holds one item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getActivity(), 2);

        RecyclerView recycler_view_main = (RecyclerView) this.findCachedView(R.id.recycler_view_main);
        recycler_view_main.setHasFixedSize(true);
        recycler_view_main.setLayoutManager(gridLayoutManager);
        recycler_view_main.setAdapter(this.adapter);
        // The guard stops a second batch of years from being appended when the view is recreated
        // and items is already filled.
        if (this.items.isEmpty()) {
            this.addYearItems();
        }

    }

    private final void initAds() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(AppConstants.INSTANCE.getUniqueCode());
        AdRequest adRequest = builder.build();
        // The ad request is built either way, but the ad is created and loaded only when enabled;
        // otherwise interstitialAd stays null and taps navigate directly.
        if (AppConstants.INSTANCE.isEnabled()) {
            this.interstitialAd = new InterstitialAd(this.context);
            this.interstitialAd.setAdUnitId(AppConstants.INSTANCE.getAdUnitId());
            this.interstitialAd.loadAd(adRequest);
        }
    }

    private final void addYearItems() {

        items.add(new MainItem("2019", R.drawable.ic_2019, R.drawable.gradient_yellow));
        items.add(new MainItem("2018", R.drawable.ic_2018, R.drawable.gradient_yellow));
        items.add(new MainItem("2017", R.drawable.ic_2017, R.drawable.gradient_yellow));
        items.add(new MainItem("2016", R.drawable.ic_2016, R.drawable.gradient_redish));
        items.add(new MainItem("2015", R.drawable.ic_2015, R.drawable.gradient_greenish));
        items.add(new MainItem("2014", R.drawable.ic_2014, R.drawable.gradient_greenish));
        items.add(new MainItem("2013", R.drawable.ic_2013, R.drawable.gradient_greenish));
        items.add(new MainItem("2012", R.drawable.ic_2012, R.drawable.gradient_greenish));
        items.add(new MainItem("2011", R.drawable.ic_2011, R.drawable.gradient_greenish));
        items.add(new MainItem("2010", R.drawable.ic_2010, R.drawable.gradient_greenish));
        items.add(new MainItem("2009", R.drawable.ic_2009, R.drawable.gradient_greenish));

        // Items are added to the list the adapter already holds, so the adapter is told to redraw.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed, so a later view does not get stale references from
        // the old hierarchy.
        this.clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_fragment, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initAds();
        ButterKnife.bind(this, view);
        this.setupRecyclerView(view);
    }

    // Looks up views by id in the fragment's view and keeps them for later calls
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // If a lookup stored null (id not found), the get here returns null again, so the search
        // repeats on each call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // Before onCreateView or after onDestroyView there is no root view, so null is
            // returned and nothing is cached.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the live list, not a copy, and the click handlers read from it.
     */
    public final ArrayList<MainItem> getItems() {
        return this.items;
    }
}
