/*
 * Shows the operator details for a number passed by MobileTrackerActivity. It repeats the prefix
 * lookup from the "number" extra and displays the "original" extra with the state and provider
 * columns of the result. It then appends that number to the history kept by HistoryStore. onCreate
 * binds the views, creates the stores and opens the database before loadDetails reads it, then
 * closes the database. If the lookup finds nothing, a dialog's OK closes the screen, and the
 * current-location button opens MapActivity with the region "INDIA".
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivono.aroundplace.tracker.callinfo.ads.AdBannerLoader;
import com.brivono.aroundplace.tracker.callinfo.ads.AdLaunchHelper;

import java.util.List;

public class MobileTrackerDetailsActivity extends AppCompatActivity implements View.OnClickListener
{
    ImageView backButton;
    TextView numberText, stateText, providerText;
    ImageView currentLocationButton;
    DbHelper dbHelper;
    String number;
    String originalNumber;
    Cursor cursor;
    /**
     * Reads and writes the saved search history; created in onCreate before loadDetails uses it.
     */
    HistoryStore historyStore;

    private void loadDetails()
    {
        number = getIntent().getStringExtra("number");
        originalNumber = getIntent().getStringExtra("original");
        cursor = dbHelper.queryNumber(number, "91");

        if (cursor.getCount() > 0)
        {
            List<String> history = historyStore.getHistory(MobileTrackerDetailsActivity.this);
            numberText.setText(originalNumber);
            // Column 4 of the matched row fills the state field and column 3 the provider field.
            stateText.setText(cursor.getString(4).toString());
            providerText.setText(cursor.getString(3).toString());
            // The whole list is read, the number appended and the list saved back. Each opening of
            // this screen therefore adds the number again, even if it is already listed.
            history.add(originalNumber);
            historyStore.saveHistory(MobileTrackerDetailsActivity.this, history);

        } else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(MobileTrackerDetailsActivity.this);
            builder.setTitle("Location");
            builder.setMessage("Please enter a Valid mobile number");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // Cancelling and finishing sends the user back to the entry screen when the
                    // prefix has no match.
                    dialog.cancel();
                    finish();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
        // Closed on both paths, after its columns are read.
        cursor.close();
    }


    public void initViews()
    {
        backButton = (ImageView) findViewById(R.id.ivBack);
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        numberText = (TextView) findViewById(R.id.txtNumber);
        stateText = (TextView) findViewById(R.id.txtState);
        providerText = (TextView) findViewById(R.id.txtProvider);
        currentLocationButton = (ImageView) findViewById(R.id.ivCurrentLocation);
    }


    public void setupListeners()
    {
        currentLocationButton.setOnClickListener(this);
    }


    @Override
    public void onBackPressed()
    {
        // The ad helper runs before the default back handling finishes this screen.
        new AdLaunchHelper(this).showAd();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v)
    {
        // "INDIA" matches none of MapActivity's region names, so the map opens at its fallback
        // coordinates.
        if (v.getId() == R.id.ivCurrentLocation)
            startActivity(new Intent(MobileTrackerDetailsActivity.this, MapActivity.class).putExtra("region", "INDIA"));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tracker_history_details);
        initViews();
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ad_view);
        new AdBannerLoader(MobileTrackerDetailsActivity.this, adLayout);
        setupListeners();
        historyStore = new HistoryStore(MobileTrackerDetailsActivity.this);
        dbHelper = new DbHelper(MobileTrackerDetailsActivity.this);
        dbHelper.createDatabase();
        dbHelper.openDatabase();
        // Comes after the views, historyStore and an open dbHelper set up above; the database is
        // closed once it has been read.
        loadDetails();
        dbHelper.close();
    }
}
