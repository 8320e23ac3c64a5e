/*
 * Binds a list of Country objects to list rows that show a flag and a title, plus a dial code
 * unless showNationality is set. getView reuses rows through a ViewHolder kept in each row's tag.
 * It looks up a missing flag once from the country code and stores it back on the Country, then
 * colours the row by its position and fills in the text.
 */
package com.dalnevan.uae.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.Country;
import com.dalnevan.uae.util.CountryListType;

import java.util.List;

public class CountryAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference, not copied: getView writes resolved flag ids into these same Country
     * objects.
     */
    private List<Country> countries;
    private boolean showNationality;

    public CountryAdapter(Context context, List<Country> countries, boolean showNationality) {
        this.context = context;
        this.countries = countries;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showNationality = showNationality;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Country country = countries.get(position);

        ViewHolder holder;

        // A new row looks up its three child views once and caches them in a ViewHolder set as its
        // tag; a recycled row reads that holder back instead.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_country, null);

            holder.titleView = convertView.findViewById(R.id.row_title);
            holder.iconView = convertView.findViewById(R.id.row_icon);
            holder.codeView = convertView.findViewById(R.id.label_code);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // -1 marks a flag that is not yet resolved; the looked-up id is stored on the Country, so
        // a later bind of the same country skips the lookup.
        if (country.getFlag() == -1) {
            country.setFlag(CountryListType.getCountryFlagResIdByName(context, country.getCode()));
        }

        // Positions 0, 2 and 4 get dialog_country_rows and odd positions get TRANS; the colour is
        // set on every bind because a recycled row keeps its old one.
        convertView.setBackgroundColor(ContextCompat.getColor(context, position % 2 == 0 ? R.color.dialog_country_rows : R.color.TRANS));

        holder.iconView.setImageResource(country.getFlag());

        if(showNationality){
            holder.titleView.setText(country.getNationality());
        }else{
            holder.titleView.setText(country.getName());
            holder.codeView.setText(country.getDialCode());
        }


        return convertView;
    }

    static class ViewHolder {
        public TextView titleView, codeView;
        public ImageView iconView;
    }
}
