/*
 * Full-screen host activity for the bank list. It adds the fragment from
 * BankListFragment.newInstance into the fl container on first creation and calls
 * AdLaunchHelper.showAd before the default back handling.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.brivono.aroundplace.tracker.callinfo.ads.AdLaunchHelper;

public class BankingServiceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_banking_service);
        // The bank list fragment is added on the first create; on recreation the fragment manager
        // restores the one already there.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // This transaction is not added to the back stack, so pressing back closes the whole
            // activity rather than popping the list.
            transaction.add(R.id.fl, BankListFragment.newInstance());
            transaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The ad helper is called first, and super.onBackPressed then runs the default back
        // behaviour for this activity.
        new AdLaunchHelper(this).showAd();
        super.onBackPressed();
    }
}
