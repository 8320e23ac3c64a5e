/*
 * Feeds a RecyclerView with compact country rows, each showing a flag and a name. setCountries
 * swaps in the caller's list and forces a full rebind. RecyclerView then asks getItemCount,
 * creates holders from the small country layout, and calls onBindViewHolder, which hands the
 * Country at that index to the holder. The holder resolves a missing flag resource once and caches
 * it on the Country itself.
 */
package com.dalnevan.uae.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.Country;
import com.dalnevan.uae.util.CountryListType;

import java.util.ArrayList;

public class UnlimitedInternationalBoosterCountriesRecyclerAdapter extends RecyclerView.Adapter<UnlimitedInternationalBoosterCountriesRecyclerAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes later show only after another
     * setCountries or notify call. Null means no rows.
     */
    private ArrayList<Country> countries;

    @Override
    public int getItemCount() {
        return countries != null ? countries.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position, countries.get(position));
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.list_item_country_small, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    /**
     * Update the list of countries and refresh all UI.
     */
    public void setCountries(ArrayList<Country> countries) {
        this.countries = countries;
        // A full refresh, because the new list may differ in any row and no per-item diff is
        // computed.
        this.notifyDataSetChanged();
    }

    //=============================================================================================
    // View Holder
    //=============================================================================================

    static class ViewHolder extends RecyclerView.ViewHolder {

        // UI references
        @BindView(R.id.img_icon)
        protected ImageView flagIconImage;
        @BindView(R.id.label_name)
        protected TextView countryNameLabel;

        //=========================================================================================
        // Initialization
        //=========================================================================================

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills flagIconImage and countryNameLabel from itemView; this must run before bind()
            // touches them.
            ButterKnife.bind(this, itemView);
        }

        //=========================================================================================
        // Other methods
        //=========================================================================================

        protected int position;
        protected Country country;

        public void bind(int position, Country country) {
            this.position = position;
            this.country = country;

            // Flag icon
            if (this.country.getFlag() == -1) {
                this.country.setFlag(CountryListType.getCountryFlagResIdByName(itemView.getContext(), this.country.getCode()));
            }
            this.flagIconImage.setImageResource(this.country.getFlag());

            // Name
            this.countryNameLabel.setText(this.country.getName());
        }
    }
}
