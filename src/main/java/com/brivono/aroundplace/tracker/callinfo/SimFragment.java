/*
 * Shows a back button, an ad banner and a grid of labels from a string array resource, all set up
 * in onCreateView. The grid has four columns, and its span lookup places two half-width cells per
 * row for four items, then one full-width item, repeating every five items. onDestroyView detaches
 * the layout by clearing its parent container, and onAttach checks whether the host implements
 * ActivityCallback.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivono.aroundplace.tracker.callinfo.ads.AdBannerLoader;

public class SimFragment extends Fragment {
    View rootView;
    TelephonyManager telephonyManager;
    public RecyclerView recyclerView;
    String[] simNames;
    Resources resources;

    public static SimFragment newInstance() {
        return new SimFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Acts only when the inflated view is still attached; removeAllViews clears every child of
        // that parent, not just this fragment's view.
        if (rootView != null && (rootView.getParent() != null)) {

            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            Log.d("TAG", "destroy od device");
            viewGroup.removeAllViews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = viewGroup;


        rootView = layoutInflater.inflate(R.layout.sim_fragment, viewGroup, false);

        rootView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button hands off to the host activity's back handling instead of
                // changing fragments itself.
                getActivity().onBackPressed();
            }
        });

        LinearLayout adView = rootView.findViewById(R.id.ad_view);
        new AdBannerLoader(getActivity(), adView);

        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

        // get a reference to the RecyclerView
        recyclerView = (RecyclerView) rootView.findViewById(R.id.listView);


        // use a grid layout manager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),4);


        // With four spans, positions 0 to 3 take two spans each and sit two to a row, position 4
        // takes all four on its own row, and positions 5 to 9 repeat this pattern.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // every fifth item spans the full width, the others take half of it
                return (position % 5 == 4 ? 4 : 2);
            }
        });


        recyclerView.setLayoutManager(gridLayoutManager);


        telephonyManager.getSimState();

        resources = getResources();

        // The array entries become the grid cells in resource order and are passed to the adapter
        // together with the activity.
        simNames = resources.getStringArray(R.array.planets_array);

        RecyclerView.Adapter mAdapter = new PlanetAdapter(getActivity(), simNames);
        recyclerView.setAdapter(mAdapter);

        return rootView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    /**
     * Declares no methods, so a host only has to name it in its implements clause.
     */
    public interface ActivityCallback {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast is done only when the host implements the interface, so hosts without it attach
        // without a ClassCastException.
        if (context instanceof ActivityCallback) {
            ActivityCallback mActivityCallback = (ActivityCallback) context;
        }
    }
}
