/*
 * Robolectric tests of the launch flow. FirstScreen must start the home screen and carry the store
 * link in share and rate, and every home tile must start its activity. Back on home must open a
 * confirm dialog whose No button keeps the app open.
 */
package com.brivono.aroundplace.tracker.callinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** The intent the activity started most recently. */
    static Intent lastStarted(Activity activity) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call returns the
        // next unread intent, or null once all have been read.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void appStartsOnFirstScreenAndStartOpensHome() {
        FirstScreen screen = Robolectric.buildActivity(FirstScreen.class).setup().get();
        View start = screen.findViewById(R.id.btn_start);
        assertEquals(View.VISIBLE, start.getVisibility());
        // The application class comes from the manifest, so this checks that it is MyApplication.
        assertTrue(screen.getApplication() instanceof MyApplication);
        start.performClick();
        assertEquals(OneActivity.class.getName(), lastStarted(screen).getComponent().getClassName());
    }

    @Test
    public void shareAndRateCarryTheStoreLink() {
        FirstScreen screen = Robolectric.buildActivity(FirstScreen.class).setup().get();
        screen.findViewById(R.id.btn_share).performClick();
        Intent chooser = lastStarted(screen);
        // The share click starts a chooser, and the share intent itself travels in the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + screen.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        screen.findViewById(R.id.btn_rate).performClick();
        // Rate uses the market scheme with the package name as its id.
        assertEquals("market://details?id=" + screen.getPackageName(), lastStarted(screen).getDataString());
    }

    @Test
    public void eachHomeTileStartsItsScreen() {
        OneActivity home = Robolectric.buildActivity(OneActivity.class).setup().get();
        // Pairs of tile view id and expected activity; two of the tiles both open
        // MobileTrackerActivity.
        Object[][] tiles = {
                {R.id.iv_mltracker, MobileTrackerActivity.class}, {R.id.iv_search, TrackerHistoryActivity.class},
                {R.id.system_us, SystemUsageActivity.class}, {R.id.device_in, DeviceInfoActivity.class},
                {R.id.loction_info, LocationDetailActivity.class}, {R.id.sim_in, SimInfoActivity.class},
                {R.id.bank_service, BankingServiceActivity.class}, {R.id.around_pl, PlacesNoListActivity.class},
                {R.id.search_user, MobileTrackerActivity.class}, {R.id.audio_info, AudioManagerActivity.class}};
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            Intent started = lastStarted(home);
            // The class name is the failure message, so a tile that starts nothing is named in the
            // failure.
            assertNotNull(String.valueOf(tile[1]), started);
            assertEquals(((Class<?>) tile[1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void backOnHomeAsksAndNoKeepsTheApp() {
        OneActivity home = Robolectric.buildActivity(OneActivity.class).setup().get();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_no).performClick();
        assertFalse(dialog.isShowing());
        // No dismisses the dialog without finishing the home activity.
        assertFalse(home.isFinishing());
    }
}
