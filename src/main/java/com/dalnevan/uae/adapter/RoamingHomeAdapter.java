/*
 * Feeds a RecyclerView with roaming home entries: each entry's class picks a view type, the view
 * type picks the layout and holder, and binding hands the entry and the shared interaction
 * listener to the custom view inside that holder. The entry list is held by reference and replaced
 * whole through setItems, which redraws every row; until the first non-null list arrives the
 * adapter reports no rows. The listener given at construction is shared by all holders and carries
 * user actions from the custom views back to the caller.
 */
package com.dalnevan.uae.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.ui.home.roamingpage.RoamingHomeFragment;
import com.dalnevan.uae.view.UserPacksRoamingHomeView;
import com.dalnevan.uae.view.UserPacksRoamingPassHomeView;

import java.util.ArrayList;

public class RoamingHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Callbacks that the custom row views invoke; the adapter itself calls none of them and only
     * passes the object on to each bound view.
     */
    public interface OnInteractionListener {
        void onBuyRoamingPlan(@NonNull PlanType planType);
        void onAddRoaming(@NonNull PlanType planType);
        void onRoamingActivateNowClicked(@NonNull PlanDetails subTypePlanModel);
        void onExpiryDateClicked(@NonNull PlanDetails subTypePlanModel);
        void onRoamingEditDateClicked(@NonNull PlanDetails subTypePlanModel);
        void onDismissRoamingPayment(int expiryCounter);
        void onRetryFailedRoamingPayment(int expiryCounter);
        void onInternationalRatesClick();
        void onReactivatePlan();
        void onActivatePlan(@NonNull PlanType planType);
    }

    /**
     * These are final fields set to constants, so the switch in onCreateViewHolder can use them as
     * case labels.
     */
    protected final int typeWidget = 1;
    protected final int typePass = 2;
    protected OnInteractionListener listener;
    protected ArrayList<RoamingHomeFragment.HomeEntry> items;

    public RoamingHomeAdapter(OnInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Entries of any other kind map to type 0, which has no view holder
        int result = 0;

        RoamingHomeFragment.HomeEntry item = getItem(position);

        if (item instanceof RoamingHomeFragment.PlanEntry) {
            result = typeWidget;
        } else if (item instanceof RoamingHomeFragment.RoamingPassEntry) {
            result = typePass;
        }

        return result;
    }

    protected @NonNull
    RoamingHomeFragment.HomeEntry getItem(int position) {
        return items.get(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(ArrayList<RoamingHomeFragment.HomeEntry> dataSource) {
        // A null list is ignored, so the previous list and its rows stay in place.
        if (dataSource != null) {
            items = dataSource;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RoamingHomeFragment.HomeEntry item = getItem(position);

        // The casts hold because the holder's type came from getItemViewType on an entry of the
        // same class, e.g. a PlanEntry gives type 1 and so was given a ViewHolderRoamingWidget.
        if (holder instanceof ViewHolderRoamingWidget) {
            ((ViewHolderRoamingWidget) holder).bind((RoamingHomeFragment.PlanEntry)item);
        } else if (holder instanceof ViewHolderRoamingPassWidget) {
            ((ViewHolderRoamingPassWidget) holder).bind((RoamingHomeFragment.RoamingPassEntry)item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case typeWidget:
                // Both layouts must contain a view with id view_roaming, since each holder's
                // generated binding looks it up by that id.
                result = new ViewHolderRoamingWidget(inflater.inflate(R.layout.view_home_roaming, parent, false));
                break;
            case typePass:
                result = new ViewHolderRoamingPassWidget(inflater.inflate(R.layout.view_home_roaming_pass, parent, false));
                break;
            default:
                result = null;
        }

        return result;
    }

    class ViewHolderRoamingWidget extends RecyclerView.ViewHolder {
        @BindView(R.id.view_roaming)
        protected UserPacksRoamingHomeView roamingHomeView;

        public ViewHolderRoamingWidget(@NonNull View itemView) {
            super(itemView);
            // Fills roamingHomeView through the generated binding, which throws if the row has no
            // view_roaming of the expected type.
            ButterKnife.bind(this, itemView);
        }

        public void bind(@NonNull RoamingHomeFragment.PlanEntry item) {
            // Reads the adapter's listener field on every bind, so a recycled holder always passes
            // on the listener the adapter holds at bind time.
            roamingHomeView.setOnHomeAdapterInteractionListener(listener);
            roamingHomeView.setRoamingData(item);
        }
    }

    class ViewHolderRoamingPassWidget extends RecyclerView.ViewHolder {
        @BindView(R.id.view_roaming)
        protected UserPacksRoamingPassHomeView roamingHomeView;

        public ViewHolderRoamingPassWidget(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(@NonNull RoamingHomeFragment.RoamingPassEntry pass) {
            roamingHomeView.setOnHomeAdapterInteractionListener(listener);
            // Pass rows are filled through bindState, while plan rows use setRoamingData.
            roamingHomeView.bindState(pass);
        }
    }
}
