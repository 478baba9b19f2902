/*
 * Robolectric tests of the device and system screens. The first checks DeviceInfoActivity's two
 * tabs, including that the second tab's service-state text follows TelephonyManager updates only
 * while that tab is shown. The second posts sticky battery broadcasts and compares
 * SystemUsageActivity's figures, and its free memory against the host's /proc/meminfo. The third
 * pins formatSize's unit boundaries.
 */
package com.brivono.aroundplace.tracker.callinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class DeviceSystemTest {

    /**
     * Reads a TextView's text by id; a missing view or one that is not a TextView throws.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void deviceInfoStartsOnGeneralAndSecondTabSwapsInDeviceFacts() {
        DeviceInfoActivity device = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        // Lets the fragment transaction commit before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = device.getSupportFragmentManager().findFragmentById(R.id.framcontainer);
        assertTrue(shown instanceof GeneralInfoFragment);
        assertEquals(Build.MODEL, text(device, R.id.model));

        Button second = device.findViewById(R.id.btn_dinfo2);
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(device.getSupportFragmentManager().findFragmentById(R.id.framcontainer) instanceof DeviceInfoFragment);
        // The selected tab's text turns black.
        assertEquals(device.getResources().getColor(R.color.black), second.getCurrentTextColor());
        assertTrue(Integer.parseInt(text(device, R.id.core)) >= 1);
        // startsWith rather than equals, so the field may list more ABIs after the primary one.
        assertTrue(text(device, R.id.instruction_set).startsWith(Build.CPU_ABI));
        assertEquals("Not Roaming", text(device, R.id.roaming));

        // Kept so its field can still be read after the tab switch takes it out of the container.
        DeviceInfoFragment facts = (DeviceInfoFragment) device.getSupportFragmentManager().findFragmentById(R.id.framcontainer);
        TelephonyManager telephony = (TelephonyManager) device.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setServiceState(serviceState(ServiceState.STATE_IN_SERVICE));
        // The text updates as soon as the shadow publishes a new state, through the listener the
        // fragment registered.
        assertEquals("STATE_IN_SERVICE", text(device, R.id.service_state));
        device.findViewById(R.id.btn_dinfo1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(telephony).setServiceState(serviceState(ServiceState.STATE_POWER_OFF));
        // After the switch to the first tab, the later POWER_OFF state must not reach the detached
        // fragment, so its last text stays.
        assertEquals("STATE_IN_SERVICE", facts.serviceStateText);
    }

    private static ServiceState serviceState(int state) {
        ServiceState serviceState = new ServiceState();
        // setState alone is enough; the rest of the ServiceState keeps its defaults.
        serviceState.setState(state);
        return serviceState;
    }

    private static void postBattery(int plugged, int health) {
        // Sticky, so a receiver registered later gets this broadcast at once. Level 45 over scale
        // 50 is 90 percent, shown as "90.0", and temperature 315 in tenths of a degree shows as
        // "31.5 *C".
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged).putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315).putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
    }

    private static long memInfoBytes(String key) throws IOException {
        // Reads the machine running the test; a line such as "MemFree: 8000 kB" gives 8000 * 1024
        // bytes.
        for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
            if (line.startsWith(key + ":")) {
                // Every non-digit is stripped, leaving only the number of kilobytes.
                return Long.parseLong(line.replaceAll("\\D", "")) * 1024;
            }
        }
        // Thrown when no line carries the key; a missing file throws from readAllLines instead.
        throw new IOException(key);
    }

    @Test
    public void batteryShowsTheBroadcastFiguresAndRamFreeIsMemFree() throws IOException {
        postBattery(BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_HEALTH_GOOD);
        ActivityController<SystemUsageActivity> controller = Robolectric.buildActivity(SystemUsageActivity.class).setup();
        SystemUsageActivity charging = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("90.0", text(charging, R.id.batt_level_value));
        assertEquals("USB Charging", text(charging, R.id.batt_status_val));
        assertEquals("Good", text(charging, R.id.batt_health_val));
        assertEquals("31.5 *C", text(charging, R.id.batt_temp_val));
        assertEquals("Li-ion", text(charging, R.id.batt_tech_val));
        assertFalse(text(charging, R.id.ram_size).isEmpty());
        SystemInfoFragment memory = (SystemInfoFragment) charging.getSupportFragmentManager().findFragmentById(R.id.memory_container);
        // Free memory moves between the two reads, so the allowed gap is MemTotal / 20, which is 5
        // percent of the total.
        assertEquals(memInfoBytes("MemFree"), memory.memFree, memInfoBytes("MemTotal") / 20.0);

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation restores both fragments instead of adding two more.
        assertEquals(2, controller.get().getSupportFragmentManager().getFragments().size());

        // A plugged value outside the ones the screen names, and a health value it has no label
        // for.
        postBattery(7, BatteryManager.BATTERY_HEALTH_COLD);
        SystemUsageActivity unknown = Robolectric.buildActivity(SystemUsageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("NOT Charging", text(unknown, R.id.batt_status_val));
        assertEquals("Unknown", text(unknown, R.id.batt_health_val));
    }

    @Test
    public void formatSizeSwitchesUnitsAboveEachBinaryBoundary() {
        // Each unit goes up to and including 1024: 1048576 bytes is exactly 1024 KB and stays in
        // KB, while 1572864 is above that and becomes 1.5 MB. Whole values print without a
        // decimal.
        assertEquals("2 KB", SystemInfoFragment.formatSize(2048));
        assertEquals("1024 KB", SystemInfoFragment.formatSize(1048576));
        assertEquals("1.5 MB", SystemInfoFragment.formatSize(1572864));
        assertEquals("1024 MB", SystemInfoFragment.formatSize(1073741824));
        assertEquals("3 GB", SystemInfoFragment.formatSize(3221225472.0));
        assertEquals("1024 GB", SystemInfoFragment.formatSize(1099511627776.0));
        assertEquals("2 TB", SystemInfoFragment.formatSize(2199023255552.0));
    }
}
