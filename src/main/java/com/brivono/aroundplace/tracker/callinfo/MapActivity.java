/*
 * Turns a telecom region name, passed as the "region" string extra, into a fixed latitude and
 * longitude, hands them to whatever app handles a geo: URI, then closes itself. All the work
 * happens in onCreate. One if/else chain picks the coordinates: most regions get a single pair,
 * and one region gets a random pick among six. The view intent is then built and started. The
 * activity finishes right after starting that intent, so it never stays on the back stack.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Random;

public class MapActivity extends Activity
{
    /**
     * Starting coordinates; every branch of the chain in onCreate assigns both fields before they
     * are read.
     */
    private double latitude = 21.1702;
    private double longitude = 72.8311;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map);

        getFragmentManager().findFragmentById(R.id.map);

        // Matching uses equalsIgnoreCase, so case is ignored but spacing is not. The extra must
        // carry the exact spaces of each literal, including the double spaces in the Mumbai and
        // Madhya Pradesh entries. The extra is read again for each comparison.
        if (getIntent().getStringExtra("region").equalsIgnoreCase("Andhra Pradesh Telecom Region"))
        {
            // nextInt(6) yields 0 to 5. Values 0 to 4 pick the first five pairs and 5 falls to the
            // last else, so each of the six pairs has equal odds.
            int random =  new Random().nextInt(6) ;
            if (random == 0)
            {
                latitude= 14.4426;
                longitude= 79.9865;
            }
            else if (random == 1)
            {
                latitude= 13.2172;
                longitude= 79.1003;
            }
            else if (random == 2)
            {
                latitude= 16.5062;
                longitude=80.6480;
            }
            else if (random == 3)
            {
                latitude= 16.3067;
                longitude=80.4365;
            }
            else if (random == 4)
            {
                latitude= 17.9689;
                longitude=79.5941;
            }
            else
            {
                latitude= 16.50;
                longitude=80.64;
            }
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("WestBengal Telecom Region"))
        {
            latitude= 22.5667;
            longitude=88.3667;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("Uttar Pradesh(W) & Uttarakhand Telecom Region"))
        {
            // Same pair as the Uttar Pradesh(E) branch; the Mumbai and Maharashtra branches, and
            // the WestBengal and Kolkata branches, likewise share one pair each.
            latitude= 26.85;
            longitude=80.91;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("Uttar Pradesh(E) Telecom Region"))
        {
            latitude= 26.85;
            longitude=80.91;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("TamilNadu Telecom Region"))
        {
            latitude= 13.09;
            longitude=80.27;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("Rajasthan Telecom Region"))
        {
            latitude= 26.5727;
            longitude=73.8390;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("Punjab Telecom Region"))
        {
            latitude= 30.79;
            longitude=76.78;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("Orissa Telecom Region"))
        {
            latitude= 20.15;
            longitude=85.50;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("NorthEastIndia Telecom Region"))
        {
            latitude= 26.00;
            longitude=92.70;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("Mumbai  Telecom Region"))
        {
            latitude= 18.975;
            longitude=72.8258;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("Maharashtra Telecom Region"))
        {
            latitude= 18.975;
            longitude=72.8258;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("Madhya Pradesh & Chhattisgarh Telecom  Region"))
        {
            latitude= 23.25;
            longitude=77.417;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("Kolkata Telecom Region"))
        {
            latitude= 22.5667;
            longitude=88.3667;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("Kerala Telecom Region"))
        {
            latitude= 8.5074;
            longitude=76.9730;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("Karnataka Telecom Region"))
        {
            latitude= 12.9702;
            longitude=77.5603;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("Jammu&Kashmir Telecom Region"))
        {
            latitude= 33.45;
            longitude=76.24;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("Himachal Pradesh Telecom Region"))
        {
            latitude= 31.1033;
            longitude=77.1722;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("Haryana Telecom Region"))
        {
            latitude= 30.73;
            longitude=76.78;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("Gujarat Telecom Region"))
        {
            latitude= 23.2167;
            longitude=72.6833;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("Delhi Telecom Region"))
        {
            latitude= 28.6139;
            longitude=77.2090;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("Chennai Telecom Region"))
        {
            latitude=13.0827;
            longitude= 80.2707;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("Bihar & Jharkhand Telecom Region"))
        {
            latitude=25.37;
            longitude= 85.13;
        }
        else if (getIntent().getStringExtra("region").equalsIgnoreCase("Assam Telecom Region"))
        {
            latitude=26.14;
            longitude= 91.77;
        }
        else
        {
            // Any region not matched above lands here, such as the "INDIA" sent by
            // MobileTrackerDetailsActivity.
            latitude=21.00;
            longitude= 78.00;
        }
        // Builds geo:lat,lng?q=<label>&z=16, where z sets the zoom and the label is the
        // coordinates followed by the region in parentheses, passed through Uri.encode. For
        // "INDIA" the doubles print as 21.0 and 78.0, giving geo:21.0,78.0 with a query of the
        // encoded 21.0,78.0(INDIA).
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + latitude + "," + longitude + "?q=" + Uri.encode(latitude + "," + longitude + "(" + getIntent().getStringExtra("region") + ")") + "&z=16")));
        // Finishing here means that leaving the map app returns to the screen that started this
        // one.
        finish();

    }

}
