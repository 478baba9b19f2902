/*
 * Shows a list of strings as RecyclerView rows and opens a details screen when a row's arrow is
 * tapped. Each row is inflated from items_history and its text view shows the string. An arrow tap
 * builds an Intent for MobileTrackerDetailsActivity from that string and passes it to
 * AdLaunchHelper together with the adapter's context, which must therefore be an Activity.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivono.aroundplace.tracker.callinfo.ads.AdLaunchHelper;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    /**
     * Backing list that getItemCount, binding and the click handler all read directly; after
     * changing it a RecyclerView notify call is needed for the rows to redraw.
     */
    public ArrayList<String> items;
    public Context context;
    public HistoryAdapter(Context context,ArrayList<String> items) {
        this.items = items;
       this.context=context;
    }
    /**
     * Holds the three views of one row, looked up once per inflated view so that binding does no
     * lookups.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;
        public RelativeLayout mainLayout;
        ImageView arrowView;
        public HistoryViewHolder(View view) {
            super(view);
            numberText = (TextView) view.findViewById(R.id.txtNumber);
            mainLayout = (RelativeLayout) view.findViewById(R.id.llMain);
            arrowView=(ImageView)view.findViewById(R.id.arrow);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public HistoryAdapter.HistoryViewHolder onCreateViewHolder(ViewGroup parent,
                                                                 int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_history, parent, false);

        return new HistoryAdapter.HistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HistoryAdapter.HistoryViewHolder holder, final int position) {
       // The listener is replaced on every bind, so a recycled row acts on the position it was
       // last bound to.
       holder.arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MobileTrackerDetailsActivity.class);
                // Spaces are removed before the length check, so "98765 43210" becomes
                // "9876543210", length 10.
                String mobileStr=items.get(position).replace(" ","");
                // Only 4 or 10 characters lead anywhere and any other length makes the tap do
                // nothing; a 10 character string is cut to its first 4, e.g. "9876543210" gives
                // "9876".
                if(mobileStr.length()==4 || mobileStr.length()==10) {
                    if (mobileStr.length() == 10) {
                        mobileStr = mobileStr.substring(0, 4);
                        Log.d("mobile", mobileStr);
                    }
                    // The 4 character prefix goes under "number" and the unmodified row text,
                    // spaces included, goes under "original".
                    intent.putExtra("number", mobileStr);
                    intent.putExtra("original", (items.get(position)));
                    // The cast throws ClassCastException unless the adapter was built with an
                    // Activity context; the intent is handed over here rather than started
                    // directly.
                    new AdLaunchHelper((Activity) context, intent);
                }
            }
        });
        holder.numberText.setText(items.get(position));
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
    }


}
