/*
 * Shows the three subjects for the year tapped on the home grid, then opens the chosen subject's
 * paper list. onCreate reads the year's label, grid position and gradient from the starting intent
 * and turns the position into a year index. The click listener passes the label, the year index
 * and the subject's position on to P_2016Activity, using the same keys it read them under.
 */
package com.Pelnevel.cdapapers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Pelnevel.cdapapers.P_2016.P_2016Activity;
import com.Pelnevel.cdapapers.adapters.Main_Adapter;
import com.Pelnevel.cdapapers.model.MainItem;

import java.util.ArrayList;

/**
 * Lets the user pick a subject for the year chosen on the home grid, then lists its papers.
 */
public final class Solutions_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barbarian_fragwithoutpager);
        // The year's label, such as "2016"; it is shown in the toolbar and passed on unchanged.
        final String title = getIntent().getStringExtra(AppConstants.INSTANCE.getModelNameKey());
        // The grid lists 2019 first, so its position 0 is year index 10 (0 = 2009).
        final int yearIndex = 10 - getIntent().getIntExtra(AppConstants.INSTANCE.getPositionKey(), 0);
        // A gradient drawable resource from the tapped year card. When the extra is absent it is
        // 0, and setBackgroundResource(0) leaves the list without a background.
        int gradient = getIntent().getIntExtra(AppConstants.INSTANCE.getColorKey(), 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // getSupportActionBar() below reads the bar installed here, so this call must come first.
        setSupportActionBar(toolbar);
        // The title is shown in the layout's own toolbar_title view instead of the bar's title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The up arrow acts as back and returns to the year grid.
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);

        // Positions are the subject indexes that P_2016Activity reads: 0 Maths, 1 GK, 2 English.
        ArrayList<MainItem> subjects = new ArrayList<>();
        subjects.add(new MainItem("Mathematics", 0, gradient));
        subjects.add(new MainItem("GK", 0, gradient));
        subjects.add(new MainItem("English", 0, gradient));
        RecyclerView recyclerView = findViewById(R.id.recycler_view_main);
        // The same gradient fills the list background and every subject card.
        recyclerView.setBackgroundResource(gradient);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new Main_Adapter(subjects, this, new Main_Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, ImageView imageView, ArrayList<Integer> list) {
                Intent intent = new Intent(Solutions_Activity.this, P_2016Activity.class);
                intent.putExtra(AppConstants.INSTANCE.getModelNameKey(), title);
                intent.putExtra(AppConstants.INSTANCE.getTabPositionKey(), yearIndex);
                // The subject's position is 0, 1 or 2. For 2016, tapping GK sends tab position 7
                // and position 1.
                intent.putExtra(AppConstants.INSTANCE.getPositionKey(), pos);
                startActivity(intent);
            }
        }));
    }
}
