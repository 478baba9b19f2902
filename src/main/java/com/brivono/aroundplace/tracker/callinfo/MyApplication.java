/*
 * Keeps the application instance in a static field for getAppContext. At process start it
 * initializes the Audience Network, MultiDex and StartApp SDKs, passing StartApp the app's
 * StartApp string resource.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MyApplication extends Application {
   private static Context appContext;

   public static Context getAppContext(){
       return  appContext;
   }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDK calls below, which read it.
        if(appContext == null)
        {
            appContext = this;
        }
        AudienceNetworkAds.initialize(appContext);
        MultiDex.install(this);
        StartAppSDK.init(MyApplication.this, getAppContext().getResources().getString(R.string.StartApp),false);
    }

}
