/*
 * Robolectric tests for LocationDetailActivity. A shadow geocoder answers every lookup with one
 * fixed address. A GPS fix passed to onLocationChanged must fill the coordinate and address
 * fields, and a click on the banner must start MapActivity. With the GPS provider off, the
 * activity must show a dialog whose negative button starts OneActivity and finishes the screen.
 * startWithGps sets the provider state before the activity is built, so that the create-to-resume
 * run done by setup already sees it.
 */
package com.brivono.aroundplace.tracker.callinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Registers the geocoder shadow for every test in the class, so the activity's Geocoder calls land
 * in OneAddressGeocoder instead of the platform.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTest.OneAddressGeocoder.class)
public class LocationTest {

    /** Plays the phone's geocoder: every position is this one address, whole in line 0. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        /**
         * Reports a geocoder as present, so any check of Geocoder.isPresent in the activity lets
         * the address lookup go ahead.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the coordinates and maxResults and always returns a one-element list, so each
         * address field the test asserts has exactly one known value.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setLocality("Surat");
            address.setAdminArea("Gujarat");
            address.setCountryName("India");
            address.setAddressLine(0, "Ring Road, Athwa, Surat, Gujarat 395001, India");
            return Collections.singletonList(address);
        }
    }

    /**
     * setup() drives the activity through create, start and resume before returning it, which is
     * why the provider flag must be set beforehand.
     */
    private static LocationDetailActivity startWithGps(boolean enabled) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
        return Robolectric.buildActivity(LocationDetailActivity.class).setup().get();
    }

    /**
     * Reads a TextView's current text as a String, so assertions compare plain text and not spans.
     */
    private static String text(LocationDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void locationFillsTheFieldsAndBannerOpensTheMap() {
        LocationDetailActivity activity = startWithGps(true);
        // The provider name is only a label here; the activity receives the fix directly through
        // onLocationChanged, not from LocationManager.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(21.1702);
        location.setLongitude(72.8311);
        activity.onLocationChanged(location);
        assertEquals("21.1702", text(activity, R.id.latitude));
        assertEquals("72.8311", text(activity, R.id.longitude));
        assertEquals("Surat", text(activity, R.id.fieldCity));
        assertEquals("Gujarat", text(activity, R.id.fieldState));
        assertEquals("India", text(activity, R.id.fieldCountry));
        assertEquals("Ring Road, Athwa, Surat, Gujarat 395001, India", text(activity, R.id.fieldAddressLine));

        // The banner click is expected to start MapActivity with the region extra "Noregion", and
        // not a region taken from the geocoded address.
        activity.findViewById(R.id.banner_layout1).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Noregion", map.getStringExtra("region"));
    }

    @Test
    public void gpsOffAsksAndCancelGoesHome() {
        LocationDetailActivity activity = startWithGps(false);
        // The cast requires the activity to build its dialog with the appcompat AlertDialog; a
        // platform dialog would make this line throw ClassCastException.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs work that the button click posted to the main looper before the started activity
        // and finishing state are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
