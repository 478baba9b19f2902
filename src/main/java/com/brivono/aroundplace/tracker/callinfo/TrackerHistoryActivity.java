/*
 * Shows the saved lookup history in a RecyclerView. onCreate sets up the layout, the back button
 * and an AdBannerLoader2 banner. onResume builds a new HistoryAdapter from HistoryStore each time
 * the screen comes to the front, and back shows an interstitial first.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivono.aroundplace.tracker.callinfo.ads.AdBannerLoader2;
import com.brivono.aroundplace.tracker.callinfo.ads.AdLaunchHelper;

/**
 * Lists the numbers that HistoryStore saved; each row's arrow opens their details again.
 */
public class TrackerHistoryActivity extends AppCompatActivity {
    /**
     * A field because onResume, not onCreate, attaches the adapter.
     */
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tracker_history);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        new AdBannerLoader2(this, (LinearLayout) findViewById(R.id.ad_view));
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // The layout manager is set once here, and onResume only swaps adapters; onCreate always
        // runs before the first onResume, so the view is ready by then.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume, so numbers looked up meanwhile show too.
        recyclerView.setAdapter(new HistoryAdapter(this, new HistoryStore(this).getHistory(this)));
    }

    @Override
    public void onBackPressed() {
        // Both the on-screen back button and the system back end up here.
        new AdLaunchHelper(this).showAd();
        super.onBackPressed();
    }
}
