/*
 * Hosts SimFragment in the fl container of a fullscreen layout, adding it only on the first
 * creation. Back shows an interstitial before the screen is left.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.brivono.aroundplace.tracker.callinfo.ads.AdLaunchHelper;

public class SimInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sim_info);
        // After recreation the FragmentManager restores the earlier SimFragment, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl, SimFragment.newInstance());
            transaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        new AdLaunchHelper(this).showAd();
        super.onBackPressed();
    }
}
