/*
 * Robolectric test for the SIM operator grid and its code lists. The grid must survive recreation
 * with one fragment, 14 items and two view types. Clicking the first operator starts
 * ActivitySIMInfo with position 0, which then lists four service groups and their codes.
 */
package com.brivono.aroundplace.tracker.callinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SimInfoTest {

    @Test
    public void gridShowsOperatorsAndAirtelOpensItsCodes() {
        ActivityController<SimInfoActivity> controller = Robolectric.buildActivity(SimInfoActivity.class).setup();
        // Recreates the activity before any check, so the fragment count tests the restored
        // instance rather than the first one.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        SimInfoActivity sim = controller.get();
        assertEquals(1, sim.getSupportFragmentManager().getFragments().size());
        RecyclerView grid = sim.findViewById(R.id.listView);
        RecyclerView.Adapter<?> adapter = grid.getAdapter();
        assertEquals(14, adapter.getItemCount());
        // Positions 4 and 9 must use view type 1 and every other position type 2; the failure
        // message names the position.
        for (int position = 0; position < 14; position++) {
            assertEquals(String.valueOf(position), position == 4 || position == 9 ? 1 : 2, adapter.getItemViewType(position));
        }
        RecyclerView.ViewHolder airtel = grid.findViewHolderForAdapterPosition(0);
        assertEquals("Airtel", ((android.widget.TextView) airtel.itemView.findViewById(R.id.textView1)).getText().toString());
        airtel.itemView.findViewById(R.id.mainsim).performClick();
        Intent codes = shadowOf(sim).getNextStartedActivity();
        assertEquals(ActivitySIMInfo.class.getName(), codes.getComponent().getClassName());
        assertEquals(0, codes.getIntExtra("pos", -1));

        // Building ActivitySIMInfo from the captured intent passes it the same "pos" extra that
        // the grid click produced.
        ActivitySIMInfo info = Robolectric.buildActivity(ActivitySIMInfo.class, codes).setup().get();
        ExpandableListView list = info.findViewById(R.id.expandableList);
        ExpandableListAdapter services = list.getExpandableListAdapter();
        assertEquals(4, services.getGroupCount());
        assertEquals("Main balance", services.getGroup(0));
        // expandGroup returns true only when the group was not already expanded.
        assertTrue(list.expandGroup(0));
        assertEquals("*123#", services.getChild(0, 0));
        assertEquals("121", services.getChild(3, 0));
    }
}
