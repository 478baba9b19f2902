/*
 * Shows PlaceItem entries in a RecyclerView, mixing ad rows and place rows, with a text filter
 * over the names. allPlaces holds the full list and filteredPlaces the one on screen; both start
 * as the same list passed to the constructor. PlaceFilter builds a new list of copies for a
 * non-empty query, and publishResults swaps it into filteredPlaces, after which getItemCount,
 * getItemViewType and onBindViewHolder all index that list. A click on a place row reports its
 * position in the filtered list and its name to the registered listener.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivono.aroundplace.tracker.callinfo.ads.AdBannerLoader;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Searchable list of places. An item with an empty name is an ad slot; every other item is a
 * place row, so a search shows each match.
 */
public class PlacesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public ArrayList<PlaceItem> allPlaces = new ArrayList<>();
    private Context context;
    private PlaceFilter filter;
    public ArrayList<PlaceItem> filteredPlaces = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, String name);
    }

    class PlaceFilter extends Filter {
        PlaceFilter() {
        }

        public Filter.FilterResults performFiltering(CharSequence cs) {
            Filter.FilterResults results = new Filter.FilterResults();
            // A null or empty query returns the full list itself rather than a copy.
            if (cs == null || cs.length() <= 0) {
                results.count = PlacesAdapter.this.allPlaces.size();
                results.values = PlacesAdapter.this.allPlaces;
            } else {
                // Both sides are upper-cased so matching ignores case: the query "caf" matches a
                // place named "Cafe" because "CAFE" contains "CAF". An empty name never contains a
                // non-empty query, so ad slots drop out of search results.
                String constraint = cs.toString().toUpperCase();
                ArrayList<PlaceItem> matches = new ArrayList<>();
                int i = 0;
                while (true) {
                    if (i >= PlacesAdapter.this.allPlaces.size()) {
                        break;
                    } else if (PlacesAdapter.this.allPlaces.get(i).getName().toUpperCase().contains(constraint)) {
                        // Each match is a new PlaceItem built from the original's id, name, type
                        // and image.
                        matches.add(new PlaceItem(PlacesAdapter.this.allPlaces.get(i).getId(), PlacesAdapter.this.allPlaces.get(i).getName(), PlacesAdapter.this.allPlaces.get(i).getType(), PlacesAdapter.this.allPlaces.get(i).getImage()));
                    }
                    i++;
                }
                results.count = matches.size();
                results.values = matches;
            }
            return results;
        }

        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // The unchecked cast holds because both branches of performFiltering put an ArrayList
            // of PlaceItem in values.
            PlacesAdapter.this.filteredPlaces = (ArrayList) results.values;
            PlacesAdapter.this.notifyDataSetChanged();
        }
    }

    public PlacesAdapter(Context context, ArrayList<PlaceItem> places) {
        this.context = context;
        this.filteredPlaces = places;
        this.allPlaces = places;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 comes from getItemViewType for an item with an empty name; any other type gets a
        // place row.
        if (viewType == 1) {
            return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nb_adlay, viewGroup, false));
        }
        return new PlaceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_places_data_list, viewGroup, false));
    }

    public Filter getFilter() {
        // One filter is made on first request and reused afterwards.
        if (this.filter == null) {
            this.filter = new PlaceFilter();
        }
        return this.filter;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.filteredPlaces.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Ad rows need nothing here, since their banner is started when the holder is created.
        if (holder.getItemViewType() == 2) {
            PlaceViewHolder placeViewHolder = (PlaceViewHolder) holder;
            Glide.with(this.context).load(this.filteredPlaces.get(position).getImage()).into(placeViewHolder.imageView);
            placeViewHolder.titleView.setText(this.filteredPlaces.get(position).getName());
            // The listener is set again on each bind and captures this bind's position; the name
            // is read from filteredPlaces when the click happens.
            placeViewHolder.container.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (PlacesAdapter.this.itemClickListener != null) {
                        PlacesAdapter.this.itemClickListener.onItemClick(position, PlacesAdapter.this.filteredPlaces.get(position).getName());
                    }
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Takes the item at this position in allPlaces and returns the index indexOf finds for it
        // in filteredPlaces; the position itself is used only when filteredPlaces is null.
        return this.filteredPlaces != null ? this.filteredPlaces.indexOf(this.allPlaces.get(position)) : position;
    }

    @Override
    public int getItemViewType(int position) {
        // An ad slot (an item with an empty name) gives type 1; every other item gives type 2 (place).
        if (this.filteredPlaces.get(position).getName().isEmpty()) {
            return 1;
        }
        return 2;
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            this.adContainer = (LinearLayout) itemView.findViewById(R.id.ad_view);
            // The cast needs the adapter to be built with an Activity context; the loader starts
            // once per created holder, not once per bind.
            new AdBannerLoader((Activity) PlacesAdapter.this.context, this.adContainer);
        }
    }

    public class PlaceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView imageView;
        TextView titleView;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            this.container = (LinearLayout) itemView.findViewById(R.id.llPlaceSelect);
            this.titleView = (TextView) itemView.findViewById(R.id.txtPlaceName);
            this.imageView = (ImageView) itemView.findViewById(R.id.place_image);
        }
    }
}
