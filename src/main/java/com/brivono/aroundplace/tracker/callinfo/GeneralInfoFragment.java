/*
 * Fills five TextViews of its layout from android.os.Build once, when the view is created. Nothing
 * refreshes them later, since these Build values are fixed while the app runs.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * First tab of DeviceInfoActivity: model, maker, brand, Android version and API level.
 */
public class GeneralInfoFragment extends ContextFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The API level below goes through String.valueOf because setText(int) would take the
        // number as a string resource id.
        View rootView = inflater.inflate(R.layout.fragment_general_info, container, false);
        ((TextView) rootView.findViewById(R.id.model)).setText(Build.MODEL);
        ((TextView) rootView.findViewById(R.id.manufacturer)).setText(Build.MANUFACTURER);
        ((TextView) rootView.findViewById(R.id.brand)).setText(Build.BRAND);
        ((TextView) rootView.findViewById(R.id.version)).setText(Build.VERSION.RELEASE);
        ((TextView) rootView.findViewById(R.id.api_level)).setText(String.valueOf(Build.VERSION.SDK_INT));
        return rootView;
    }
}
