// Stand-in for Facebook Audience Network, an ad service not served here: it shows no ad.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing, unlike the real call, which starts the SDK.
     */
    public static void initialize(Context context) {
    }
}
