/*
 * Full-screen screen with two tab buttons that swap GeneralInfoFragment and DeviceInfoFragment
 * into the framcontainer view, marking the chosen button selected and the other unselected.
 * onCreate wires the buttons and commits GeneralInfoFragment first, so the first tab's content
 * shows on open. Leaving through the system back key or the btn_back view runs
 * AdLaunchHelper.showAd before the usual back handling.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.brivono.aroundplace.tracker.callinfo.ads.AdLaunchHelper;

public class DeviceInfoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate. Each click handler reads both fields, giving one button the selected look
     * and the other the plain one.
     */
    Button firstTabButton;
    Button secondTabButton;

    @Override
    public void onBackPressed() {
        // The ad helper is called before super.onBackPressed, so it runs while this activity is
        // still on screen.
        new AdLaunchHelper(this).showAd();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction transaction;
        // Dispatches by view id. Only btn_dinfo1 and btn_dinfo2 change anything; any other id
        // returns with no effect.
        switch (v.getId()) {
            case R.id.btn_dinfo1:
                this.firstTabButton.setBackgroundResource(R.drawable.rounded_grey_select);
                transaction = getSupportFragmentManager().beginTransaction();
                // replace removes whatever fragment sits in framcontainer, so only one tab's
                // fragment is attached there at a time.
                transaction.replace(R.id.framcontainer, new GeneralInfoFragment());
                transaction.commit();
                this.secondTabButton.setBackgroundResource(R.drawable.rounded_grey);
                return;

            case R.id.btn_dinfo2:
                this.secondTabButton.setBackgroundResource(R.drawable.rounded_grey_select);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.framcontainer, new DeviceInfoFragment());
                transaction.commit();
                this.firstTabButton.setBackgroundResource(R.drawable.rounded_grey);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_device_info);
        this.firstTabButton = (Button) findViewById(R.id.btn_dinfo1);
        this.secondTabButton = (Button) findViewById(R.id.btn_dinfo2);
        this.firstTabButton.setOnClickListener(this);
        this.secondTabButton.setOnClickListener(this);
        // Routed through onBackPressed so this button behaves like the system back key, ad
        // included.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceInfoActivity.this.onBackPressed();
            }
        });
        // Initial content is GeneralInfoFragment, matching the first tab; both buttons keep their
        // layout backgrounds until one is clicked.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.framcontainer, new GeneralInfoFragment());
        transaction.commit();
        // These listeners replace the activity-level click handler set above
        firstTabButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                firstTabButton.setBackgroundResource(R.drawable.rounded_grey_select);
                // These handlers also swap text colors: black on the selected tab and white on the
                // other, alongside the background change.
                firstTabButton.setTextColor(getResources().getColor(R.color.black));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.framcontainer, new GeneralInfoFragment());
                transaction.commit();
                secondTabButton.setBackgroundResource(R.drawable.rounded_grey);
                secondTabButton.setTextColor(getResources().getColor(R.color.white));

            }


        });
        secondTabButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                secondTabButton.setBackgroundResource(R.drawable.rounded_grey_select);
                secondTabButton.setTextColor(getResources().getColor(R.color.black));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.framcontainer, new DeviceInfoFragment());
                transaction.commit();
                firstTabButton.setBackgroundResource(R.drawable.rounded_grey);
                firstTabButton.setTextColor(getResources().getColor(R.color.white));

            }
        });
    }
}
