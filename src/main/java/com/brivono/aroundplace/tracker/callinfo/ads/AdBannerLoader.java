/*
 * Creates a 50dp-high AdView for the given activity, adds it to the container and starts loading
 * it. The constructor does all the work, so callers can discard the instance.
 */
package com.brivono.aroundplace.tracker.callinfo.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * Puts an Audience Network banner into the given container.
 */
public class AdBannerLoader {
    private static final String PLACEMENT_ID = "banner";

    public AdBannerLoader(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity, PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }
}
