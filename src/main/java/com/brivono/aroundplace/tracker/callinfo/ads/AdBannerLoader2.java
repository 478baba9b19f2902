package com.brivono.aroundplace.tracker.callinfo.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.startapp.android.publish.ads.banner.Banner;

/**
 * Puts a StartApp banner into the given container.
 */
public class AdBannerLoader2 {
    public AdBannerLoader2(Activity activity, LinearLayout container) {
        // No reference is kept; the container holds the banner.
        container.addView(new Banner(activity));
    }
}
