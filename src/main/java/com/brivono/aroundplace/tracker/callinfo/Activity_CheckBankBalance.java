/*
 * Shows a bank's enquiry and customer-care numbers taken from the launching intent and lets the
 * user call either one directly. Each time the screen resumes, onResume looks up the views again,
 * reads the "enquiry", "customer" and "image" extras, sets the banner drawable and binds both call
 * buttons. Each button starts an ACTION_CALL intent only when CALL_PHONE is granted; otherwise it
 * asks for that permission with request code 1. initViews and getLayoutId are overrides for the
 * CheckBankBalance base.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivono.aroundplace.tracker.callinfo.ads.AdBannerLoader2;
import com.brivono.aroundplace.tracker.callinfo.ads.AdLaunchHelper;

public class Activity_CheckBankBalance extends CheckBankBalance {

    String enquiryNumber;
    TextView balanceNumberView;
    String customerNumber;
    TextView customerNumberView;
    ImageView checkBalanceButton;
    ImageView checkCustomerButton;
    String imageName;
    private ImageView bannerView;

    @Override
    public void initViews() {
        bannerView = (ImageView) findViewById(R.id.banner);
        checkBalanceButton = (ImageView) findViewById(R.id.checkBalance);
        checkCustomerButton = (ImageView) findViewById(R.id.checkCustomer);

        balanceNumberView=(TextView) findViewById(R.id.balanceNumber);
        customerNumberView=(TextView) findViewById(R.id.customerNumber);

        // The ad container is handed to a new AdBannerLoader2, and that instance is not kept in a
        // field.
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_view);

        new AdBannerLoader2(this, adContainer);
    }

    @Override
    public void onBackPressed() {
        // The ad helper is called before the default back handling, which then closes this screen.
        new AdLaunchHelper(this).showAd();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d("tag", "Destroy");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("tag", "onResume");

        // These lookups repeat the ones in initViews, so onResume does not depend on initViews
        // having set these fields.
        bannerView = (ImageView) findViewById(R.id.banner);
        checkBalanceButton = (ImageView) findViewById(R.id.checkBalance);
        checkCustomerButton = (ImageView) findViewById(R.id.checkCustomer);

        balanceNumberView=(TextView) findViewById(R.id.balanceNumber);
        customerNumberView=(TextView) findViewById(R.id.customerNumber);


        // Any extra may be missing. A null number leaves the matching TextView with its layout
        // text, and its button then does nothing when tapped.
        this.enquiryNumber=getIntent().getStringExtra("enquiry");

        this.customerNumber=getIntent().getStringExtra("customer");

        String bankName=getIntent().getStringExtra("bankName");
        imageName=getIntent().getStringExtra("image");
        // the bank's banner is a drawable looked up by the name passed in the intent
        int resId =  getResources().getIdentifier("drawable/" + imageName, null, getPackageName());
        // getIdentifier returns 0 when no drawable has that name. For example, a null imageName
        // becomes "drawable/null". setBackgroundResource(0) then clears the background instead of
        // failing.
        if(bannerView!=null)
            bannerView.setBackgroundResource(resId);

        if(enquiryNumber!=null){
            balanceNumberView.setText(enquiryNumber);
        }

        if(customerNumber!=null)
            customerNumberView.setText(customerNumber);


        // onResume runs on every return to this screen, and setOnClickListener replaces any
        // earlier listener, so each button keeps exactly one listener.
        checkBalanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(enquiryNumber!=null) {
                    // ACTION_CALL places the call directly, without the dialer, so the CALL_PHONE
                    // permission must be granted; without it the permission is asked for instead.
                    Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + enquiryNumber));
                    if (ContextCompat.checkSelfPermission(Activity_CheckBankBalance.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // This tap only requests the permission and does not place the call, so
                        // the user must press the button again once the permission is granted.
                        ActivityCompat.requestPermissions(Activity_CheckBankBalance.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        startActivity(i);
                    }
                }

            }
        });

        checkCustomerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(customerNumber!=null) {
                    // Same flow as the balance button, but it dials customerNumber and uses the
                    // same request code 1, so a permission result cannot show which button asked.
                    Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + customerNumber));
                    if (ContextCompat.checkSelfPermission(Activity_CheckBankBalance.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(Activity_CheckBankBalance.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        startActivity(i);
                    }
                }

            }
        });



    }

    @Override
    public int getLayoutId() {
        return R.layout.check_balance_container;
    }
}
