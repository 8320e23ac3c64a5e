/*
 * Feeds a list of carrier name strings to a list view, one text row per entry. getView inflates
 * list_item_carrier only when no recycled row is given. It keeps the row's title TextView in a
 * CarrierViewHolder stored as the view tag, and on every call resets the row background and text.
 */
package com.dalnevan.uae.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalnevan.uae.R;

import java.util.List;

public class CarrierAdapter extends BaseAdapter {

    private Context context;
    private List<String> carriers;
    private LayoutInflater inflater;

    public CarrierAdapter(Context context, List<String> carriers) {
        this.context = context;
        this.carriers = carriers;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return carriers.size();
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
        CarrierViewHolder holder;
        String carrierString = carriers.get(position);

        if (view == null) {
            holder = new CarrierViewHolder();
            view = inflater.inflate(R.layout.list_item_carrier, null);
            holder.title = (TextView) view.findViewById(R.id.row_title);
            view.setTag(holder);
        } else {
            holder = (CarrierViewHolder) view.getTag();
        }

        // Rows are recycled, so the stripe is set on every bind: even positions get WHITE and odd
        // ones TRANS, e.g. position 3 gives 3 % 2 = 1 and so TRANS.
        view.setBackgroundColor(ContextCompat.getColor(context, position % 2 == 0 ? R.color.WHITE : R.color.TRANS));

        holder.title.setText(carrierString);

        return view;
    }

    static class CarrierViewHolder {
        public TextView title;
    }
}
