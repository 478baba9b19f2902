/*
 * Shows every bank stored in the local database as a scrollable list, with an ad banner and a back
 * button. onCreateView creates and opens CallDatabaseHelper, copies each cursor row into a
 * BankRecord, and gives the list to BankAdapter. It then closes the cursor and the database, so
 * the adapter works only from memory. Errors while inflating, opening or querying are printed and
 * passed over, so a failed query leaves the list empty.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivono.aroundplace.tracker.callinfo.ads.AdBannerLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads every bank record from CallDatabaseHelper and lists them in a RecyclerView.
 */
public class BankListFragment extends Fragment {
    /**
     * Kept in a field so onDestroyView can reach the view's parent after the view is torn down.
     */
    View rootView;
    public static BankListFragment newInstance() {
        return new BankListFragment();
    }

    Cursor cursor;
    CallDatabaseHelper dbHelper;
    Context context;
    private RecyclerView recyclerView;
    private List<BankRecord> banks;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // removeAllViews clears every child of the parent container, not only this fragment's
        // view.
        if (rootView != null) {
            ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();
            if (parentViewGroup != null) {
                Log.d("TAG", "destroy on device");
                parentViewGroup.removeAllViews();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = container;
        try {
            rootView = inflater.inflate(R.layout.bank_list_fragment, container, false);

            LinearLayout adLinear = (LinearLayout) rootView.findViewById(R.id.ad_view);
            new AdBannerLoader(getActivity(), adLinear);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hands the back button to the activity's own back handling, so it acts the same as the
        // system back key.
        rootView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });


        context = getActivity();
        banks = new ArrayList<BankRecord>();
        dbHelper = new CallDatabaseHelper(context);
        // createDatabase runs before openDatabase, so the database exists by the time it is
        // opened.
        dbHelper.createDatabase();
        try {
            dbHelper.openDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //fetch all the bankdetals from db
        try {
            cursor = dbHelper.getAllBanks();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // The loop runs on a countdown from getCount, not on moveToNext's result. For
                // example, 44 rows give exactly 44 adds.
                int i = cursor.getCount();
                System.out.println("Length " + i);
                cursor.moveToFirst();
                while (i > 0) {
                    // Columns 0 to 4 are passed in BankRecord's constructor order. Each column
                    // must be non-null, because trim is called on it.
                    banks.add(new BankRecord(cursor.getString(0).trim(), cursor.getString(1).trim(), cursor.getString(2).trim(), cursor.getString(3).trim(), cursor.getString(4).trim()));
                    cursor.moveToNext();
                    i--;
                }
            }
        }

        // Lookup the recyclerview in activity layout
        recyclerView = rootView.findViewById(R.id.rv);

        // Lookup the recyclerview in activity layout
        recyclerView = rootView.findViewById(R.id.rv);

        // Set layout manager to position the items
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Create adapter passing in the bank list
        BankAdapter adapter = new BankAdapter(getActivity(), banks);
        // Attach the adapter to the recyclerview to populate items
        recyclerView.setAdapter(adapter);

        // The rows are copied into banks, so the cursor and the database are closed here.
        if (cursor != null) {
            cursor.close();
        }
        dbHelper.close();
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

    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";


}
