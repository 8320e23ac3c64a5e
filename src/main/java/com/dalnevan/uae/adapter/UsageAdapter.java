/*
 * Lists usage entries for one DatePeriod in a RecyclerView that mixes separator rows and usage
 * rows. getItemViewType picks the row kind from each entry's isSeparator flag, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder dispatches by holder class. Usage rows show a
 * title, one or two values, a bar or line chart chosen by point count, a placeholder for empty
 * charts, and an expand icon driven by the adapter-wide expanded flag. Taps on usage rows report
 * the entry and the period to the listener.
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
import com.dalnevan.uae.model.ChartItem;
import com.dalnevan.uae.model.UsageEntry;
import com.dalnevan.uae.model.enums.DatePeriod;
import com.dalnevan.uae.view.PriceTextView;
import com.dalnevan.uae.view.VirginBarChart;
import com.dalnevan.uae.view.VirginLineChart;

import java.util.List;

public class UsageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Item types
    private static final int ITEM_TYPE_USAGE = 10190;
    /**
     * Two distinct view-type ids; only their inequality matters to RecyclerView.
     */
    private static final int ITEM_TYPE_SEPARATOR = 10213;

    // Listener
    private UsageItemClickListener listener;

    // Properties
    private DatePeriod entryType;
    /**
     * The inner holders read entries, entryType, expanded and listener directly from this adapter.
     * This class has no setter for entries, so the list given to the constructor stays in use.
     */
    private List<UsageEntry> entries;
    /**
     * Starts false, which hides the expand icon on every row until setExpanded(true) is called.
     */
    private boolean expanded;

    //=============================================================================================
    // Initialization
    //=============================================================================================

    public UsageAdapter(UsageItemClickListener listener, DatePeriod entryType, List<UsageEntry> entries) {
        super();
        this.listener = listener;
        this.entryType = entryType;
        this.entries = entries;
    }

    //=============================================================================================
    // Adapter configuration
    //=============================================================================================

    @Override
    public int getItemCount() {
        // A null list yields no rows, so getItemViewType and the bind calls are never reached.
        return this.entries == null ? 0 : this.entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (this.entries.get(position).isSeparator()) return ITEM_TYPE_SEPARATOR;
        return ITEM_TYPE_USAGE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class. The holder was created from getItemViewType's result for
        // this position, so the class and the entry kind agree.
        if (holder instanceof UsageViewHolder) {
            ((UsageViewHolder) holder).bind(this.entries.get(position));
        } else if (holder instanceof SeparatorViewHolder) {
            ((SeparatorViewHolder) holder).bind(this.entries.get(position));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than the separator id falls through to a usage row.
        if (viewType != ITEM_TYPE_SEPARATOR) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.list_item_usage, parent, false);
            UsageViewHolder usageViewHolder = new UsageViewHolder(itemView);
            return usageViewHolder;
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.list_item_usage_separator, parent, false);
            SeparatorViewHolder separatorViewHolder = new SeparatorViewHolder(itemView);
            return separatorViewHolder;
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // A full refresh, so every visible usage row rebinds and re-reads expanded for its expand
        // icon.
        this.notifyDataSetChanged();
    }

    //=============================================================================================
    // Usage view holder
    //=============================================================================================

    /**
     * View holder for usage item.
     */
    class UsageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // UI references
        @BindView(R.id.virgin_bar_chart)
        protected VirginBarChart barChart;
        @BindView(R.id.virgin_line_chart)
        protected VirginLineChart lineChart;
        @BindView(R.id.label_title)
        protected TextView titleLabel;
        @BindView(R.id.label_usage_value)
        protected PriceTextView usageValueLabel;
        @BindView(R.id.label_usage_second_value)
        protected PriceTextView secondaryUsageValueLabel;
        @BindView(R.id.img_expand)
        protected ImageView expandImage;
        @BindView(R.id.container_spider_web)
        protected View spiderWebContainer;

        //=========================================================================================
        // Initialization
        //=========================================================================================

        UsageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself handles taps on the whole row; see onClick.
            itemView.setOnClickListener(this);
        }

        //=========================================================================================
        // Other methods
        //=========================================================================================

        void bind(UsageEntry entry) {
            // A null entry or a null type returns before any view is touched, leaving the row as
            // it was last bound.
            if (entry == null || entry.getType() == null) return;
            this.titleLabel.setText(entry.getType().getTitleResId());
            this.usageValueLabel.setValue(entry.getValueFormatted(this.usageValueLabel.getContext()));
            // The secondary label is shown only when there is a secondary entry. Otherwise it is
            // set to GONE, so it takes no space.
            if (entry.getSecondaryEntry() != null) {
                this.secondaryUsageValueLabel.setValue(entry.getSecondaryEntry().getValueFormatted());
                this.secondaryUsageValueLabel.setPrimaryUnit(entry.getSecondaryEntry().getUnitFormatted());
                this.secondaryUsageValueLabel.setVisibility(View.VISIBLE);
            } else {
                this.secondaryUsageValueLabel.setVisibility(View.GONE);
            }
            // The placeholder appears when the chart has no points or no positive value. The chart
            // below is still bound either way.
            if (this.isChartEmpty(entry.getChartData())) {
                this.spiderWebContainer.setVisibility(View.VISIBLE);
            } else {
                this.spiderWebContainer.setVisibility(View.GONE);
            }
            // More than 30 points switch to the line chart: 31 daily values go to lineChart, while
            // 30 or fewer go to barChart. The chart not in use is INVISIBLE, not GONE, so it still
            // reserves its layout space.
            if (entry.getChartData() != null && entry.getChartData().size() > 30) {
                this.barChart.setVisibility(View.INVISIBLE);
                this.lineChart.setVisibility(View.VISIBLE);
                this.lineChart.bind(entry, entryType);
            } else {
                this.lineChart.setVisibility(View.INVISIBLE);
                this.barChart.setVisibility(View.VISIBLE);
                this.barChart.setUsageData(entry, entryType);
            }
            this.expandImage.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * Returns true for null, for an empty list, or when every value is at or below zero. For
         * example, values 0, 0, 2.5 return false at the third item, while 0, -1 return true.
         */
        private boolean isChartEmpty(List<ChartItem> chartData) {
            if (chartData == null || chartData.isEmpty()) {
                return true;
            }
            for (int i = 0; i < chartData.size(); i++) {
                float value = chartData.get(i).getValue();
                if (value > 0.0f) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is NO_POSITION while the row is being removed or a layout update
            // is pending. The check keeps the lookup from indexing entries at -1.
            if (listener != null && this.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onUsageItemClick(entryType, entries.get(this.getAdapterPosition()));
            }
        }
    }

    //=============================================================================================
    // Separator view holder
    //=============================================================================================

    /**
     * View holder for separator item.
     */
    class SeparatorViewHolder extends RecyclerView.ViewHolder {

        // UI references
        @BindView(R.id.label_title)
        protected TextView titleLabel;

        //=========================================================================================
        // Initialization
        //=========================================================================================

        SeparatorViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        //=========================================================================================
        // Other methods
        //=========================================================================================

        void bind(UsageEntry entry) {
            // The entry is non-null here, because getItemViewType already called isSeparator on it
            // to choose this holder.
            this.titleLabel.setText(entry.getSeparatorTitle());
        }
    }

    //=============================================================================================
    // Listener
    //=============================================================================================

    /**
     * Listener interface for usage adapter.
     */
    public interface UsageItemClickListener {
        /**
         * Handles click on a usage item in the list.
         */
        void onUsageItemClick(DatePeriod entryType, UsageEntry entry);
    }
}
