/*
 * Shows the device's latitude, longitude and reverse-geocoded country, state, city and address
 * lines, refreshed from fused location updates. onCreate builds the GoogleApiClient and a
 * one-minute, balanced-power LocationRequest. onStart connects, onConnected starts updates,
 * onPause stops them, onResume restarts them if still connected, and onStop disconnects. Each
 * update stores the location, geocodes it to at most one Address and fills the text views, which
 * onResume looks up only when the GPS provider is on; otherwise a dialog offers location settings
 * or a return to OneActivity. Tapping the banner layout opens MapActivity with a region chosen
 * from the static countryCode.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.brivono.aroundplace.tracker.callinfo.ads.AdBannerLoader;
import com.brivono.aroundplace.tracker.callinfo.ads.AdLaunchHelper;

import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LocationDetailActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Tag used by every Log call in this class.
     */
    protected static final String TAG = "ActivityLocationDetails";

    TextView addressLineView;
    LinearLayout bannerLayout;
    TextView cityView;
    /**
     * Static, so one value is shared across instances. It is only read here, by the banner click
     * handler, where null matches none of the listed strings and gives "Noregion".
     */
    public static String countryCode = null;
    TextView countryView;
    GoogleApiClient apiClient;
    Geocoder geocoder;
    TextView latitudeView;
    LocationManager locationManager;
    /**
     * Latest fix from onLocationChanged. While it is null, updateUi and getAddressesFromLocation
     * do nothing with it.
     */
    Location location;
    LocationRequest locationRequest;
    TextView longitudeView;
    TextView stateView;
    /**
     * Written by getAddressesFromLocation, and null after a geocoder failure. Read by updateUi and
     * getAddressText.
     */
    List<Address> addresses;
    /**
     * Passed to Geocoder.getFromLocation, so at most one address comes back and index 0 is the
     * only one used.
     */
    int maxResults = 1;

    /**
     * Returns true only for ConnectionResult.SUCCESS. Otherwise it shows the dialog produced for
     * that code and returns false, but onCreate continues either way.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        }
        GooglePlayServicesUtil.getErrorDialog(resultCode, this, 0).show();
        return false;
    }

    private void showGpsDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("GPS is disabled. Would you like to enable it?");
        // The dialog can't be dismissed without a choice. Enable opens location settings and
        // leaves this activity running, so onResume checks the GPS provider again on return.
        builder.setCancelable(false);
        builder.setPositiveButton("Enable", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // Cancel moves on to OneActivity and finishes this screen, since the text views
                // are only looked up when GPS is enabled.
                LocationDetailActivity.this.startActivity(new Intent(LocationDetailActivity.this, OneActivity.class));
                LocationDetailActivity.this.finish();
            }
        });
        builder.create().show();
    }

    private void updateUi() {
        Log.d(TAG, "UI update initiated .............");
        // Coordinates are shown only if geocoding found an address; with no address the views keep
        // their previous text.
        if (null != this.location) {
            String lat = String.valueOf(this.location.getLatitude());
            String lng = String.valueOf(this.location.getLongitude());
            // Geocoding runs synchronously inside this update callback, and the result replaces
            // the addresses field.
            this.addresses = getAddressesFromLocation(this);
            if (this.addresses != null && this.addresses.size() > 0) {
                Address address = this.addresses.get(0);
                String cityName = address.getLocality();
                String countryName = address.getCountryName();
                String stateField = address.getAdminArea();
                // getAddressText reads the addresses field just set, so it describes the same
                // Address as the fields above.
                String addressLine1 = getAddressText();
                // The views stay null until onResume finds GPS enabled and looks them up. Until
                // then updates still arrive, but nothing is displayed.
                if (!(this.latitudeView == null || this.longitudeView == null || this.cityView == null || this.countryView == null || this.stateView == null || this.addressLineView == null)) {
                    this.latitudeView.setText(lat);
                    this.longitudeView.setText(lng);
                    this.countryView.setText(countryName);
                    this.cityView.setText(cityName);
                    this.stateView.setText(stateField);
                    this.addressLineView.setText(addressLine1);
                }
            }
            LatLng latLng = new LatLng(this.location.getLatitude(), this.location.getLongitude());
        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.d(TAG, "Connection failed: " + result.toString());
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Updates can only be requested on a connected client, so starting them waits for this
        // callback rather than happening in onCreate.
        Log.d(TAG, "onConnected - isConnected ...............: " + this.apiClient.isConnected());
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    public void createLocationRequest() {
        this.locationRequest = new LocationRequest();
        // Interval and fastest interval are both 60000 ms, so updates come about once a minute and
        // none are accepted faster.
        this.locationRequest.setInterval(60000L);
        this.locationRequest.setFastestInterval(60000L);
        this.locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    /**
     * Returns null when there are no addresses. Otherwise the address lines 0 to 3 that are set,
     * one per line; a geocoder usually gives the whole address in line 0 alone.
     */
    public String getAddressText() {
        if (this.addresses != null && this.addresses.size() > 0) {
            Map<String, String> result = new LinkedHashMap();
            Address address = this.addresses.get(0);
            for (int i = 0; i < 4; i++) {
                if (address.getAddressLine(i) != null) {
                    result.put("Address Line " + i, address.getAddressLine(i));
                }
            }
            return TextUtils.join("\n", result.values());
        } else {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed finishes the activity; btn_back also comes through here.
        new AdLaunchHelper(this).showAd();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_location_detail);
        // The result is ignored, and the client below is built whether or not Play services are
        // available.
        checkPlayServices();
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        this.apiClient = builder.build();
        // Built here, before onStart connects, so the request already exists when onConnected
        // calls startLocationUpdates.
        createLocationRequest();
        this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationDetailActivity.this.onBackPressed();
            }
        });
        LinearLayout adView = (LinearLayout) findViewById(R.id.ad_view);
        new AdBannerLoader(this, adView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d(TAG, "Firing onLocationChanged..............................................");
        this.location = location;
        DateFormat.getTimeInstance().format(new Date());
        updateUi();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause runs before onStop disconnects, so a connected client has its updates removed
        // here.
        if (this.apiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    @Override
    @SuppressLint({"WrongViewCast"})
    public void onResume() {

        super.onResume();
        // On the first resume the asynchronous connect has usually not finished, and onConnected
        // starts updates instead. This branch covers resuming after a pause while the client is
        // still connected.
        if (this.apiClient.isConnected()) {
            startLocationUpdates();
            Log.d(TAG, "Location update resumed .....................");
        }
        // The views and the banner listener are set up only when the GPS provider is enabled, so
        // updateUi has nowhere to write otherwise.
        if (this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            this.latitudeView = (TextView) findViewById(R.id.latitude);
            this.longitudeView = (TextView) findViewById(R.id.longitude);
            this.cityView = (TextView) findViewById(R.id.fieldCity);
            this.stateView = (TextView) findViewById(R.id.fieldState);
            this.addressLineView = (TextView) findViewById(R.id.fieldAddressLine);
            this.countryView = (TextView) findViewById(R.id.fieldCountry);
            this.bannerLayout = (LinearLayout) findViewById(R.id.banner_layout1);

            this.bannerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Compares the static countryCode with fixed strings. Each listed value sends
                    // its own region extra to MapActivity, for example "91" gives "INDIA";
                    // anything else, null included, sends "Noregion".
                    if ("91".equals(LocationDetailActivity.countryCode)) {
                        LocationDetailActivity.this.startActivity(new Intent(LocationDetailActivity.this.getApplicationContext(), MapActivity.class).putExtra("region", "INDIA"));
                    } else if ("98".equals(LocationDetailActivity.countryCode)) {
                        LocationDetailActivity.this.startActivity(new Intent(LocationDetailActivity.this.getApplicationContext(), MapActivity.class).putExtra("region", "Iran"));
                    } else if ("39".equals(LocationDetailActivity.countryCode)) {
                        LocationDetailActivity.this.startActivity(new Intent(LocationDetailActivity.this.getApplicationContext(), MapActivity.class).putExtra("region", "Italy"));
                    } else if ("92".equals(LocationDetailActivity.countryCode)) {
                        LocationDetailActivity.this.startActivity(new Intent(LocationDetailActivity.this.getApplicationContext(), MapActivity.class).putExtra("region", "Palistan"));
                    } else if ("44".equals(LocationDetailActivity.countryCode)) {
                        LocationDetailActivity.this.startActivity(new Intent(LocationDetailActivity.this.getApplicationContext(), MapActivity.class).putExtra("region", "UK"));
                    } else if ("57".equals(LocationDetailActivity.countryCode)) {
                        LocationDetailActivity.this.startActivity(new Intent(LocationDetailActivity.this.getApplicationContext(), MapActivity.class).putExtra("region", "Columbia"));
                    } else if ("60".equals(LocationDetailActivity.countryCode)) {
                        LocationDetailActivity.this.startActivity(new Intent(LocationDetailActivity.this.getApplicationContext(), MapActivity.class).putExtra("region", "Malaysia"));
                    } else if ("64".equals(LocationDetailActivity.countryCode)) {
                        LocationDetailActivity.this.startActivity(new Intent(LocationDetailActivity.this.getApplicationContext(), MapActivity.class).putExtra("region", "New Zealand"));
                    } else {
                        LocationDetailActivity.this.startActivity(new Intent(LocationDetailActivity.this.getApplicationContext(), MapActivity.class).putExtra("region", "Noregion"));
                    }
                }
            });


        } else {
            showGpsDisabledDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart fired ..............");
        // Connecting is asynchronous, and the outcome arrives through onConnected or
        // onConnectionFailed.
        this.apiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop fired ..............");
        // Paired with connect in onStart, so the client is connected only between onStart and
        // onStop.
        this.apiClient.disconnect();
        Log.d(TAG, "isConnected ...............: " + this.apiClient.isConnected());
    }

    public void startLocationUpdates() {
        // Either fine or coarse permission is enough. With neither, nothing is requested and no
        // error is raised, so the screen simply gets no updates.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(this.apiClient, this.locationRequest, this);
            Log.d(TAG, "Location update started ..............: ");
        }
    }

    public void stopLocationUpdates() {
        // Called only from onPause, and only while the client is connected.
        LocationServices.FusedLocationApi.removeLocationUpdates(this.apiClient, this);
        Log.d(TAG, "Location update stopped .......................");
    }

    public List<Address> getAddressesFromLocation(Context locationContext) {
        if (this.location != null) {
            try {
                // Locale.ENGLISH gives English place names whatever the device language is.
                this.geocoder = new Geocoder(locationContext, Locale.ENGLISH);
                // Also assigns the field, so a later getAddressText sees this result; updateUi
                // assigns it again from the return value.
                this.addresses = this.geocoder.getFromLocation(this.location.getLatitude(), this.location.getLongitude(), this.maxResults);
                Log.d(TAG, "Address in Geocoder" + this.addresses);
                return this.addresses;
            } catch (Throwable ioException) {
                Log.e(TAG, "Impossible to connect to Geocoder", ioException);
                return null;
            }
        }
        // Without a location there is nothing to look up.
        return null;
    }
}
