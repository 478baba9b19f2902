/*
 * Shows a searchable list of place kinds and turns a tap into a map search. placeKinds builds the
 * fixed list, and PlacesAdapter renders it and filters it as the search text changes. Its click
 * callback creates a fresh LocationTrackerService, reads its latitude and longitude, and starts an
 * ACTION_VIEW intent with a geo URI whose query is the tapped name. The tracker field holds the
 * newest lookup so that the next tap or onDestroy can stop it.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivono.aroundplace.tracker.callinfo.ads.AdLaunchHelper;

import java.util.ArrayList;

/**
 * Kinds of places; a tap opens the map app searching that kind around the device's last known
 * position.
 */
public class PlacesNoListActivity extends AppCompatActivity {
    /**
     * The search watcher reads this field on every keystroke to reach the adapter's filter.
     */
    PlacesAdapter adapter;
    /** The last tap's location lookup; its updates are removed when the next tap or destroy comes. */
    LocationTrackerService tracker;

    /** Positions 4 and 9 hold empty items, which PlacesAdapter shows as ad rows. */
    private ArrayList<PlaceItem> placeKinds() {
        // Ids run 0 to 13 and equal each item's position in the list.
        ArrayList<PlaceItem> places = new ArrayList<>();
        places.add(new PlaceItem(0, "ATM", "atm", R.drawable.place_atm));
        places.add(new PlaceItem(1, "Bank", "bank", R.drawable.place_bank));
        places.add(new PlaceItem(2, "Hospital", "hospital", R.drawable.place_hospital));
        places.add(new PlaceItem(3, "Police Station", "police", R.drawable.place_police));
        places.add(new PlaceItem(4, "", "", 0));
        places.add(new PlaceItem(5, "Petrol Pump", "gas_station", R.drawable.place_petrol));
        places.add(new PlaceItem(6, "Restaurant", "restaurant", R.drawable.place_restaurant));
        places.add(new PlaceItem(7, "Hotel", "lodging", R.drawable.place_hotel));
        places.add(new PlaceItem(8, "Pharmacy", "pharmacy", R.drawable.place_pharmacy));
        places.add(new PlaceItem(9, "", "", 0));
        places.add(new PlaceItem(10, "Bus Stand", "bus_station", R.drawable.place_bus));
        places.add(new PlaceItem(11, "Railway Station", "train_station", R.drawable.place_railway));
        places.add(new PlaceItem(12, "Cafe", "cafe", R.drawable.place_cafe));
        places.add(new PlaceItem(13, "Shopping Mall", "shopping_mall", R.drawable.place_mall));
        return places;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the status bar is hidden while the layout is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_places_no_list);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        adapter = new PlacesAdapter(this, placeKinds());
        adapter.setItemClickListener(new PlacesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String name) {
                if (tracker != null) {
                    tracker.stopUsingLocation();
                }
                // A new tracker is made on each tap, so the coordinates are read at tap time
                // rather than reused from an earlier tap.
                tracker = new LocationTrackerService(PlacesNoListActivity.this);
                // Uri.encode escapes the name for the query, so a name such as "Police Station"
                // gives geo:LAT,LNG?q=Police%20Station.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + tracker.getLatitude() + "," + tracker.getLongitude() + "?q=" + Uri.encode(name))));
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter.filter matches off the main thread and publishes the result to the
                // adapter afterwards, so the list updates shortly after each keystroke.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last tap's lookup; if no place was ever tapped there is nothing to stop.
        if (tracker != null) {
            tracker.stopUsingLocation();
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before super.onBackPressed finishes the activity.
        new AdLaunchHelper(this).showAd();
        super.onBackPressed();
    }
}
