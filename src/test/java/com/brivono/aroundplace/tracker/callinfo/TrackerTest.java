/*
 * Robolectric tests for the mobile number tracker. A typed number either starts the details
 * screen, which shows provider and region and records the number in history, or opens a dialog for
 * a bad length or an unknown series. The tests also check that MapActivity turns a region name
 * into a geo view intent and finishes.
 */
package com.brivono.aroundplace.tracker.callinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    /**
     * Types the number, presses locate, and returns the next started intent. Robolectric returns
     * null when nothing was started, which is why the dialog cases ignore the result.
     */
    private static Intent locate(MobileTrackerActivity tracker, String number) {
        ((EditText) tracker.findViewById(R.id.etxMobileNumber)).setText(number);
        tracker.findViewById(R.id.llLocate).performClick();
        return shadowOf(tracker).getNextStartedActivity();
    }

    @Test
    public void knownSeriesShowsProviderAndStateAndIsKeptInHistory() {
        MobileTrackerActivity tracker = Robolectric.buildActivity(MobileTrackerActivity.class).setup().get();
        // The input contains a space, yet the "number" extra carries only the first four digits,
        // while the details screen below shows all ten digits without the space.
        Intent details = locate(tracker, "98765 43210");
        assertEquals(MobileTrackerDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("9876", details.getStringExtra("number"));

        MobileTrackerDetailsActivity shown = Robolectric.buildActivity(MobileTrackerDetailsActivity.class, details).setup().get();
        assertEquals("9876543210", ((TextView) shown.findViewById(R.id.txtNumber)).getText().toString());
        assertEquals("Airtel", ((TextView) shown.findViewById(R.id.txtProvider)).getText().toString());
        assertEquals("Punjab Telecom Region", ((TextView) shown.findViewById(R.id.txtState)).getText().toString());

        // A fresh history activity still lists the lookup, so the entry is stored beyond the
        // tracker activity instance.
        TrackerHistoryActivity history = Robolectric.buildActivity(TrackerHistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = history.findViewById(R.id.rv);
        assertEquals(1, list.getAdapter().getItemCount());
        HistoryAdapter.HistoryViewHolder row = (HistoryAdapter.HistoryViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("9876543210", row.numberText.getText().toString());
        // Tapping the arrow reopens details with the same four-digit extra that the original
        // lookup used.
        row.arrowView.performClick();
        Intent again = shadowOf(history).getNextStartedActivity();
        assertEquals(MobileTrackerDetailsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("9876", again.getStringExtra("number"));
    }

    @Test
    public void wrongLengthsAndUnknownSeriesShowTheirDialogs() {
        MobileTrackerActivity tracker = Robolectric.buildActivity(MobileTrackerActivity.class).setup().get();
        // Inputs of 2, 7 and 11 digits must each show a "Confirm" dialog, and a 10-digit number in
        // an unknown series must show a "Location" dialog.
        String[][] cases = {{"98", "Confirm"}, {"9876543", "Confirm"}, {"98765432101", "Confirm"}, {"1234567890", "Location"}};
        for (String[] c : cases) {
            locate(tracker, c[0]);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(c[0], dialog.isShowing());
            assertEquals(c[0], c[1], shadowOf(dialog).getTitle().toString());
            // Dismissing each dialog keeps the next case's getLatestAlertDialog check on a newly
            // shown dialog.
            dialog.dismiss();
        }
    }

    @Test
    public void mapOpensTheRegionsPoint() {
        // Each region must map to its own point, and "INDIA" to 21.0,78.0. Only the URI prefix up
        // to "q=" is checked.
        String[][] cases = {{"Delhi Telecom Region", "geo:28.6139,77.209?q="}, {"Punjab Telecom Region", "geo:30.79,76.78?q="}, {"INDIA", "geo:21.0,78.0?q="}};
        for (String[] c : cases) {
            MapActivity map = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("region", c[0])).setup().get();
            Intent geo = shadowOf(map).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, geo.getAction());
            assertTrue(geo.getDataString(), geo.getDataString().startsWith(c[1]));
            assertTrue(map.isFinishing());
        }
    }
}
