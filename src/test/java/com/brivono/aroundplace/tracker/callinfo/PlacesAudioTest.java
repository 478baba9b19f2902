/*
 * Robolectric tests for two screens. The first covers PlacesNoListActivity: its search box filters
 * a fixed list of 14 place kinds, and tapping a row opens a map search around the device's last
 * known location. The second covers AudioManagerActivity: seek bars that mirror and set the music
 * and ring stream volumes, and that keep exactly one fragment across recreation. The search helper
 * polls because the adapter's filter publishes its results from a worker thread.
 */
package com.brivono.aroundplace.tracker.callinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlacesAudioTest {

    /** Types into the search box and waits for the filter's worker thread to publish. */
    private static void search(PlacesNoListActivity places, String query, int expectedCount) throws InterruptedException {
        ((EditText) places.findViewById(R.id.search)).setText(query);
        // 5_000_000_000 ns is 5 s. Each pass sleeps 10 ms and then drains the main looper, so
        // filter results posted from the worker thread get delivered. The loop stops on the
        // expected count or the deadline, and the assertion names the query if the count never
        // arrives.
        long end = System.nanoTime() + 5_000_000_000L;
        while (places.adapter.getItemCount() != expectedCount && System.nanoTime() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(query, expectedCount, places.adapter.getItemCount());
    }

    @Test
    public void kindsFilterAndATapSearchesTheMapAroundTheDevice() throws InterruptedException {
        ActivityController<PlacesNoListActivity> controller = Robolectric.buildActivity(PlacesNoListActivity.class).setup();
        PlacesNoListActivity places = controller.get();
        // With no query typed, all 14 kinds are listed.
        assertEquals(14, places.adapter.getItemCount());
        // The mixed-case query must still match two names, which checks that the filter ignores
        // case and keeps the list order.
        search(places, "sTaTiOn", 2);
        assertEquals("Police Station", places.adapter.filteredPlaces.get(0).getName());
        assertEquals("Railway Station", places.adapter.filteredPlaces.get(1).getName());
        search(places, "a", 10);
        RecyclerView list = places.findViewById(R.id.rv);
        // Lets the RecyclerView lay out the filtered rows; findViewHolderForAdapterPosition
        // returns null for positions that are not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        TextView fifth = list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.txtPlaceName);
        assertEquals("Restaurant", fifth.getText().toString());
        // An empty query must restore the full list of 14, so position 0 below is the unfiltered
        // first row.
        search(places, "", 14);

        // Permission, an enabled network provider and a last known fix are all put in place before
        // the tap, so the activity can build its map query without waiting for a new fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) places.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location last = new Location(LocationManager.NETWORK_PROVIDER);
        last.setLatitude(19.076);
        last.setLongitude(72.8777);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, last);
        shadowOf(Looper.getMainLooper()).idle();
        View atm = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llPlaceSelect);
        atm.performClick();
        Intent map = shadowOf(places).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The geo URI joins the last known latitude and longitude with the tapped row's name as
        // the query.
        assertEquals("geo:19.076,72.8777?q=ATM", map.getDataString());
        // After a second tap, exactly one update listener is registered; destroying the activity
        // must then leave none.
        atm.performClick();
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners().size());
        controller.destroy();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void seekBarsShowAndSetStreamVolumesAndRecreationKeepsOneFragment() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Volumes are set before the activity is built, so the seek bars read 3 and 2 when they
        // are created.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        audio.setStreamVolume(AudioManager.STREAM_RING, 2, 0);
        ActivityController<AudioManagerActivity> controller = Robolectric.buildActivity(AudioManagerActivity.class).setup();
        AudioManagerActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar media = activity.findViewById(R.id.media_volume);
        SeekBar ring = activity.findViewById(R.id.ring_volume);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), media.getMax());
        assertEquals(3, media.getProgress());
        assertEquals(2, ring.getProgress());
        // A programmatic setProgress(5) must still change the music volume, while the ring stream
        // stays at 2.
        media.setProgress(5);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_RING));

        // After recreation, exactly one fragment must be attached, so restoring saved state must
        // not add a second copy.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
