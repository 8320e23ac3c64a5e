/*
 * Shows the apps that can handle a share intent in a RecyclerView, each with its label and icon,
 * and reports a tapped entry to an optional listener. The app list is queried once in the
 * constructor and not refreshed. onCreateViewHolder inflates a row, the holder binds its views
 * with ButterKnife, and onBindViewHolder passes the ResolveInfo at that position to bind.
 */
package com.dalnevan.uae.adapter;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.util.IntentHelper;

import java.util.List;

public class VirginIntentChooserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ChooserItemClickListener listener;
    private List<android.content.pm.ResolveInfo> resolveInfos;
    private Context context;

    public VirginIntentChooserAdapter(Context context) {
        this.context = context;
        // Asks the package manager, with no flags, for activities matching the share intent built
        // from an empty string.
        resolveInfos = context.getPackageManager().queryIntentActivities(IntentHelper.createShareIntent(""), 0);
    }

    @Override
    public int getItemCount() {
        return resolveInfos == null ? 0 : resolveInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VirginIntentChooserViewHolder) holder).bind(resolveInfos.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VirginIntentChooserViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_virgin_intent_chooser, parent, false));
    }

    public void setListener(ChooserItemClickListener listener) {
        this.listener = listener;
    }

    public interface ChooserItemClickListener {
        void onVirginChooserItemClick(android.content.pm.ResolveInfo resolveInfo);
    }

    /**
     * An inner class so that bind and onClick can read the adapter's context, listener and
     * resolveInfos.
     */
    class VirginIntentChooserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.label_app_name)
        protected TextView appNameLabel;

        @BindView(R.id.img_app_icon)
        protected ImageView appIconImg;

        public VirginIntentChooserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(android.content.pm.ResolveInfo resolveInfo) {
            // The label and icon are loaded from the package manager on every bind.
            appNameLabel.setText(resolveInfo.loadLabel(context.getPackageManager()).toString());
            appIconImg.setImageDrawable(resolveInfo.loadIcon(context.getPackageManager()));
        }

        @Override
        public void onClick(View view) {
            // With no listener set, clicks are ignored; otherwise the ResolveInfo at the holder's
            // current adapter position is passed on.
            if (listener != null) {
                listener.onVirginChooserItemClick(resolveInfos.get(getAdapterPosition()));
            }
        }
    }
}
