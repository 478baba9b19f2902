/*
 * Shows device facts: core count, supported ABIs and the maximum CPU clock come from Build fields
 * and /sys files, while operator, country, phone type, roaming, IP address and Wi-Fi MAC come from
 * TelephonyManager and NetworkInterface. onCreateView inflates the layout, binds each TextView
 * into a field, starts an ad banner and registers a PhoneStateListener that writes the service
 * state name into serviceStateText and its view. onResume reads every source again and writes the
 * text into whichever views are bound. onDestroyView unregisters the listener, and the helpers and
 * the listener share the telephonyManager field set in onCreateView.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivono.aroundplace.tracker.callinfo.ads.AdBannerLoader;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.conn.util.InetAddressUtils;

/**
 * Shows CPU, network and service state for the device; views are bound in onCreateView and filled
 * on each pass through onResume().
 */
public class DeviceInfoFragment extends Fragment {
    View rootView;

    /**
     * Holds the constant name of the most recent service state reported to the listener; it stays
     * null until the first callback arrives.
     */
    public String serviceStateText;
    /**
     * These views are null until onCreateView binds them, which is why onResume checks each one
     * before writing to it.
     */
    TextView maxFrequencyView;
    TextView coreCountView;
    TextView instructionSetView;
    TextView ipAddressView;
    TextView wifiAddressView;
    TextView operatorView;
    TextView countryView;
    TextView networkTypeView;
    TextView roamingView;
    TextView serviceStateView;
    TelephonyManager telephonyManager;
    PhoneStateListener serviceStateListener;

    /**
     * Starts from the primary ABI and appends the secondary one after a comma only on Froyo or
     * later, and only when it is neither null nor "unknown"; for example, a primary armeabi-v7a
     * with a secondary armeabi gives "armeabi-v7a, armeabi".
     */
    private String getSupportedAbis() {
        String supportedAbis = Build.CPU_ABI;

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
            if(Build.CPU_ABI2 != null && !Build.CPU_ABI2.equals("unknown")) {
                supportedAbis += ", " + Build.CPU_ABI2;
            }
        }

        return supportedAbis;
    }


    /**
     * Counts the entries in the CPU sysfs directory whose whole name is "cpu" followed by digits,
     * so cpu0 to cpu7 give 8, while cpufreq or cpuidle are skipped because Pattern.matches must
     * match the entire name.
     */
    private int countCpuCores() {
        int count;

        try {
            count = new File("/sys/devices/system/cpu/").listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return Pattern.matches("cpu[0-9]+", file.getName());
                }
            }).length;
        } catch (Exception e) {
            // listFiles returns null when the directory cannot be listed, so reading length then
            // throws and lands here, as any other failure does, giving a count of 1.
            count = 1;
        }

        return count;
    }

    /**
     * Maps the phone type constant to a label; SIP and any value not listed here both yield the
     * empty string.
     */
    private String getPhoneTypeName() {
        switch (telephonyManager.getPhoneType()) {
            case TelephonyManager.PHONE_TYPE_GSM:
                return "GSM";
            case TelephonyManager.PHONE_TYPE_CDMA:
                return "CDMA";
            case TelephonyManager.PHONE_TYPE_NONE:
                return "NONE";
            case TelephonyManager.PHONE_TYPE_SIP:
                return "";

        }
        return "";
    }

    /**
     * The label comes from isNetworkRoaming on the current network, not from the ServiceState
     * delivered to the listener.
     */
    private String getRoamingStatus() {
        return telephonyManager.isNetworkRoaming() ? "In Roaming" : "Not Roaming";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener registered in onCreateView is released with the view.
        telephonyManager.listen(serviceStateListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time onResume() is called, so the views are refreshed again each time.
        Log.d("Add", "Add id coming 11");

        // The core count and ABI text are written before the outer try block, so they are set even
        // when a later telephony or network call throws.
        if (coreCountView != null) {
            coreCountView.setText(String.valueOf(countCpuCores()));
        }

        if (instructionSetView != null) {
            instructionSetView.setText(getSupportedAbis());
        }

        // The max frequency file has its own try block: if it cannot be read, only the max
        // frequency view keeps its old text.
        try {
            String freqKHz = null;
            try {
                // readLine returns only the first line of the file; an empty file gives null,
                // which the check below handles the same way as an unreadable file.
                RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");
                freqKHz = reader.readLine();
                reader.close();
            } catch (IOException e) {
                Log.w("DeviceInfo", "max frequency unreadable", e);
            }

            // Inside the outer try, the first call that throws skips every update after it, so the
            // order of these blocks decides which views still get new text.
            if (operatorView != null) {
                operatorView.setText(telephonyManager.getNetworkOperatorName());
            }

            if (countryView != null) {
                countryView.setText(telephonyManager.getNetworkCountryIso());
            }

            if (maxFrequencyView != null && freqKHz != null) {
                // The file holds a value in kHz, so a reading of 1800000 shows as "1800000kHz".
                maxFrequencyView.setText(freqKHz + "kHz");
            }

            if (networkTypeView != null) {
                networkTypeView.setText(getPhoneTypeName());
            }

            if(roamingView != null) {
                roamingView.setText(getRoamingStatus());
            }

            if(ipAddressView != null) {
                // Passing true asks for the first IPv4 address; if none is found, the view is set
                // to the empty string.
                ipAddressView.setText(getIpAddress(true));
            }

            if(wifiAddressView != null) {
                // Shows the hardware address of the interface named wlan0: "No H/W" when it has
                // none, and the empty string when no interface has that name.
                wifiAddressView.setText(getMacAddress("wlan0"));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates without attaching, so the container only supplies layout parameters and the
        // fragment manager adds the view itself.
        rootView = layoutInflater.inflate(R.layout.device_info_page2_fragment, viewGroup, false);

        coreCountView = rootView.findViewById(R.id.core);

        maxFrequencyView = rootView.findViewById(R.id.max_frequency);

        instructionSetView = rootView.findViewById(R.id.instruction_set);

        networkTypeView = rootView.findViewById(R.id.network_type);

        ipAddressView = rootView.findViewById(R.id.ip_add);

        wifiAddressView = rootView.findViewById(R.id.wifi_add);

        operatorView = rootView.findViewById(R.id.operator);
        countryView = rootView.findViewById(R.id.country);
        roamingView = rootView.findViewById(R.id.roaming);

        LinearLayout adView = rootView.findViewById(R.id.ad_view);
        // The loader is built with the activity and the ad container, and it is not kept in a
        // field.
        new AdBannerLoader(getActivity(), adView);

        serviceStateView = rootView.findViewById(R.id.service_state);

        // onResume() reads this manager, so onCreateView must run before onResume() or those calls throw and are
        // swallowed by the catch.
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // The listener is registered on each view creation and released in onDestroyView; every
        // callback overwrites serviceStateText and updates the view only if it is bound.
        serviceStateListener = new PhoneStateListener() {
            @Override
            public void onServiceStateChanged(ServiceState serviceState) {
                super.onServiceStateChanged(serviceState);
                boolean status;
                status = serviceState.getRoaming();
                int state = serviceState.getState();
                switch (state) {
                    case ServiceState.STATE_EMERGENCY_ONLY:
                        serviceStateText = "STATE_EMERGENCY_ONLY";
                        if (serviceStateView != null) {
                            serviceStateView.setText(serviceStateText);
                        }
                        break;
                    case ServiceState.STATE_IN_SERVICE:
                        serviceStateText = "STATE_IN_SERVICE";
                        if (serviceStateView != null) {
                            serviceStateView.setText(serviceStateText);
                        }
                        break;
                    case ServiceState.STATE_OUT_OF_SERVICE:
                        serviceStateText = "STATE_OUT_OF_SERVICE";
                        if (serviceStateView != null) {
                            serviceStateView.setText(serviceStateText);
                        }
                        break;
                    case ServiceState.STATE_POWER_OFF:
                        serviceStateText = "STATE_POWER_OFF";
                        if (serviceStateView != null) {
                            serviceStateView.setText(serviceStateText);
                        }
                        break;
                    default:
                        serviceStateText = "Unknown";
                        if (serviceStateView != null) {
                            serviceStateView.setText(serviceStateText);
                        }
                }
            }
        };
        telephonyManager.listen(serviceStateListener, PhoneStateListener.LISTEN_SERVICE_STATE);

        return rootView;
    }

    /**
     * Get IP address from first(!) non-loopback address
     *
     * @param useIPv4 true for the first IPv4 address, false for the first IPv6 address
     * @return address or empty string
     */

    public String getIpAddress(boolean useIPv4) {
        try {
            // Takes the first non-loopback address of the asked family in interface order.
            List<NetworkInterface> myList = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkinterface : myList) {
                List<InetAddress> addrs = Collections.list(networkinterface.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        // The text form is tested, and any non-loopback address that is not IPv4
                        // text is treated as IPv6.
                        boolean isIPv4 = InetAddressUtils.isIPv4Address(sAddr);
                        if (isIPv4) {
                            // When IPv6 is asked for, IPv4 addresses fall through here and the
                            // scan goes on to the next address.
                            if (useIPv4) return sAddr;
                        } else if (!useIPv4) {
                            int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                            // For example, "fe80::1%wlan0" has '%' at index 7, so substring(0, 7)
                            // returns "fe80::1".
                            return delim < 0 ? sAddr : sAddr.substring(0, delim);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        } // for now eat exceptions
        // Reached when no address matches or when any exception was caught above.
        return "";
    }

    /**
     * Get MAC address, get hardware address
     *
     * @param interfaceName Interface name (wlan0 -wifi mac), null =get mac of the first interface
     * @return mac address or empty string
     */
    public String getMacAddress(String interfaceName) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // With a null name, the first interface in enumeration order is used, whatever it
                // is.
                if (interfaceName != null) {
                    if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
                }
                byte[] mac = intf.getHardwareAddress();
                // The first interface that matches ends the search even when it has no hardware
                // address; later interfaces are not tried.
                if (mac == null) return "No H/W";
                StringBuilder buf = new StringBuilder();
                // Each byte becomes two uppercase hex digits and a colon, and the formatter treats
                // negative bytes as unsigned, so bytes 0x02, 0x00 and 0xFE give "02:00:FE:".
                for (int idx = 0; idx < mac.length; idx++)
                    buf.append(String.format("%02X:", mac[idx]));
                // Trims the trailing colon, so the example becomes "02:00:FE"; the guard stops a
                // zero-length address from removing a character that is not there.
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception ex) {
        } // for now eat exceptions
        // Returned when no interface has the requested name or when enumeration throws.
        return "";
    }
}
