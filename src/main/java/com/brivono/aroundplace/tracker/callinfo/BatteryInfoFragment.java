/*
 * Shows the battery's level, charge source, technology, voltage, temperature and health, plus the
 * time since boot. It calls registerReceiver with a null receiver on the sticky
 * ACTION_BATTERY_CHANGED broadcast; this returns the last battery Intent without registering
 * anything. That Intent is kept in batteryIntent, the getters read their values from it, and
 * refreshViews writes the results into the views. Both onCreateView and onResume fetch a new
 * Intent before refreshing, so the screen updates on those calls rather than live.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivono.aroundplace.tracker.callinfo.ads.AdBannerLoader;

public class BatteryInfoFragment extends Fragment {

    View rootView;

    TextView batteryHealthView, batteryLevelView, batteryStatusView,
            batteryTechView, batteryVoltageView, batteryTempView, uptimeView;

    ProgressBar batteryProgress;
    Intent batteryIntent;

    /**
     * Splits elapsedRealtime into days, hours, minutes and seconds in turn, taking the remainder
     * after each step. For example, 90061000 ms gives "1 days 1 hours 1 min. 1 sec.". Each step
     * needs strictly more than one unit, so exactly 3600000 ms skips hours and shows "60 min. ".
     * Less than a second gives an empty string.
     */
    private String formatUptime() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        StringBuffer stringBuffer = new StringBuffer("");
        if (elapsedRealtime > 86400000) {
            long days = elapsedRealtime / 86400000;
            stringBuffer.append(days);
            stringBuffer.append(" days ");
            elapsedRealtime %= 86400000;
        }
        if (elapsedRealtime > 3600000) {
            long hours = elapsedRealtime / 3600000;
            stringBuffer.append(hours);
            stringBuffer.append(" hours ");
            elapsedRealtime %= 3600000;
        }
        if (elapsedRealtime > 60000) {
            long minutes = elapsedRealtime / 60000;
            stringBuffer.append(minutes);
            stringBuffer.append(" min. ");
            elapsedRealtime %= 60000;
        }
        if (elapsedRealtime > 1000) {
            long seconds = elapsedRealtime / 1000;
            stringBuffer.append(seconds);
            stringBuffer.append(" sec.");
            long millis = elapsedRealtime % 1000;
        }
        return stringBuffer.toString();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {

        super.onResume();
        // Refreshes on each onResume call from the current sticky battery intent.
        batteryIntent = getActivity().registerReceiver(
                null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        refreshViews();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // batteryIntent must be set before refreshViews runs, because every getter reads it.
        rootView = inflater.inflate(R.layout.fragment_system_info_page1, container, false);
        // Register for battery status change events (this is a sticky broadcast).
        batteryIntent = getActivity().registerReceiver(
                null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        batteryLevelView = (TextView) rootView.findViewById(R.id.batt_level_value);
        batteryStatusView = (TextView) rootView.findViewById(R.id.batt_status_val);
        batteryTechView = (TextView) rootView.findViewById(R.id.batt_tech_val);
        batteryVoltageView = (TextView) rootView.findViewById(R.id.batt_voltage_val);
        batteryTempView = (TextView) rootView.findViewById(R.id.batt_temp_val);
        batteryHealthView = (TextView) rootView.findViewById(R.id.batt_health_val);

        batteryProgress = (ProgressBar) rootView.findViewById(R.id.progressBar);
        uptimeView = (TextView) rootView.findViewById(R.id.system_up_time);

        LinearLayout adLinear = (LinearLayout) rootView.findViewById(R.id.ad_view);
        new AdBannerLoader(getActivity(), adLinear);

        refreshViews();

        return rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Maps the health code to a label. Codes not listed here, and a missing extra, give "Unknown".
     */
    public String getHealthStatus() {
        String health = "Unknown";
        int healthint = batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH,
                BatteryManager.BATTERY_HEALTH_UNKNOWN);
        if (healthint == BatteryManager.BATTERY_HEALTH_GOOD)
            health = "Good";
        else if (healthint == BatteryManager.BATTERY_HEALTH_OVERHEAT)
            health = "Over Heat";
        else if (healthint == BatteryManager.BATTERY_HEALTH_DEAD)
            health = "Dead";
        else if (healthint == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE)
            health = "Over Voltage";
        else if (healthint == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE)
            health = "Unspecified Failure";
        return health;
    }

    /**
     * Also moves the progress bar to the raw level, not the percentage. For example, level 45 with
     * scale 100 returns 45.0. If either extra is missing, it returns 50.0 and leaves the bar
     * unchanged.
     */
    public float getBatteryLevelPercent() {

        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        if (level != -1 && scale != -1) {
            batteryProgress.setProgress(level);
            return ((float) level / (float) scale) * 100.0f;
        }
        return 50.0f;
    }

    /**
     * Wireless is tested first, then USB, then AC. Any other plug value, including the -1 used
     * when the extra is missing, gives "NOT Charging".
     */
    public String getChargingStatus() {
        int chargePlug = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // Here we get couple of possibilities
        String chargeStatus = "NOT Charging";

        boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
        boolean wCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS;
        if (wCharge == true)
            chargeStatus = "WIRELESS Charging";
        else if (usbCharge == true)
            chargeStatus = "USB Charging";
        else if (acCharge == true)
            chargeStatus = "AC Charging";

        return chargeStatus;
    }

    /**
     * Returns the technology string exactly as the battery Intent reports it.
     */
    public String getTechnology() {
        String tech = "";
        Bundle extras = batteryIntent.getExtras();
        tech = extras.getString(BatteryManager.EXTRA_TECHNOLOGY);
        return tech;
    }

    /**
     * The temperature extra is in tenths of a degree Celsius, so 312 becomes "31.2 *C". A missing
     * extra gives "-0.1 *C".
     */
    public String getTemperature() {
        String temp = "";
        float extra = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
        temp = String.valueOf(extra / 10.0F) + " *C";
        return temp;
    }

    /**
     * Shows the raw integer, which is in millivolts; a missing extra shows "-1".
     */
    public String getVoltage() {
        String volt = "";
        int voltage = batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
        volt = String.valueOf(voltage);
        return volt;
    }

    /**
     * Each view is checked before its getter is called. Before onCreateView has run, every check
     * fails, so no getter reads batteryIntent and nothing is updated.
     */
    public void refreshViews() {
        if (batteryLevelView != null)
            batteryLevelView.setText(String.valueOf(getBatteryLevelPercent()));
        if (batteryStatusView != null)
            batteryStatusView.setText(getChargingStatus());
        if (batteryTechView != null)
            batteryTechView.setText(getTechnology());
        if (batteryVoltageView != null)
            batteryVoltageView.setText(getVoltage());
        if (batteryTempView != null)
            batteryTempView.setText(getTemperature());
        if (batteryHealthView != null)
            batteryHealthView.setText(getHealthStatus());

        if (uptimeView != null)
            uptimeView.setText(formatUptime());

    }


    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";


}
