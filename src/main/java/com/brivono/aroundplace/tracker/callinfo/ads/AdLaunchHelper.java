package com.brivono.aroundplace.tracker.callinfo.ads;

import android.app.Activity;
import android.content.Intent;

import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Shows a StartApp interstitial; given an intent, it then starts that intent itself.
 */
public class AdLaunchHelper {
    private final Activity activity;

    public AdLaunchHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Constructing with an intent has side effects: the interstitial is requested and the intent
     * started before the constructor returns.
     */
    public AdLaunchHelper(Activity activity, Intent intent) {
        this(activity);
        showAd();
        activity.startActivity(intent);
    }

    public void showAd() {
        // A new StartAppAd is made on every call.
        new StartAppAd(activity).showAd();
    }
}
