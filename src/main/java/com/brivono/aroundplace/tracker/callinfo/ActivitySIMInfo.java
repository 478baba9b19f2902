/*
 * Shows one operator's service codes as an expandable list. The "pos" extra picks an array out of
 * sim_codes, and every row of that array is split into a group title and a one-item child list.
 * Both lists go to SimInfoExpandableAdapter, and leaving the screen, by the on-screen button or
 * the system back, first asks for an interstitial.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brivono.aroundplace.tracker.callinfo.ads.AdBannerLoader2;
import com.brivono.aroundplace.tracker.callinfo.ads.AdLaunchHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The service codes of the operator tile at "pos": each service is a group that expands to its
 * code.
 */
public class ActivitySIMInfo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sim_codes);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        new AdBannerLoader2(this, (LinearLayout) findViewById(R.id.ad_view));

        // sim_codes holds, by tile position, the array of "service|code" rows of that operator.
        TypedArray operators = getResources().obtainTypedArray(R.array.sim_codes);
        // A missing "pos" extra falls back to 0, which is the first operator's array.
        int codesId = operators.getResourceId(getIntent().getIntExtra("pos", 0), 0);
        // The TypedArray is only needed to read this one id, so it is released at once and must
        // not be read afterwards.
        operators.recycle();
        List<String> services = new ArrayList<>();
        HashMap<String, List<String>> codes = new HashMap<>();
        for (String row : getResources().getStringArray(codesId)) {
            // The pipe is escaped because split takes a regex, where a bare | would split between
            // every character; "Balance|*123#" gives ["Balance", "*123#"]. A row with no pipe
            // leaves parts[1] out of range and throws.
            String[] parts = row.split("\\|");
            services.add(parts[0]);
            // A repeated service name is added to services twice, but the map keeps only its last
            // code, so both groups show that code.
            codes.put(parts[0], Collections.singletonList(parts[1]));
        }
        ((ExpandableListView) findViewById(R.id.expandableList)).setAdapter(new SimInfoExpandableAdapter(this, services, codes));
    }

    @Override
    public void onBackPressed() {
        new AdLaunchHelper(this).showAd();
        super.onBackPressed();
    }
}
