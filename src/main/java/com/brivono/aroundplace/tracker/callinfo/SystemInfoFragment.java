/*
 * Shows system memory and storage figures in a fragment with an ad banner. onCreateView looks up
 * the text views and loads the banner. onResume then calls updateUsageViews, which reads MemTotal
 * and MemFree from /proc/meminfo into the memTotal and memFree fields and fills each view with
 * formatted text. Storage sizes come from StatFs for the internal data directory and for external
 * storage, and every size is shown in binary units, where 1 MB is 1048576 bytes.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivono.aroundplace.tracker.callinfo.ads.AdBannerLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SystemInfoFragment extends Fragment {
    TextView ramTotalView;
    TextView ramUsedView;
    TextView ramFreeView;
    TextView sdTotalView;
    TextView sdUsedView;
    TextView sdFreeView;
    TextView sdcardTotalView;
    /**
     * Byte counts set by readMemInfo; both stay 0 until a read succeeds.
     */
    public long memFree = 0;
    public long memTotal = 0;
    View rootView;
    /**
     * Returned by the external storage getters when no storage is mounted, so those getters yield
     * null in that case.
     */
    private static final String unavailableText = null;

    /**
     * Formats a size in bytes to a human readable format
     *
     * @param size the size in bytes to format
     *
     * @return The size as a String in the format: 25 GB, 34.6 MB, etc
     */
    public static String formatSize(double size) {
        // At most two decimals with trailing zeros dropped: 4.5 prints as "4.5" and 3.0 as "3".
        DecimalFormat df = new DecimalFormat("#.##");
        double divisor = 1048576;
        double megabytes = size/(divisor);
        divisor = 1073741824;
        double gigabytes = size/(divisor );
        divisor = 1099511627776.0;
        double terabytes = size/(divisor);
        // Units are tried from largest down and each quotient must exceed 1, so exactly 1048576
        // bytes is not "1 MB" but falls through to "1024 KB", while 5000000000 bytes gives "4.66
        // GB".
        if (terabytes > 1) {
            return df.format(terabytes).concat( " TB");
        }
        if (gigabytes > 1) {
            return df.format(gigabytes).concat( " GB");
        }
        if (megabytes > 1) {
            return df.format(megabytes).concat( " MB");
        }
        // Below 2^20 the count is divided by 1024 for the KB suffix, so 2048 bytes shows as "2 KB".
        return df.format(size/1024).concat( " KB");


    }

    /**
     * Determines if there is a SDCard mounted
     *
     * @return true if a SDCard is mounted, false otherwise
     */
    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts, so a read-only mount reports false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    public static String getExternalStorageFreeSpace() {
        if (!isExternalStorageMounted()) {
            return unavailableText;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Both factors are widened to long before multiplying so that large volumes, e.g. 4000000
        // blocks of 4096 bytes, do not overflow int.
        long bytesAvailable = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
        return formatSize(bytesAvailable);
    }

    /**
     * Gets the free device internal storage space as formatted text
     */
    public static String getDataFreeSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long bytesAvailable = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
        return formatSize(bytesAvailable);
    }

    // Reads total and free memory from /proc/meminfo and stores them in bytes
    private void readMemInfo() {
        // Group 1 is the key before the colon and group 2 is the first digit run after it, e.g.
        // "MemTotal:  3891234 kB" gives MemTotal and 3891234.
        Pattern mMemInfoPattern = Pattern.compile("([a-zA-Z]+):\\s*(\\d+)");
        try {
            RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
            String line;
            Matcher matcher;
            String key;
            String value;
            // Every line is scanned, but only MemTotal and MemFree are kept, matched ignoring
            // case.
            while ((line = reader.readLine()) != null) {
                matcher = mMemInfoPattern.matcher(line);
                if (matcher.find()) {
                    key = matcher.group(1);
                    value = matcher.group(2);
                    if (key.equalsIgnoreCase("MemTotal")) {
                        memTotal = Long.parseLong(value);
                    } else if (key.equalsIgnoreCase("MemFree")) {
                        memFree = Long.parseLong(value);
                    }
                }
            }
            reader.close();
            // /proc/meminfo reports kibibytes, so the fields hold bytes only after this scaling,
            // which has to follow the loop.
            memTotal *= 1024;
            memFree  *= 1024;
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static String getExternalStorageTotalSpace() {
        if (!isExternalStorageMounted()) {
            return unavailableText;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Total size uses the full block count rather than the available blocks, with the same
        // long widening as the free space getters.
        long bytesAvailable = (long) stat.getBlockCount() * (long) stat.getBlockSize();
        return formatSize(bytesAvailable);
    }

    public static String getDataTotalSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long bytesAvailable = (long) stat.getBlockCount() * (long) stat.getBlockSize();
        return formatSize(bytesAvailable);
    }



    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public SystemInfoFragment() {
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onResume(){
        super.onResume();
        // Refreshes the figures each time the fragment resumes, so they reflect the current state
        // rather than the state at creation.
        updateUsageViews();

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The views found here are what updateUsageViews fills; before this runs they are null and
        // that method skips them.
        rootView = inflater.inflate(R.layout.fragment_system_info_page2, container, false);
        ramTotalView = (TextView) rootView.findViewById(R.id.ram_size);
        ramUsedView = (TextView) rootView.findViewById(R.id.ram_used);
        ramFreeView = (TextView) rootView.findViewById(R.id.ram_free);
        sdTotalView = (TextView) rootView.findViewById(R.id.sd_total);
        sdFreeView = (TextView) rootView.findViewById(R.id.sd_free);
        sdUsedView = (TextView) rootView.findViewById(R.id.sd_used);
        sdcardTotalView = (TextView) rootView.findViewById(R.id.sdcard_total);

        LinearLayout llAdLayout = (LinearLayout) rootView.findViewById(R.id.ad_view);
        // Hands the host activity and the ad_view container to AdBannerLoader.
        new AdBannerLoader(this.getActivity(),llAdLayout);
        // Any exception inside this block is caught and ignored, so the inflated view is still
        // returned.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(new File("/proc/meminfo"))))) {
            new MemoryInfoReporter(this.getActivity());
            readMemInfo();
            Boolean b = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (b) {

            }


        }catch (Exception ex){

        }

        return rootView;
    }


    public void updateUsageViews(){
        // readMemInfo runs first so the RAM labels use fresh values.
        readMemInfo();
        long ramtoltal,ramfree;
        Runtime info = Runtime.getRuntime();

        ramtoltal = info.totalMemory();
        ramfree = info.freeMemory();

        if(ramTotalView!=null) {
            ramTotalView.setText(formatSizeText(memTotal));
        }
        if(ramTotalView!=null) {
            ramFreeView.setText(formatSizeText(memFree));
        }
        if(ramUsedView!=null) {
            // Used RAM is total minus free, e.g. 4 GB total and 1 GB free shows "3 GB".
            ramUsedView.setText(formatSizeText((memTotal-memFree)));
        }

        // sd_total and sd_free show the internal data partition, while sd_used and sdcard_total
        // show external storage free and total space, or null text when nothing is mounted.
        if(sdTotalView!=null) {
            sdTotalView.setText(getDataTotalSpace());
        }
        if(sdFreeView!=null) {
            sdFreeView.setText(getDataFreeSpace());
        }
        if(sdUsedView!=null) {
            sdUsedView.setText(getExternalStorageFreeSpace());
        }
        if(sdcardTotalView!=null) {
            sdcardTotalView.setText(getExternalStorageTotalSpace());
        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSystemInfoListener) {
            OnSystemInfoListener mListener = (OnSystemInfoListener) context;
        }
    }

    /**
     * Same unit ladder and rounding as formatSize, as an instance method used for the RAM labels.
     */
    public String formatSizeText(double size) {
        DecimalFormat df = new DecimalFormat("#.##");
        double divisor = 1048576;
        double megabytes = size/(divisor);
        divisor = 1073741824;
        double gigabytes = size/(divisor );
        divisor = 1099511627776.0;
        double terabytes = size/(divisor);
        if (terabytes > 1) {
            return df.format(terabytes).concat( " TB");
        }
        if (gigabytes > 1) {
            return df.format(gigabytes).concat( " GB");
        }
        if (megabytes > 1) {
            return df.format(megabytes).concat( " MB");
        }
        return df.format(size/1024).concat( " KB");
    }
    /**
     * Optional callback interface that the host activity may implement.
     */
    public interface OnSystemInfoListener {
    }
}
