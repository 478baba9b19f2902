package com.brivono.aroundplace.tracker.callinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BankingTest {

    @Test
    public void listShowsEveryBankAndATapOpensItsNumbers() {
        BankingServiceActivity banking = Robolectric.buildActivity(BankingServiceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(banking.getDatabasePath("call").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        long rows = android.database.DatabaseUtils.queryNumEntries(db, "bank");
        db.close();
        RecyclerView list = banking.findViewById(R.id.rv);
        assertEquals(44, rows);
        assertEquals(rows, list.getAdapter().getItemCount());

        BankAdapter.BankViewHolder first = (BankAdapter.BankViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("State Bank of India", first.bankNameView.getText().toString());
        first.mainLayout.performClick();
        Intent check = shadowOf(banking).getNextStartedActivity();
        assertEquals(Activity_CheckBankBalance.class.getName(), check.getComponent().getClassName());
        assertEquals("img_sbi", check.getStringExtra("image"));

        Activity_CheckBankBalance screen = Robolectric.buildActivity(Activity_CheckBankBalance.class, check).setup().get();
        String enquiry = ((TextView) screen.findViewById(R.id.balanceNumber)).getText().toString();
        String customer = ((TextView) screen.findViewById(R.id.customerNumber)).getText().toString();
        assertEquals(check.getStringExtra("enquiry"), enquiry);
        screen.findViewById(R.id.checkBalance).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + enquiry, call.getDataString());
        screen.findViewById(R.id.checkCustomer).performClick();
        assertEquals("tel:" + customer, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void checkScreenWithoutExtrasPlacesNoCall() {
        Activity_CheckBankBalance screen = Robolectric.buildActivity(Activity_CheckBankBalance.class).setup().get();
        assertEquals("", ((TextView) screen.findViewById(R.id.balanceNumber)).getText().toString());
        screen.findViewById(R.id.checkBalance).performClick();
        screen.findViewById(R.id.checkCustomer).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
