/*
 * Lists City objects by name in a list view, one row per city. getView inflates list_item_country
 * only when no row is recycled, keeps the title and icon views in a CityViewHolder set as the tag,
 * and on each call resets the stripe, the icon and the text.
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
import com.dalnevan.uae.model.City;

import java.util.List;

public class CityAdapter extends BaseAdapter {

    private Context context;
    private List<City> cities;
    private LayoutInflater inflater;

    public CityAdapter(Context context, List<City> cities) {
        this.context = context;
        this.cities = cities;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CityViewHolder holder;
        City city = cities.get(position);

        if (view == null) {
            holder = new CityViewHolder();
            view = inflater.inflate(R.layout.list_item_country, null);
            holder.title = (TextView) view.findViewById(R.id.row_title);
            holder.icon = (ImageView) view.findViewById(R.id.row_icon);
            view.setTag(holder);
        } else {
            holder = (CityViewHolder) view.getTag();
        }

        // Set on every bind because rows are recycled: even positions get GRAY_25 and odd ones
        // TRANS, so position 4 is GRAY_25 and position 5 is TRANS.
        view.setBackgroundColor(ContextCompat.getColor(context, position % 2 == 0 ? R.color.GRAY_25 : R.color.TRANS));

        // The row layout has an icon, which this list hides on each bind so no city row shows it.
        holder.icon.setVisibility(View.GONE);
        holder.title.setText(city.getName());

        return view;
    }

    static class CityViewHolder {
        public TextView title;
        public ImageView icon;
    }
}
