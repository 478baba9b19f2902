/*
 * Lists mobile network operators in a RecyclerView, puts an ad row at every fifth position, and
 * hands an intent for ActivitySIMInfo carrying the tapped position to AdLaunchHelper. The row
 * count is the length of simNames; each operator row first shows its simNames entry and then, for
 * positions in the switch, a fixed operator name and logo. Positions 4, 9, 14 and so on are ad
 * rows, so the switch has no cases for 4 and 9, which are never bound as operator rows.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivono.aroundplace.tracker.callinfo.ads.AdBannerLoader;
import com.brivono.aroundplace.tracker.callinfo.ads.AdLaunchHelper;

public class PlanetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final String[] simNames;

    public PlanetAdapter(Activity activity, String[] simNames) {
        this.activity = activity;
        this.simNames = simNames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 is the ad row picked by getItemViewType; every other type is an operator row.
        if (viewType == 1) {
            return new SimListAdHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nb_adlay, viewGroup, false));
        }
        return new SimViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sim_list_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.simNames.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == 2) {
            SimViewHolder simViewHolder = (SimViewHolder) holder;
            String simName = this.simNames[position];
            // A null entry in simNames leaves the text from an earlier bind of a recycled row
            // unless the switch below overwrites it.
            if (!(simViewHolder == null || simName == null)) {
                simViewHolder.nameView.setText(simName);
            }
            // Positions 0 to 3, 5 to 8 and 10 to 13 get a fixed logo and label that replace the
            // simNames text; a position past 13 keeps its simNames text and whatever logo the view
            // already shows.
            switch (position) {
                case 0:
                    simViewHolder.logoView.setImageResource(R.drawable.airtel);
                    simViewHolder.nameView.setText("Airtel");
                    break;
                case 1:
                    simViewHolder.logoView.setImageResource(R.drawable.img_vodafone);
                    simViewHolder.nameView.setText("Vodafone");
                    break;
                case 2:
                    simViewHolder.logoView.setImageResource(R.drawable.idea);
                    simViewHolder.nameView.setText("Idea");
                    break;
                case 3:
                    simViewHolder.logoView.setImageResource(R.drawable.uni);
                    simViewHolder.nameView.setText("Uninore");
                    break;
                case 5:
                    simViewHolder.logoView.setImageResource(R.drawable.aircel);
                    simViewHolder.nameView.setText("Aircel");
                    break;
                case 6:
                    simViewHolder.logoView.setImageResource(R.drawable.rel);
                    simViewHolder.nameView.setText("Relience");
                    break;
                case 7:
                    simViewHolder.logoView.setImageResource(R.drawable.bsnl);
                    simViewHolder.nameView.setText("BSNL");
                    break;
                case 8:
                    simViewHolder.logoView.setImageResource(R.drawable.datacom);
                    simViewHolder.nameView.setText("Docome");
                    break;
                case 10:
                    simViewHolder.logoView.setImageResource(R.drawable.videocon);
                    simViewHolder.nameView.setText("Videocon");
                    break;
                case 11:
                    simViewHolder.logoView.setImageResource(R.drawable.mts);
                    simViewHolder.nameView.setText("MTC");
                    break;
                case 12:
                    simViewHolder.logoView.setImageResource(R.drawable.mtnl);
                    simViewHolder.nameView.setText("MTNL");
                    break;
                case 13:
                    simViewHolder.logoView.setImageResource(R.drawable.virgin);
                    simViewHolder.nameView.setText("Virgin");
                    break;
            }
            simViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(PlanetAdapter.this.activity, ActivitySIMInfo.class);
                    // The extra is the adapter position with ad rows counted, so the fifth
                    // operator row is sent as 5, not 4.
                    intent.putExtra("pos", position);
                    // The intent is passed to AdLaunchHelper instead of being started
                    // here.
                    new AdLaunchHelper(PlanetAdapter.this.activity, intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // position % 5 == 4 picks 4, 9, 14 and so on; with 15 entries that gives 3 ad rows and 12
        // operator rows.
        if (position % 5 == 4) {
            return 1;
        }
        return 2;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes if the array order changes.
        return position;
    }

    static class SimViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView logoView;
        LinearLayout itemLayout;

        public SimViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.textView1);
            this.logoView = (ImageView) itemView.findViewById(R.id.imageView1);
            this.itemLayout = (LinearLayout) itemView.findViewById(R.id.mainsim);
        }
    }

    public class SimListAdHolder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;

        public SimListAdHolder(View itemView) {
            super(itemView);
            this.adContainer = (LinearLayout) itemView.findViewById(R.id.ad_view);
            // The banner loader starts when the holder is created, not each time it is bound.
            new AdBannerLoader(PlanetAdapter.this.activity, this.adContainer);
        }
    }
}
