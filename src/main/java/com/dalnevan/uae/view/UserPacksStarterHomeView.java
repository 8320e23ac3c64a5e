/*
 * Inflates a layout holding three UserPackDetailsStarterView children and fills them from a
 * CurrentPlansInfo. setPlansInfo stores the model and calls updatePacks. updatePacks picks one
 * CurrentPlanDetails per service type, works out two booster flags shared by all three children,
 * and binds each child either with its plan, rewards and latest booster or with an empty plan of
 * that type. resetPacks and clearPacks put every child into a placeholder or loading state without
 * touching the stored model. The interaction listener is stored first and handed to the children
 * only at the end of updatePacks.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.HomeAdapter;
import com.dalnevan.uae.model.CurrentPlanDetails;
import com.dalnevan.uae.model.CurrentPlansInfo;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.RenewalType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserPacksStarterHomeView extends LinearLayout {

    /**
     * Child views for the three service types; they are null until ButterKnife.bind in initView
     * has run, so every other method depends on the constructor having finished.
     */
    @BindView protected UserPackDetailsStarterView dataPackView;
    @BindView protected UserPackDetailsStarterView localPackView;
    @BindView protected UserPackDetailsStarterView internationalPackView;

    /**
     * Model last passed to setPlansInfo; updatePacks reads it without a null check, so it must be
     * set before updatePacks runs.
     */
    protected CurrentPlansInfo plansInfo;
    /**
     * Held here and pushed to the three children at the end of each updatePacks, so a listener set
     * after the last update reaches them only on the next one.
     */
    protected HomeAdapter.HomeInteractionListener interactionListener;

    public UserPacksStarterHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflates the layout into this view itself and then binds the child fields; binding must come
     * second because the children are looked up in the inflated hierarchy.
     */
    protected void initView() {
        inflate(getContext(), R.layout.view_home_user_packs_starter, this);
        ButterKnife.bind(this);
    }

    protected void updatePacks() {
        ArrayList<CurrentPlanDetails> allPlans = plansInfo.getCurrentPlansDetails();
        if (plansInfo.getNextRenewalInfo() != null) {
            plansInfo.getNextRenewalInfo().hasLastRenewalFailed();
        }

        // Each stays null when no entry of that service type exists; with several entries of one
        // type the loop keeps the last one. Null entries, entries with a null service type and
        // other service types are skipped.
        CurrentPlanDetails dataDetails = null, intDetails = null, localDetails = null;

        if (allPlans != null) {
            for (CurrentPlanDetails p : allPlans) {
                if (p != null && p.getServiceType() != null) {
                    switch (p.getServiceType()) {
                        case DATA:
                            dataDetails = p;
                            break;
                        case VOICE_INTERNATIONAL:
                            intDetails = p;
                            break;
                        case VOICE_LOCAL:
                            localDetails = p;
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // True only when international details exist and their aggregated boosters are present and
        // not an empty plan; data and local boosters do not count here. The same value goes to all
        // three children.
        boolean hasAllPlansHaveBoosters = intDetails != null &&
                intDetails.getAggregatedBoosters() != null && !intDetails.getAggregatedBoosters().isEmptyPlan();
        // True when any of the three service types has aggregated boosters with a value above
        // zero, e.g. data boosters of 0 and local boosters of 5 give true.
        boolean hasAnyPlanHaveBoosters = (dataDetails != null && dataDetails.getAggregatedBoosters() != null
                && dataDetails.getAggregatedBoosters().getValue() > 0)
                || (localDetails != null && localDetails.getAggregatedBoosters() != null
                && localDetails.getAggregatedBoosters().getValue() > 0)
                || (intDetails != null && intDetails.getAggregatedBoosters() != null
                && intDetails.getAggregatedBoosters().getValue() > 0);

        // A data plan is bound only when details exist, report a plan and have an aggregated plan;
        // otherwise the else branch shows an empty DATA plan.
        if (dataDetails != null && dataDetails.hasPlan() && dataDetails.getAggregatedPlan() != null) {
            List<PlanDetails> dataBoosters = new ArrayList<>();
            PlanDetails dataPlan = dataDetails.getAggregatedPlan();
            // The aggregated plan object from the model gets the service type in place, so the
            // model itself is changed.
            dataPlan.setType(dataDetails.getServiceType());
            PlanDetails dataRewards = dataDetails.getAggregatedRewards();

            for (PlanDetails p : dataDetails.getCurrentPlans()) {
                if (p.isBooster())
                    dataBoosters.add(p);
            }
            // Sorting by EXPIRY_SORT and reversing puts the booster that sorts last under that
            // order at index 0; that one booster is passed on, or null when there are no boosters.
            Collections.sort(dataBoosters, PlanDetails.PlanSortOrder.EXPIRY_SORT);
            Collections.reverse(dataBoosters);

            dataPackView.updatePlan(dataPlan, dataDetails.getAggregatedBoosters(),
                    dataRewards, dataDetails.shouldShowBooster(), hasAllPlansHaveBoosters,
                    hasAnyPlanHaveBoosters, dataBoosters.size() > 0 ? dataBoosters.get(0) : null,
                    plansInfo.getFreePlanRewards(RenewalType.LAST_RENEW, PlanType.DATA));

        } else {
            // Fallback with a fresh DATA plan, no boosters, rewards or latest booster and booster
            // display off, but still carrying the two shared booster flags.
            dataPackView.updatePlanNoRewards(new PlanDetails(PlanType.DATA), null,
                    null, false, hasAllPlansHaveBoosters, hasAnyPlanHaveBoosters, null);
        }

        // Same steps as the data block for local voice, with VOICE_LOCAL free rewards from the
        // last renewal.
        if (localDetails != null && localDetails.hasPlan() && localDetails.getAggregatedPlan() != null) {
            List<PlanDetails> localBoosters = new ArrayList<>();
            PlanDetails localPlan = localDetails.getAggregatedPlan();
            localPlan.setType(localDetails.getServiceType());
            PlanDetails localRewards = localDetails.getAggregatedRewards();

            for (PlanDetails b : localDetails.getCurrentPlans()) {
                if (b.isBooster())
                    localBoosters.add(b);
            }
            Collections.sort(localBoosters, PlanDetails.PlanSortOrder.EXPIRY_SORT);
            Collections.reverse(localBoosters);

            localPackView.updatePlan(localPlan, localDetails.getAggregatedBoosters(), localRewards,
                    localDetails.shouldShowBooster(), hasAllPlansHaveBoosters, hasAnyPlanHaveBoosters,
                    localBoosters.size() > 0 ? localBoosters.get(0) : null,
                    plansInfo.getFreePlanRewards(RenewalType.LAST_RENEW, PlanType.VOICE_LOCAL));

        } else {
            localPackView.updatePlanNoRewards(new PlanDetails(PlanType.VOICE_LOCAL),
                    null, null, false, hasAllPlansHaveBoosters, hasAnyPlanHaveBoosters, null);
        }

        // Same steps again for international voice, with VOICE_INTERNATIONAL free rewards.
        if (intDetails != null && intDetails.hasPlan() && intDetails.getAggregatedPlan() != null) {
            List<PlanDetails> intBoosters = new ArrayList<>();
            PlanDetails intPlan = intDetails.getAggregatedPlan();
            intPlan.setType(intDetails.getServiceType());
            PlanDetails intRewards = intDetails.getAggregatedRewards();

            for (PlanDetails b : intDetails.getCurrentPlans()) {
                if (b.isBooster())
                    intBoosters.add(b);
            }
            Collections.sort(intBoosters, PlanDetails.PlanSortOrder.EXPIRY_SORT);
            Collections.reverse(intBoosters);

            internationalPackView.updatePlan(intPlan, intDetails.getAggregatedBoosters(), intRewards,
                    intDetails.shouldShowBooster(), hasAllPlansHaveBoosters, hasAnyPlanHaveBoosters,
                    intBoosters.size() > 0 ? intBoosters.get(0) : null,
                    plansInfo.getFreePlanRewards(RenewalType.LAST_RENEW, PlanType.VOICE_INTERNATIONAL));

        } else {
            internationalPackView.updatePlanNoRewards(new PlanDetails(PlanType.VOICE_INTERNATIONAL),
                    null, null, false, hasAllPlansHaveBoosters, hasAnyPlanHaveBoosters, null);
        }

        // Passes the stored listener on; it is null if none was set.
        dataPackView.setOnHomeAdapterInteractionListener(interactionListener);
        localPackView.setOnHomeAdapterInteractionListener(interactionListener);
        internationalPackView.setOnHomeAdapterInteractionListener(interactionListener);
    }

    /**
     * Replaces the model and rebuilds all three children at once; plans must not be null, since
     * updatePacks reads it directly.
     */
    public void setPlansInfo(CurrentPlansInfo plans) {
        plansInfo = plans;
        updatePacks();
    }

    /**
     * Switches every child to the placeholder for its type; plansInfo is kept, so a later
     * updatePacks still sees the old model.
     */
    public void resetPacks() {
        dataPackView.showPlaceholder(new PlanDetails(PlanType.DATA));
        localPackView.showPlaceholder(new PlanDetails(PlanType.VOICE_LOCAL));
        internationalPackView.showPlaceholder(new PlanDetails(PlanType.VOICE_INTERNATIONAL));
    }

    /**
     * Same as resetPacks but with the children's loading state.
     */
    public void clearPacks() {
        dataPackView.showLoading(new PlanDetails(PlanType.DATA));
        localPackView.showLoading(new PlanDetails(PlanType.VOICE_LOCAL));
        internationalPackView.showLoading(new PlanDetails(PlanType.VOICE_INTERNATIONAL));
    }

    /**
     * Only stores the listener; the children receive it on the next updatePacks.
     */
    public void setOnHomeAdapterInteractionListener(HomeAdapter.HomeInteractionListener listener) {
        interactionListener = listener;
    }
}
