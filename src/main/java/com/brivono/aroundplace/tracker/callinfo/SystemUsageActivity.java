/*
 * On first creation, fills two containers with BatteryInfoFragment and SystemInfoFragment in a
 * single transaction. The on-screen back button and the system back both show an interstitial
 * before leaving.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.brivono.aroundplace.tracker.callinfo.ads.AdLaunchHelper;

/**
 * Battery figures above memory and storage figures.
 */
public class SystemUsageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_system_usage);
        // Routed through onBackPressed so the on-screen button gets the same interstitial as the
        // system back.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Restored fragments return on recreation, so this runs only without saved state;
        // DeviceSystemTest checks that exactly two fragments exist afterwards.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.battery_container, new BatteryInfoFragment())
                    .add(R.id.memory_container, new SystemInfoFragment())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        new AdLaunchHelper(this).showAd();
        super.onBackPressed();
    }
}
