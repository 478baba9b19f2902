// Stand-in for the StartApp SDK, an ad service not served here: it shows no ad.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void disableAutoInterstitial() {
    }

    /**
     * Shows nothing; the real call shows a splash.
     */
    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
    }

    /** Answers false: no interstitial is shown. */
    public boolean showAd() {
        return false;
    }
}
