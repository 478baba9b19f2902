package com.brivono.aroundplace.tracker.callinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceSystemTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void deviceInfoStartsOnGeneralAndSecondTabSwapsInDeviceFacts() {
        DeviceInfoActivity device = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = device.getSupportFragmentManager().findFragmentById(R.id.framcontainer);
        assertTrue(shown instanceof GeneralInfoFragment);
        assertEquals(Build.MODEL, text(device, R.id.model));

        Button second = device.findViewById(R.id.btn_dinfo2);
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(device.getSupportFragmentManager().findFragmentById(R.id.framcontainer) instanceof DeviceInfoFragment);
        assertEquals(device.getResources().getColor(R.color.black), second.getCurrentTextColor());
        assertTrue(Integer.parseInt(text(device, R.id.core)) >= 1);
        assertTrue(text(device, R.id.instruction_set).startsWith(Build.CPU_ABI));
    }

    private static SystemUsageActivity usageWithBattery(int plugged, int health) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged).putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315).putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        SystemUsageActivity usage = Robolectric.buildActivity(SystemUsageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return usage;
    }

    @Test
    public void batteryShowsTheBroadcastFigures() {
        SystemUsageActivity charging = usageWithBattery(BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_HEALTH_GOOD);
        assertEquals("90.0", text(charging, R.id.batt_level_value));
        assertEquals("USB Charging", text(charging, R.id.batt_status_val));
        assertEquals("Good", text(charging, R.id.batt_health_val));
        assertEquals("31.5 *C", text(charging, R.id.batt_temp_val));
        assertEquals("Li-ion", text(charging, R.id.batt_tech_val));
        assertFalse(text(charging, R.id.ram_size).isEmpty());

        SystemUsageActivity unknown = usageWithBattery(7, BatteryManager.BATTERY_HEALTH_COLD);
        assertEquals("NOT Charging", text(unknown, R.id.batt_status_val));
        assertEquals("Unknown", text(unknown, R.id.batt_health_val));
    }

    @Test
    public void formatSizeSwitchesUnitsAboveEachBinaryBoundary() {
        assertEquals("2048 KB", SystemInfoFragment.formatSize(2048));
        assertEquals("1048576 KB", SystemInfoFragment.formatSize(1048576));
        assertEquals("1.5 MB", SystemInfoFragment.formatSize(1572864));
        assertEquals("1024 MB", SystemInfoFragment.formatSize(1073741824));
        assertEquals("3 GB", SystemInfoFragment.formatSize(3221225472.0));
        assertEquals("1024 GB", SystemInfoFragment.formatSize(1099511627776.0));
        assertEquals("2 TB", SystemInfoFragment.formatSize(2199023255552.0));
    }
}
