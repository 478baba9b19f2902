/*
 * Looks up the device's last known location, trying the network provider before GPS, and caches it
 * with its coordinates for the getters. The constructor runs requestLocation at once with the
 * given context, which also registers this object for provider updates. Its LocationListener
 * callbacks are empty, so the cached coordinates change only when requestLocation runs again.
 * stopUsingLocation removes the registration, and isActive and isGpsEnabled report what the last
 * request found.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * Reads the last known location from the network or GPS provider.
 */
public class   LocationTrackerService extends Service implements LocationListener {
    /**
     * Source of the location system service and of the permission checks; it is never reassigned.
     */
    private final Context context;
    /**
     * Set true as soon as either provider is enabled, before the permission check, so it can be
     * true while no location was read.
     */
    private boolean active=false;
    private boolean gpsEnabled = false;
    private boolean networkEnabled = false;
    private Location lastLocation;
    /**
     * Cached coordinates, 0.0 until a location is found.
     */
    private double latitude;
    private double longitude;
    protected LocationManager locationManager;

    public LocationTrackerService(Context context) {
        this.context = context;
        requestLocation();
    }
    public boolean isActive(){
        return active;
    }

    /**
     * Refreshes the stored latitude from lastLocation when one exists, otherwise returns the last
     * stored value, initially 0.0.
     */
    public double getLatitude(){
        if(lastLocation != null){
            latitude = lastLocation.getLatitude();
        }
        return latitude;
    }

    /**
     * Returns the cached location, or null when neither enabled provider had one. Any exception is
     * printed and the current cache is returned instead of being rethrown.
     */
    public Location requestLocation() {
        try {
            locationManager = (LocationManager) context
                    .getSystemService(LOCATION_SERVICE);
            this.gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            this.networkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gpsEnabled || networkEnabled) {
                this.active=true;
                // First get location from Network Provider
                if (networkEnabled) {
                    // Either fine or coarse permission is enough to continue; with neither the
                    // method returns null without touching the cache.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return null;
                    }

                    // Zero time and zero distance request every network update. The updates go to
                    // this listener, whose callbacks do nothing, until stopUsingLocation removes it.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            0,
                            0, this);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        lastLocation = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }
                // if already location received from network don't get from gps
                // if GPS Enabled get lat/long using GPS Services
                if (gpsEnabled) {
                    // GPS is queried only when lastLocation is still null here, which happens when
                    // the network provider is off or had no last known location.
                    if(lastLocation == null) {
                        // GPS updates are asked for at most once a minute (60 * 1000 ms) and only
                        // after 10 metres of movement.
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                60 * 1000,
                                10, this);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            lastLocation = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    }
                }
            }


            return lastLocation;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lastLocation;
    }
    /**
     * Same as getLatitude: the stored longitude is refreshed from lastLocation when present,
     * otherwise the last value, initially 0.0, is returned.
     */
    public double getLongitude(){
        if(lastLocation != null){
            longitude = lastLocation.getLongitude();
        }
        return longitude;
    }
    /** Removes the update requests that requestLocation made for this listener. */
    public void stopUsingLocation() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }
    public boolean isGpsEnabled(){
        return this.gpsEnabled;
        }
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Returns null, so the service cannot be bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
