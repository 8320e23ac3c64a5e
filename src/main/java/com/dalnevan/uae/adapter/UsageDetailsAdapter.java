/*
 * Shows the detail rows of one usage category in a RecyclerView with four row kinds: data,
 * calls/SMS, a load-more shimmer and a no-usage placeholder. setDetails stores the category and
 * the list together and rebinds everything. getItemViewType derives the row kind from the list
 * state first, then the element, then the category. onCreateViewHolder inflates the layout for
 * that kind, and onBindViewHolder dispatches by holder class. Data and calls/SMS rows pass the
 * category and the UsageDetails to their custom views, which do the rendering.
 */
package com.dalnevan.uae.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.UsageDetails;
import com.dalnevan.uae.model.enums.UsageCategory;
import com.dalnevan.uae.view.UsageDetailsCallsSMSView;
import com.dalnevan.uae.view.UsageDetailsDataView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.List;

/**
 * Shows usage detail rows for a single UsageCategory. A null element in the list stands for the
 * load-more row, and an empty list shows one no-usage row.
 */
public class UsageDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Properties
    private List<UsageDetails> details;
    /**
     * Null until setDetails is called. getItemViewType switches on it for every non-null element,
     * so it must be set together with the list.
     */
    private UsageCategory detailsType;

    //=============================================================================================
    // Adapter configuration
    //=============================================================================================

    @Override
    public int getItemCount() {
        // Null means nothing loaded yet, so there are zero rows. An empty list means loaded with
        // no usage, so there is one placeholder row. Otherwise there is one row per element: [a,
        // b, null] gives three rows, the last of them a load-more row.
        if (this.details == null) return 0;
        if (this.details.isEmpty()) return 1;
        return this.details.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first, because position 0 of an empty list has no element to read.
        if (this.details == null || this.details.isEmpty()) return ViewType.VIEW_TYPE_NO_USAGE;
        // A null element is the load-more marker, whatever the category.
        if (this.details.get(position) == null) return ViewType.VIEW_TYPE_LOAD_MORE;
        // Both data categories use the data row, and the three voice and three SMS categories
        // share the calls/SMS row.
        switch (this.detailsType) {
            case DATA:
            case DATA_ROAMING:
                return ViewType.VIEW_TYPE_DATA;
            case VOICE_LOCAL:
            case VOICE_ROAMING:
            case VOICE_INTERNATIONAL:
            case SMS_LOCAL:
            case SMS_INTERNATIONAL:
            case SMS_ROAMING:
                return ViewType.VIEW_TYPE_CALLS_SMS;
        }
        // Any other category falls back to the placeholder, so its non-null elements show as
        // no-usage rows.
        return ViewType.VIEW_TYPE_NO_USAGE;
    }

    /**
     * Sets the details to display and refreshes all UI.
     */
    public void setDetails(UsageCategory detailsType, List<UsageDetails> details) {
        // Both fields are set before the refresh, so rebinding sees a matching category and list.
        this.detailsType = detailsType;
        this.details = details;
        // Every row is rebuilt, since row kinds can all change at once when the category switches.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch follows the holder created for this position's view type. Placeholder and
        // load-more rows read no element, so the single row of an empty list never indexes into
        // details.
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bind(this.details.get(position));
        } else if (holder instanceof CallsSMSViewHolder) {
            ((CallsSMSViewHolder) holder).bind(this.detailsType, this.details.get(position));
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bind();
        } else if (holder instanceof LoadMoreViewHolder) {
            ((LoadMoreViewHolder) holder).startShimmer();
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type maps to one layout. The default branch covers VIEW_TYPE_NO_USAGE and any
        // unknown value, so every type yields a holder.
        switch (viewType) {
            case ViewType.VIEW_TYPE_CALLS_SMS:
                LayoutInflater callsSMSViewHolderInflater = LayoutInflater.from(parent.getContext());
                View callsSMSViewHolderView = callsSMSViewHolderInflater.inflate(R.layout.list_item_usage_details_calls_sms, parent, false);
                return new CallsSMSViewHolder(callsSMSViewHolderView);
            case ViewType.VIEW_TYPE_DATA:
                LayoutInflater dataViewHolderInflater = LayoutInflater.from(parent.getContext());
                View dataViewHolderView = dataViewHolderInflater.inflate(R.layout.list_item_usage_details_data, parent, false);
                return new DataViewHolder(dataViewHolderView);
            case ViewType.VIEW_TYPE_LOAD_MORE:
                LayoutInflater loadMoreViewHolderInflater = LayoutInflater.from(parent.getContext());
                View loadMoreViewHolderView = loadMoreViewHolderInflater.inflate(R.layout.list_item_usage_details_load_more, parent, false);
                // This layout is inflated for null elements; its shimmer starts only in
                // onBindViewHolder.
                return new LoadMoreViewHolder(loadMoreViewHolderView);
            default:
                LayoutInflater emptyViewHolderInflater = LayoutInflater.from(parent.getContext());
                View emptyViewHolderView = emptyViewHolderInflater.inflate(R.layout.list_item_no_usage, parent, false);
                return new EmptyViewHolder(emptyViewHolderView);
        }
    }

    //=============================================================================================
    // View type constants
    //=============================================================================================

    private static final class ViewType {
        /**
         * Distinct ids that RecyclerView uses to pool and reuse holders for each row kind; only
         * their inequality matters.
         */
        public static final int VIEW_TYPE_CALLS_SMS = 12288;
        public static final int VIEW_TYPE_DATA = 8192;
        public static final int VIEW_TYPE_LOAD_MORE = 20480;
        public static final int VIEW_TYPE_NO_USAGE = 16384;
    }

    //=============================================================================================
    // Data view holder
    //=============================================================================================

    /**
     * View holder for data type usage item.
     */
    class DataViewHolder extends RecyclerView.ViewHolder {

        // UI references
        @BindView(R.id.view_usage_details_data)
        protected UsageDetailsDataView usageDetailsDataView;

        //=========================================================================================
        // Initialization
        //=========================================================================================

        DataViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills usageDetailsDataView from itemView before bind can use it.
            ButterKnife.bind(this, itemView);
        }

        //=========================================================================================
        // Other methods
        //=========================================================================================

        public void bind(UsageDetails details) {
            // Reads the adapter's current detailsType instead of taking it as a parameter, unlike
            // CallsSMSViewHolder.bind; both get the same value.
            this.usageDetailsDataView.bindDetails(detailsType, details);
        }
    }

    //=============================================================================================
    // CallsSMS view holder
    //=============================================================================================

    /**
     * View holder for calls and sms type usage item.
     */
    class CallsSMSViewHolder extends RecyclerView.ViewHolder {

        // UI references
        @BindView(R.id.view_usage_details_calls_sms)
        protected UsageDetailsCallsSMSView usageDetailsCallsSMSView;

        //=========================================================================================
        // Initialization
        //=========================================================================================

        CallsSMSViewHolder(@NonNull View itemView) {
            super(itemView);
            // Resolves usageDetailsCallsSMSView before any bind call.
            ButterKnife.bind(this, itemView);
        }

        //=========================================================================================
        // Other methods
        //=========================================================================================

        public void bind(UsageCategory detailsType, UsageDetails details) {
            // The category is passed on every bind because a recycled holder may have shown rows
            // of another category before setDetails changed it.
            this.usageDetailsCallsSMSView.bindCallDetails(detailsType, details);
        }
    }

    //=============================================================================================
    // Empty view holder
    //=============================================================================================

    /**
     * View holder for empty item.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {

        //=========================================================================================
        // Initialization
        //=========================================================================================

        EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The placeholder layout stays static: binding and the empty bind() leave it as it was
            // inflated.
            ButterKnife.bind(this, itemView);
        }

        //=========================================================================================
        // Other methods
        //=========================================================================================

        public void bind() {

        }
    }

    //=============================================================================================
    // LoadMore view holder
    //=============================================================================================

    /**
     * View holder for load more item.
     */
    class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        // UI references
        @BindView(R.id.layout_shimmer)
        ShimmerLayout shimmerLayout;

        //=========================================================================================
        // Initialization
        //=========================================================================================

        LoadMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        //=========================================================================================
        // Other methods
        //=========================================================================================

        public void startShimmer() {
            // Called on each bind, so a reused load-more row restarts its animation when it
            // scrolls back into view.
            this.shimmerLayout.startShimmerAnimation();
        }
    }
}
