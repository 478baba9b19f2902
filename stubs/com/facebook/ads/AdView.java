// Stand-in for Facebook Audience Network, an ad service not served here: a banner view that stays hidden.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setVisibility(GONE);
    }

    /**
     * Requests nothing, unlike the real SDK, which fetches a banner.
     */
    public void loadAd() {
    }
}
