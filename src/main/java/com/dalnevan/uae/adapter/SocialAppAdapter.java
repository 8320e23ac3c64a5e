/*
 * Lists SocialApp entries with a title and an icon that Picasso loads from a link. getView
 * inflates list_item only when no row is recycled, keeps the views in a SocialAppViewHolder set as
 * the tag, and on each bind resets the stripe, title and icon. getItem and getItemId give the
 * entry and its position.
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

import com.squareup.picasso.Picasso;
import com.dalnevan.uae.R;
import com.dalnevan.uae.model.SocialApp;

import java.util.List;

public class SocialAppAdapter extends BaseAdapter {

    private Context context;
    private List<SocialApp> socialApps;
    private LayoutInflater inflater;

    public SocialAppAdapter(Context context, List<SocialApp> socialApps) {
        this.context = context;
        this.socialApps = socialApps;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return socialApps.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public SocialApp getItem(int position) {
        // Returns null when the list is null; otherwise List.get throws for a position out of
        // range.
        return socialApps != null ? socialApps.get(position) : null;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SocialAppViewHolder holder;
        SocialApp app = getItem(position);

        if (view == null) {
            holder = new SocialAppViewHolder();
            view = inflater.inflate(R.layout.list_item, null);
            holder.title = (TextView) view.findViewById(R.id.row_title);
            holder.icon = (ImageView) view.findViewById(R.id.row_icon);
            view.setTag(holder);
        } else {
            holder = (SocialAppViewHolder) view.getTag();
        }

        // Even positions get WHITE_FOG and odd ones WHITE, e.g. position 2 is WHITE_FOG; it is set
        // each bind because rows are recycled.
        view.setBackgroundColor(ContextCompat.getColor(context, position % 2 == 0 ? R.color.WHITE_FOG : R.color.WHITE));

        holder.title.setText(app.getTitle());
        // The gray placeholder shows while loading and also when the load fails, so a recycled row
        // does not keep the prior app's icon.
        Picasso
                .get()
                .load(app.getIconLink())
                .placeholder(R.drawable.img_gray_placeholder)
                .error(R.drawable.img_gray_placeholder)
                .into(holder.icon);

        return view;
    }

    static class SocialAppViewHolder {
        public TextView title;
        public ImageView icon;
    }
}
