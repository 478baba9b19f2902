/*
 * Serves as the home screen. Ten image buttons, bound in onCreate, each send a different
 * activity's intent to AdLaunchHelper, which takes over the launch, and AdBannerLoader2 fills the
 * ad_view container with a banner. Back is replaced by an exit dialog that carries its own banner.
 * Yes ends every activity in the task and then the process, while No or the back key just
 * dismisses the dialog.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivono.aroundplace.tracker.callinfo.ads.AdBannerLoader2;
import com.brivono.aroundplace.tracker.callinfo.ads.AdLaunchHelper;

public class OneActivity extends AppCompatActivity implements View.OnClickListener
{

    ImageView  searchButton, mobileTrackerButton, systemUsageButton, deviceInfoButton, locationButton,
            simButton, bankingButton, audioButton, aroundPlacesButton, searchUserButton;
    LinearLayout adLayout;
    /**
     * Intent for the most recent tap; each case in onClick overwrites it before handing it to
     * AdLaunchHelper.
     */
    Intent nextIntent;

    private void showExitDialog()
    {

        // Styled with creativeDialogTheme and built from exit_dialog; its views are looked up on
        // the dialog, not on the activity.
        final Dialog dialog = new Dialog(OneActivity.this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.exit_dialog);
        // Cancelable, so the back key closes the dialog instead of raising another exit prompt.
        dialog.setCancelable(true);
        LinearLayout adLayout=(LinearLayout)dialog.findViewById(R.id.ad_view);
        new AdBannerLoader2(OneActivity.this,adLayout);
        TextView yesButton = (TextView) dialog.findViewById(R.id.bt_yes);
        yesButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // finishAffinity exists from API 16, so older devices skip it and rely on
                // System.exit alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    OneActivity.this.finishAffinity();

                // Ends the process right after the activities are finished.
                System.exit(0);

                dialog.dismiss();
            }
        });
        TextView noButton = (TextView) dialog.findViewById(R.id.bt_no);
        noButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    /**
     * Back never leaves this screen directly; it only opens the exit dialog.
     */
    @Override
    public void onBackPressed()
    {
        showExitDialog();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_mltracker:
                nextIntent = new Intent(OneActivity.this, MobileTrackerActivity.class);
                // The helper receives the intent; no startActivity call is made here.
                new AdLaunchHelper(OneActivity.this,nextIntent);
                break;

            case R.id.iv_search:
                // The iv_search button opens TrackerHistoryActivity.
                nextIntent = new Intent(OneActivity.this, TrackerHistoryActivity.class);
                new AdLaunchHelper(OneActivity.this,nextIntent);
                break;


            case R.id.system_us:
                nextIntent = new Intent(OneActivity.this, SystemUsageActivity.class);
                new AdLaunchHelper(OneActivity.this,nextIntent);
                break;

            case R.id.device_in:
                nextIntent = new Intent(OneActivity.this, DeviceInfoActivity.class);
                new AdLaunchHelper(OneActivity.this,nextIntent);
                break;

            case R.id.loction_info:
                nextIntent = new Intent(OneActivity.this, LocationDetailActivity.class);
                new AdLaunchHelper(OneActivity.this,nextIntent);
                break;

            case R.id.sim_in:
                nextIntent = new Intent(OneActivity.this, SimInfoActivity.class);
                new AdLaunchHelper(OneActivity.this,nextIntent);
                break;

            case R.id.bank_service:
                nextIntent = new Intent(OneActivity.this, BankingServiceActivity.class);
                new AdLaunchHelper(OneActivity.this,nextIntent);
                break;

            case R.id.around_pl:
                nextIntent = new Intent(OneActivity.this, PlacesNoListActivity.class);
                new AdLaunchHelper(OneActivity.this,nextIntent);
                break;

            case R.id.search_user:
                // search_user opens the same MobileTrackerActivity as iv_mltracker.
                nextIntent = new Intent(OneActivity.this, MobileTrackerActivity.class);
                new AdLaunchHelper(OneActivity.this,nextIntent);
                break;

            case R.id.audio_info:
                nextIntent = new Intent(OneActivity.this, AudioManagerActivity.class);
                new AdLaunchHelper(OneActivity.this,nextIntent);
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before setContentView inflates the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_one);

        // Each lookup must follow setContentView, and every button found here has a case in the
        // onClick switch.
        searchButton = (ImageView) findViewById(R.id.iv_search);
        mobileTrackerButton = (ImageView) findViewById(R.id.iv_mltracker);
        systemUsageButton=(ImageView) findViewById(R.id.system_us);
        deviceInfoButton=(ImageView) findViewById(R.id.device_in);
        locationButton=(ImageView) findViewById(R.id.loction_info);
        simButton=(ImageView) findViewById(R.id.sim_in);
        bankingButton=(ImageView) findViewById(R.id.bank_service);
        audioButton=(ImageView) findViewById(R.id.audio_info);
        aroundPlacesButton = (ImageView) findViewById(R.id.around_pl);
        searchUserButton = (ImageView) findViewById(R.id.search_user);
        adLayout = (LinearLayout) findViewById(R.id.ad_view);
        // The banner loader gets the container; no reference to the loader is kept.
        new AdBannerLoader2(OneActivity.this,adLayout);

        // All ten buttons share this activity as listener, so onClick dispatches by view id.
        searchButton.setOnClickListener(this);
        mobileTrackerButton.setOnClickListener(this);
        systemUsageButton.setOnClickListener(this);
        deviceInfoButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        simButton.setOnClickListener(this);
        bankingButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        aroundPlacesButton.setOnClickListener(this);
        searchUserButton.setOnClickListener(this);
    }

}
