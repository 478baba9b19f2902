/*
 * Robolectric tests of the banking screens. The bank list must match the rows of the "bank" table
 * in the "call" database, and tapping a row must open Activity_CheckBankBalance with that bank's
 * extras. The call buttons must place a tel: call only once CALL_PHONE is granted. The tests also
 * check that a rebound row clears its logo, that recreation keeps one fragment, and that a screen
 * started without extras starts nothing.
 */
package com.brivono.aroundplace.tracker.callinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BankingTest {

    @Test
    public void listShowsEveryBankAndATapOpensItsNumbers() {
        BankingServiceActivity banking = Robolectric.buildActivity(BankingServiceActivity.class).setup().get();
        // Idles the main looper so posted work, such as filling the list, runs before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the row count straight from the database file, so the adapter count is compared
        // with the data itself as well as with the fixed 44.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(banking.getDatabasePath("call").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        long rows = android.database.DatabaseUtils.queryNumEntries(db, "bank");
        db.close();
        RecyclerView list = banking.findViewById(R.id.rv);
        assertEquals(44, rows);
        assertEquals(rows, list.getAdapter().getItemCount());

        // Position 0 is laid out by setup, so findViewHolderForAdapterPosition returns a holder
        // for it.
        BankAdapter.BankViewHolder first = (BankAdapter.BankViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("State Bank of India", first.bankNameView.getText().toString());
        first.mainLayout.performClick();
        Intent check = shadowOf(banking).getNextStartedActivity();
        assertEquals(Activity_CheckBankBalance.class.getName(), check.getComponent().getClassName());
        assertEquals("img_sbi", check.getStringExtra("image"));

        Activity_CheckBankBalance screen = Robolectric.buildActivity(Activity_CheckBankBalance.class, check).setup().get();
        screen.findViewById(R.id.checkBalance).performClick();
        // Before the permission is granted, whatever the first click starts is not a call, and the
        // click requests CALL_PHONE instead.
        assertNotEquals(Intent.ACTION_CALL, shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        String enquiry = ((TextView) screen.findViewById(R.id.balanceNumber)).getText().toString();
        String customer = ((TextView) screen.findViewById(R.id.customerNumber)).getText().toString();
        assertEquals(check.getStringExtra("enquiry"), enquiry);
        // The same click after the grant places the call with the enquiry number shown on screen.
        screen.findViewById(R.id.checkBalance).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + enquiry, call.getDataString());
        screen.findViewById(R.id.checkCustomer).performClick();
        assertEquals("tel:" + customer, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void recycledRowWithoutLogoShowsNoneAndRecreationKeepsOneList() {
        ActivityController<BankingServiceActivity> controller = Robolectric.buildActivity(BankingServiceActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = controller.get().findViewById(R.id.rv);
        BankAdapter adapter = (BankAdapter) list.getAdapter();
        BankAdapter.BankViewHolder row = (BankAdapter.BankViewHolder) list.findViewHolderForAdapterPosition(0);
        assertNotNull(row.bankImageView.getDrawable());
        // Binding position 21 into the holder that showed row 0 mimics reuse: a bank without a
        // logo must clear the old drawable, not keep it.
        adapter.onBindViewHolder(row, 21);
        assertNull(row.bankImageView.getDrawable());

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation must restore the list fragment rather than add a second one.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void checkScreenWithoutExtrasPlacesNoCall() {
        // Started with no intent, so every extra is absent; the number field stays empty and
        // neither button starts an activity.
        Activity_CheckBankBalance screen = Robolectric.buildActivity(Activity_CheckBankBalance.class).setup().get();
        assertEquals("", ((TextView) screen.findViewById(R.id.balanceNumber)).getText().toString());
        screen.findViewById(R.id.checkBalance).performClick();
        screen.findViewById(R.id.checkCustomer).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
