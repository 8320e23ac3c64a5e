/*
 * Lists countries with flag, name and dial code, using a light or dark row layout chosen once in
 * the constructor. Taps are passed to an ItemClickListener along with the row position and
 * country. setCountries swaps the whole list and refreshes the view; before it is called the list
 * is null and the adapter reports zero rows. A bind may fill in a missing flag resource on the
 * Country itself, so the lookup runs once per country object.
 */
package com.dalnevan.uae.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.Country;
import com.dalnevan.uae.util.CountryListType;

import java.util.ArrayList;

import invitation.ItemClickListener;

public class CountryRecyclerAdapter extends RecyclerView.Adapter<CountryRecyclerAdapter.ViewHolder>
{
    protected ItemClickListener<Country> itemClickListener;
    protected ArrayList<Country> countries;
    protected boolean darkMode;

    public CountryRecyclerAdapter(ItemClickListener<Country> itemClickListener, boolean darkMode)
    {
        this.itemClickListener = itemClickListener;
        this.darkMode = darkMode;
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty, so no row is bound before setCountries supplies data.
        return countries != null ? countries.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        holder.bind(position, countries.get(position));
    }

    @Override
    public CountryRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(darkMode ? R.layout.list_item_country_with_code_dark : R.layout.list_item_country_with_code, parent, false));
    }

    public void setCountries(ArrayList<Country> countries)
    {
        // The list is kept by reference; after later changes to it, the caller must notify the
        // adapter again.
        this.countries = countries;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        @BindView(R.id.row_icon)
        protected ImageView flag;
        @BindView(R.id.row_title)
        protected TextView countryName;
        @BindView(R.id.row_subtitle)
        protected TextView countryCode;
        protected Country country;
        protected int position;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(int position, Country country)
        {
            this.position = position;
            this.country = country;
            // A value of -1 marks a flag that has not been looked up yet. The id found is written
            // back to the country, so later binds skip the lookup.
            if (country.getFlag() == -1)
            {
                country.setFlag(CountryListType.getCountryFlagResIdByName(itemView.getContext(), country.getCode()));
            }

            flag.setImageResource(country.getFlag());
            countryName.setText(country.getName());
            // The dial code is placed into the label_country_code_parentheses string resource.
            countryCode.setText(itemView.getContext().getString(R.string.label_country_code_parentheses, country.getDialCode()));
            // Rows alternate background by position parity: positions 0 and 2 get the even color
            // and position 1 the odd one. Both branches set a background, so a recycled row never
            // keeps the color from its previous position.
            if (darkMode)
            {
                itemView.setBackgroundResource(position % 2 == 0 ? R.color.bg_list_item_country_dark_even : R.color.bg_list_item_country_dark_odd);
            }
            else
            {
                itemView.setBackgroundResource(position % 2 == 0 ? R.color.WHITE_40 : R.color.TRANS);
            }
        }

        @Override
        public void onClick(View view)
        {
            // The null check covers clicks that arrive before any bind. The position reported is
            // the one from the last bind.
            if (country != null && itemClickListener != null)
            {
                itemClickListener.onItemClick(position, country);
            }
        }
    }
}
