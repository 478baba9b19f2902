/*
 * Full-screen host activity that puts an AudioManagerFragment into the fl container and calls
 * AdLaunchHelper.showAd before the normal back handling.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.brivono.aroundplace.tracker.callinfo.ads.AdLaunchHelper;

public class AudioManagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_audio_manager);
        // The fragment is added on the first create; after recreation the restored one stays.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The fragment is not added to the back stack, so a back press finishes the activity
            // instead of removing the fragment.
            transaction.add(R.id.fl, new AudioManagerFragment());
            transaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // showAd runs before super.onBackPressed, so it runs on every back press while this
        // activity is open.
        new AdLaunchHelper(this).showAd();
        super.onBackPressed();


    }
}
