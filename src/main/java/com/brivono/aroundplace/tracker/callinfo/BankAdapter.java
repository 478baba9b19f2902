/*
 * Binds a list of BankRecord objects to RecyclerView rows, each showing a bank name and a logo,
 * and opens Activity_CheckBankBalance when a row is tapped. onCreateViewHolder inflates
 * item_bank_list_adapter, and BankViewHolder looks up the text, image and clickable layout once
 * per row. onBindViewHolder then fills those views for one position and attaches the click
 * listener. Every row shares the list and the activity: the list supplies the row count and data,
 * and the activity is both the Intent's context and the launcher of the detail screen. What a row
 * shows and sends depends only on its position, so list order drives both the data and the logo.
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

import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankViewHolder> {
    /**
     * The adapter keeps the caller's list rather than a copy and reads it on every count, bind and
     * click, so later changes to that list reach rows bound afterwards.
     */
    public List<BankRecord> banks;
    /**
     * Used as the Intent's context and to start the balance screen, so it must stay valid for as
     * long as rows can be clicked.
     */
    public final Activity activity;

    public BankAdapter(Activity activity, List<BankRecord> banks) {
        this.activity = activity;
        this.banks = banks;
    }

    @Override
    public void onBindViewHolder(BankViewHolder holder, final int position) {

        // A fresh listener replaces the old one on every bind, so a recycled holder never keeps a
        // previous row's target. The position is captured at bind time, and the record is read at
        // click time. Tapping row 3 therefore sends whatever record sits at index 3 when the tap
        // happens.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, Activity_CheckBankBalance.class);
                // The receiving activity must read these exact keys: "pos", "enquiry", "customer",
                // "image" and "bankName". All values come from the same record at the captured
                // position.
                intent.putExtra("pos", position);
                intent.putExtra("enquiry", banks.get(position).getEnquiry());
                intent.putExtra("customer", banks.get(position).getCustomer());
                intent.putExtra("image", banks.get(position).getImage());
                intent.putExtra("bankName", banks.get(position).getBankName());
                activity.startActivity(intent);

            }
        });
        // This method will be responsible for populating
        // our row's views
        String bankname = banks.get(position).getBankName();
        String custcare = banks.get(position).getBankName();

        // The name always comes from the record. The logo below comes from the position alone, so
        // the two can disagree if the list is reordered.
        holder.bankNameView.setText(bankname);
        // Logos are chosen by list position, not by bank name, so the drawable matches the bank
        // only while rows come in the same order as these cases. Positions 21, 30, 35, 41 and
        // anything past 43 have no logo, so the default clears what a recycled holder showed.
        switch (position) {
            case 0:
                holder.bankImageView.setImageResource(R.drawable.img_sbi);
                break;
            case 1:
                holder.bankImageView.setImageResource(R.drawable.bank_of_baroda);
                break;
            case 2:
                holder.bankImageView.setImageResource(R.drawable.idbi_bank);
                break;
            case 3:
                holder.bankImageView.setImageResource(R.drawable.central_bank_of_india);
                break;
            case 4:
                holder.bankImageView.setImageResource(R.drawable.hdfc_bank);
                break;
            case 5:
                holder.bankImageView.setImageResource(R.drawable.citi_bank);
                break;
            case 6:
                holder.bankImageView.setImageResource(R.drawable.axis_bank);
                break;
            case 7:
                holder.bankImageView.setImageResource(R.drawable.kotak_bank);
                break;
            case 8:
                holder.bankImageView.setImageResource(R.drawable.yes_bank);
                break;
            case 9:
                holder.bankImageView.setImageResource(R.drawable.punjab_national_bank);
                break;
            case 10:
                holder.bankImageView.setImageResource(R.drawable.dena_bank);
                break;
            case 11:
                holder.bankImageView.setImageResource(R.drawable.canara_bank);
                break;
            case 12:
                holder.bankImageView.setImageResource(R.drawable.bank_of_india);
                break;
            case 13:
                holder.bankImageView.setImageResource(R.drawable.corporation_bank);
                break;
            case 14:
                holder.bankImageView.setImageResource(R.drawable.union_bank_of_india);
                break;
            case 15:
                holder.bankImageView.setImageResource(R.drawable.uco_bank);
                break;
            case 16:
                holder.bankImageView.setImageResource(R.drawable.vijaya_bank);
                break;
            case 17:
                holder.bankImageView.setImageResource(R.drawable.south_indian_bank);
                break;
            case 18:
                holder.bankImageView.setImageResource(R.drawable.american_express);
                break;
            case 19:
                holder.bankImageView.setImageResource(R.drawable.hsbc_bank);
                break;
            case 20:
                holder.bankImageView.setImageResource(R.drawable.federal_bank);
                break;
            case 22:
                holder.bankImageView.setImageResource(R.drawable.ing_bank);
                break;
            case 23:
                holder.bankImageView.setImageResource(R.drawable.karur_vysya_bank);
                break;
            case 24:
                holder.bankImageView.setImageResource(R.drawable.abn_amro);
                break;
            case 25:
                holder.bankImageView.setImageResource(R.drawable.allhabad_bank);
                break;
            case 26:
                holder.bankImageView.setImageResource(R.drawable.andhra_bank);
                break;
            case 27:
                holder.bankImageView.setImageResource(R.drawable.anz_bank);
                break;
            case 28:
                holder.bankImageView.setImageResource(R.drawable.bank_of_maharashtra);
                break;
            case 29:
                holder.bankImageView.setImageResource(R.drawable.barclays_bank);
                break;
            case 31:
                holder.bankImageView.setImageResource(R.drawable.bharatiya_mahila_bank);
                break;
            case 32:
                holder.bankImageView.setImageResource(R.drawable.punjab_and_sind_bank);
                break;
            case 33:
                holder.bankImageView.setImageResource(R.drawable.cashnet_bank);
                break;
            case 34:
                holder.bankImageView.setImageResource(R.drawable.saraswat_bank);
                break;
            case 36:
                holder.bankImageView.setImageResource(R.drawable.standard_chartered_bank);
                break;
            case 37:
                holder.bankImageView.setImageResource(R.drawable.state_bank_of_bikaner_and_jaipur);
                break;
            case 38:
                holder.bankImageView.setImageResource(R.drawable.deutsche_bank);
                break;
            case 39:
                holder.bankImageView.setImageResource(R.drawable.state_bank_of_travancore);
                break;
            case 40:
                holder.bankImageView.setImageResource(R.drawable.syndicate_bank);
                break;
            case 42:
                holder.bankImageView.setImageResource(R.drawable.united_bank_of_india);
                break;
            case 43:
                holder.bankImageView.setImageResource(R.drawable.karnataka_bank);
                break;
            default:
                holder.bankImageView.setImageDrawable(null);
                break;
        }
    }


    /**
     * Caches the row's subviews so binding does not repeat view lookups each time a holder is
     * reused.
     */
    static class BankViewHolder extends RecyclerView.ViewHolder {

        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        public TextView bankNameView;
        public ImageView bankImageView;
        /**
         * Package-private because only the adapter uses it, as the click target that covers the
         * whole row.
         */
        LinearLayout mainLayout;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        BankViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            // These ids must exist in item_bank_list_adapter. Otherwise findViewById returns null
            // and the first setText, setImageResource or setOnClickListener call in
            // onBindViewHolder throws.
            bankNameView = (TextView) itemView.findViewById(R.id.textView1);
            bankImageView = (ImageView) itemView.findViewById(R.id.imageView1);
            mainLayout = (LinearLayout) itemView.findViewById(R.id.main);
        }
    }

    /**
     * RecyclerView calls this only when it has no recycled holder to reuse, so the work here runs
     * once per visible row rather than once per bind.
     */
    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Usually involves inflating a layout from XML and returning the holder
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflate the custom layout
        View rowView = inflater.inflate(R.layout.item_bank_list_adapter, parent, false);

        // Return a new holder instance
        return new BankViewHolder(rowView);
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the shared list, so an empty list shows no rows and
        // never calls onBindViewHolder.
        return banks.size();
    }

    // Returns the row ID of the item at position in the adapter.
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a slot, not a bank. After a reorder, a different
        // bank has the same id.
        return position;
    }

}
