/*
 * Launch screen that, on API 23 and later, sends the user to the system write-settings and
 * overlay-permission screens when those aren't granted, and asks for a set of runtime permissions.
 * It then shows a StartApp splash, loads two banner ads and wires four image buttons. The start
 * button hands an intent for OneActivity to AdLaunchHelper instead of starting it here; the share,
 * rate and more buttons build store links from this app's package name. The overlay screen is
 * reopened each time it returns without the permission, and back simply finishes the activity.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import com.brivono.aroundplace.tracker.callinfo.ads.AdBannerLoader;
import com.brivono.aroundplace.tracker.callinfo.ads.AdBannerLoader2;
import com.brivono.aroundplace.tracker.callinfo.ads.AdLaunchHelper;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class FirstScreen extends AppCompatActivity {
    /**
     * Passed to requestPermissions in onCreate with request code 100; the check there tests these
     * same twelve names in a different order.
     */
    String[] permissions = new String[]{"android.permission.INTERNET", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECEIVE_BOOT_COMPLETED", "android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE", "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.READ_CONTACTS", "android.permission.PROCESS_OUTGOING_CALLS", "android.permission.CAMERA", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_FINE_LOCATION"};
    ImageView rateButton;
    ImageView shareButton;
    ImageView startButton;
    ImageView moreButton;


    /**
     * Does nothing below API 23 or when drawing over other apps is already allowed. Otherwise it
     * opens the system screen for this package, scoped by the "package:" URI, with request code
     * 5469 so that onActivityResult can recognise the return.
     */
    public void checkOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(FirstScreen.this)) {
                final String packageName = getPackageName();
                startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + packageName)), 5469);
            }
        }
    }

    @Override
    @SuppressLint({"WrongConstant"})
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass gets the result first, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
        // Keep asking until the overlay permission is granted
        if (requestCode == 5469 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(FirstScreen.this)) {
            checkOverlayPermission();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, so no ad is shown when leaving this screen, unlike the back handling
        // of the other two activities.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_first_screen);
        // Both permission blocks run only on API 23 and later. Older versions go straight to the
        // splash and the buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // WRITE_SETTINGS is granted through this system page rather than the runtime dialog.
            // startActivity doesn't wait for the user, so the code below runs at once.
            if (!Settings.System.canWrite(this)) {
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
            // Called even if the write-settings page was just opened, because neither launch waits
            // for the user.
            checkOverlayPermission();
            // If any one of the twelve is missing, the whole permissions array is requested.
            if (ContextCompat.checkSelfPermission(this,"android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,"android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,"android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,"android.permission.RECEIVE_BOOT_COMPLETED") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,"android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,"android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,"android.permission.MODIFY_AUDIO_SETTINGS") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,"android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,"android.permission.PROCESS_OUTGOING_CALLS") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,"android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,"android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,"android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(this.permissions, 100);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A second, separate check with its own list, which includes WRITE_SETTINGS and
            // ACCESS_COARSE_LOCATION, sent with request code 10.
            if (ContextCompat.checkSelfPermission(getApplicationContext(),"android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(),"android.permission.WRITE_SETTINGS") != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(),"android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(),"android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(),"android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(),"android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(),"android.permission.RECEIVE_BOOT_COMPLETED") != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(),"android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(),"android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(),"android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_SETTINGS","android.permission.CALL_PHONE","android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION","android.permission.READ_PHONE_STATE","android.permission.RECEIVE_BOOT_COMPLETED","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.CAMERA","android.permission.ACCESS_FINE_LOCATION"}, 10);
            }
        }
        // Turns off StartApp's automatic interstitials before the splash below is configured and
        // shown.
        StartAppAd.disableAutoInterstitial();
        // The splash receives savedInstanceState and is themed with the app name, the logo
        // drawable and portrait orientation.
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.OCEAN)
                        .setAppName(getResources().getString(R.string.app_name))
                        .setLogo(R.drawable.logo)
                        .setOrientation(SplashConfig.Orientation.PORTRAIT));
        this.startButton = (ImageView) findViewById(R.id.btn_start);
        this.shareButton = (ImageView) findViewById(R.id.btn_share);
        this.rateButton = (ImageView) findViewById(R.id.btn_rate);
        this.moreButton= (ImageView) findViewById(R.id.btn_more);

        LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.ad_view);
        // The loader objects aren't stored. Each is built with this activity and its target
        // layout: ad_view here and ad_view1 below.
        new AdBannerLoader(this, bannerLayout);

        LinearLayout bannerLayout1 = (LinearLayout) findViewById(R.id.ad_view1);
        new AdBannerLoader2(this, bannerLayout1);


        this.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent goes to AdLaunchHelper and startActivity isn't called here, so the
                // launch of OneActivity is left to that helper.
                Intent intent = new Intent(FirstScreen.this, OneActivity.class);
                new AdLaunchHelper(FirstScreen.this, intent);


            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared text is a Play Store web link built from this app's own package name,
                // so it follows the package id without editing.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + FirstScreen.this.getPackageName());
                FirstScreen.this.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
        this.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the market: scheme first, which needs an installed store app to handle it.
                // ActivityNotFoundException means none is present, and the https link is opened
                // instead by whatever handles web URLs.
                try {
                    FirstScreen.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + FirstScreen.this.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    FirstScreen.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + FirstScreen.this.getPackageName())));
                }
            }
        });
        this.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Builds the same two links as the rate button, so both buttons open this
                    // app's own store page.
                    FirstScreen.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + FirstScreen.this.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    FirstScreen.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + FirstScreen.this.getPackageName())));
                }
            }
        });

    }




}
