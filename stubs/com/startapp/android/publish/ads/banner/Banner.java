// Stand-in for the StartApp SDK, an ad service not served here: a banner view that stays hidden.
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.view.View;

public class Banner extends View {
    public Banner(Activity activity) {
        super(activity);
        // Hidden and loads nothing; the real banner fetches ads.
        setVisibility(GONE);
    }
}
