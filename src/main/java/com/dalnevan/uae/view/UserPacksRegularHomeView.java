/*
 * Shows a user's packs, either current or for the next renewal, as three detail panels (data,
 * local voice, international voice) plus a price summary and a toggle that swaps the data panel to
 * the social data plan. setPlans stores the plans info and the mode, may pre-check the toggle,
 * then calls refreshPlans. refreshPlans sorts the plan entries by service type and, for each
 * panel, picks the aggregated plan (current mode) or the next-renew plan. It passes that plan with
 * boosters, rewards and display flags to the panel, or a no-plan placeholder. The toggle's change
 * handler reruns refreshPlans, so currentPlansInfo must be set before the toggle changes.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.HomeAdapter;
import com.dalnevan.uae.model.CurrentPlanDetails;
import com.dalnevan.uae.model.CurrentPlansInfo;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.ProductCategory;
import com.dalnevan.uae.model.enums.RenewalType;
import com.dalnevan.uae.util.AddOnDateProvider;
import com.dalnevan.uae.util.FeatureToggles;

import java.util.ArrayList;

/**
 * The constructor inflates the layout into this view and binds the fields, so they are set before
 * any public method runs.
 */
public class UserPacksRegularHomeView extends LinearLayout {
    @BindView(R.id.view_packs_price)
    protected UserPacksPriceHomeView packsPriceView;
    @BindView(R.id.view_pack_data)
    protected UserPackDetailsView dataPackView;
    @BindView(R.id.view_pack_local)
    protected UserPackDetailsView localPackView;
    @BindView(R.id.view_pack_international)
    protected UserPackDetailsView internationalPackView;
    @BindView(R.id.btn_switch_data)
    protected ToggleButton switchDataButton;

    /**
     * Last value given to setPlans; refreshPlans dereferences it, so it must be non-null whenever
     * refreshPlans runs.
     */
    protected CurrentPlansInfo currentPlansInfo;

    /**
     * When true, the panels show next-renewal plans: the toggle is hidden, no boosters are passed,
     * and remaining is set to the full value.
     */
    protected boolean nextRenewMode;

    /**
     * Handed to each panel only inside refreshPlans, so a listener set after setPlans reaches the
     * panels at the next refresh.
     */
    protected HomeAdapter.HomeInteractionListener homeAdapterListener;

    public UserPacksRegularHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    protected void initView() {
        // The layout is attached to this view first, because ButterKnife.bind can only find ids
        // that are already in the hierarchy.
        LinearLayout.inflate(getContext(), R.layout.view_home_user_packs_regular, this);
        ButterKnife.bind(this);
    }

    protected void refreshPlans() {
        ArrayList<CurrentPlanDetails> currentPlansDetails = currentPlansInfo.getCurrentPlansDetails();
        CurrentPlanDetails dataPlan = null;
        CurrentPlanDetails socialPlan = null;
        CurrentPlanDetails localPlan = null;
        CurrentPlanDetails internationalPlan = null;
        boolean isInternationalBoosterHaveDays = false;
        // Treated as not failed when there is no next-renewal info.
        boolean renewalFailed = currentPlansInfo.getNextRenewalInfo() != null ? currentPlansInfo.getNextRenewalInfo().hasLastRenewalFailed() : false;

        // The toggle is hidden in next-renew mode or when AddOnDateProvider reports the switch
        // disabled. Its checked state is still read below in current mode even while hidden.
        switchDataButton.setVisibility(nextRenewMode || !AddOnDateProvider.isDataSwitchEnabled() ? GONE : VISIBLE);

        if (currentPlansDetails != null) {
            // Null entries and entries without a service type are skipped, other types are
            // ignored, and if two entries share a type the later one wins.
            for (CurrentPlanDetails currentPlansDetail : currentPlansDetails) {
                if (currentPlansDetail != null && currentPlansDetail.getServiceType() != null) {
                    switch (currentPlansDetail.getServiceType()) {
                        case DATA:
                            dataPlan = currentPlansDetail;
                            break;
                        case DATA_SOCIAL:
                            socialPlan = currentPlansDetail;
                            break;
                        case VOICE_LOCAL:
                            localPlan = currentPlansDetail;
                            break;
                        case VOICE_INTERNATIONAL:
                            internationalPlan = currentPlansDetail;
                            break;
                    }
                }
            }
        }

        // Show the social data plan in place of the regular data plan when it applies
        if (nextRenewMode ? socialPlan != null && socialPlan.isBasedPlan() : switchDataButton.isChecked()) {
            // In current mode the swap follows the toggle alone. With the toggle checked and no
            // social entry, dataPlan becomes null and the data panel gets a DATA_SOCIAL
            // placeholder. In next-renew mode the swap needs a social entry that is a based plan.
            dataPlan = socialPlan;
        }
        // True when the international entry has a non-empty plan for the current mode, or
        // non-empty aggregated boosters in either mode. Example: next-renew mode with a null
        // next-renew plan but non-empty boosters still gives true. The result is passed to all
        // three panels.
        boolean hasInternationalPlan = internationalPlan != null && ((nextRenewMode && internationalPlan.getNextRenewPlan() != null && !internationalPlan.getNextRenewPlan().isEmptyPlan()) ||
                (!nextRenewMode && internationalPlan.getAggregatedPlan() != null && !internationalPlan.getAggregatedPlan().isEmptyPlan())
                || (internationalPlan.getAggregatedBoosters() != null && !internationalPlan.getAggregatedBoosters().isEmptyPlan())
        );

        // Stops at the first current plan that is both a booster and unlimited; one match is
        // enough to set the flag.
        if (internationalPlan != null) {
            for (PlanDetails currentPlan : internationalPlan.getCurrentPlans()) {
                if (currentPlan.isBooster() && currentPlan.isUnlimited()) {
                    isInternationalBoosterHaveDays = true;
                    break;
                }
            }
        }

        // A panel gets real content only when the entry has a plan and the plan object for the
        // active mode exists; otherwise it falls to the placeholder branch.
        if (dataPlan != null && dataPlan.hasPlan() &&
                ((nextRenewMode && dataPlan.getNextRenewPlan() != null)
                        || (!nextRenewMode && dataPlan.getAggregatedPlan() != null))) {
            PlanDetails activePlan;
            PlanDetails aggregatedRewards;

            if (nextRenewMode) {
                activePlan = dataPlan.getNextRenewPlan();
                // The upcoming plan is shown untouched, with remaining equal to its full value.
                activePlan.setRemaining(activePlan.getValue());
                activePlan.setType(dataPlan.getServiceType());
                // For the next renewal, rewards are built as a new DATA PlanDetails from the total
                // free-rewards value rather than taken from the entry.
                aggregatedRewards = new PlanDetails(currentPlansInfo.getFreePlanRewardsTotalValue(RenewalType.NEXT_RENEW, PlanType.DATA), PlanType.DATA);
            } else {
                activePlan = dataPlan.getAggregatedPlan();
                activePlan.setType(dataPlan.getServiceType());
                // Validity comes from the entry's current plan, or "0" when there is none.
                activePlan.setValidity(dataPlan.getCurrentPlan() != null ? dataPlan.getCurrentPlan().getValidity() : "0");
                aggregatedRewards = dataPlan.getAggregatedRewards();
            }
            // True whenever isUnlimitedPlan() returns any non-null value, whatever that value
            // holds.
            boolean isUnlimitedPlan = dataPlan.isUnlimitedPlan() != null;

            // The booster option is offered only in current mode, when the entry allows it and the
            // last renewal has not failed. Both limited-speed flags need the plan type to be DATA,
            // so a swapped-in social plan never shows them; the second also needs a balance of
            // zero or less.
            dataPackView.setPlan(activePlan, nextRenewMode ? null : dataPlan.getAggregatedBoosters(), aggregatedRewards,
                    dataPlan.shouldShowBooster() && !renewalFailed && !nextRenewMode,
                    nextRenewMode,
                    currentPlansInfo.isLimitedSpeed() && activePlan.getType() == PlanType.DATA,
                    currentPlansInfo.getLimitedSpeedBalance() <= 0 && activePlan.getType() == PlanType.DATA,
                    hasInternationalPlan,
                    isUnlimitedPlan,
                    currentPlansInfo.getFreePlanRewards(nextRenewMode ? RenewalType.NEXT_RENEW : RenewalType.LAST_RENEW, PlanType.DATA),
                    isInternationalBoosterHaveDays
                    );
        } else {
            // The placeholder's type follows the toggle. Unlike the voice placeholders, it may
            // offer the booster: in current mode when the last renewal has not failed.
            dataPackView.setNoPlan(new PlanDetails(switchDataButton.isChecked() ? PlanType.DATA_SOCIAL : PlanType.DATA), null, null, !nextRenewMode && !renewalFailed, nextRenewMode, false, false, hasInternationalPlan);
        }

        if (localPlan != null && localPlan.hasPlan() &&
                ((nextRenewMode && localPlan.getNextRenewPlan() != null)
                        || (!nextRenewMode && localPlan.getAggregatedPlan() != null))) {
            PlanDetails activePlan;
            PlanDetails aggregatedRewards;

            if (nextRenewMode) {
                activePlan = localPlan.getNextRenewPlan();
                activePlan.setRemaining(activePlan.getValue());
                activePlan.setType(localPlan.getServiceType());
                aggregatedRewards = new PlanDetails(currentPlansInfo.getFreePlanRewardsTotalValue(RenewalType.NEXT_RENEW, PlanType.VOICE_LOCAL), PlanType.VOICE_LOCAL);
            } else {
                activePlan = localPlan.getAggregatedPlan();
                activePlan.setType(localPlan.getServiceType());
                aggregatedRewards = localPlan.getAggregatedRewards();
            }

            // The local panel always passes false for both limited-speed flags and for the
            // unlimited flag.
            localPackView.setPlan(activePlan, nextRenewMode ? null : localPlan.getAggregatedBoosters(),
                    aggregatedRewards,
                    !nextRenewMode && localPlan.shouldShowBooster() && !renewalFailed,
                    nextRenewMode, false, false, hasInternationalPlan, false,
                    currentPlansInfo.getFreePlanRewards(nextRenewMode ? RenewalType.NEXT_RENEW : RenewalType.LAST_RENEW, PlanType.VOICE_LOCAL),
                    isInternationalBoosterHaveDays
                );
        } else {
            // Voice placeholders always pass false for the booster option, whatever the mode.
            localPackView.setNoPlan(new PlanDetails(PlanType.VOICE_LOCAL), null, null, false, nextRenewMode, false, false, hasInternationalPlan);
        }

        if (internationalPlan != null && internationalPlan.hasPlan() &&
                ((nextRenewMode && internationalPlan.getNextRenewPlan() != null)
                        || (!nextRenewMode && internationalPlan.getAggregatedPlan() != null))) {
            PlanDetails activePlan;
            PlanDetails aggregatedRewards;

            if (nextRenewMode) {
                activePlan = internationalPlan.getNextRenewPlan();
                activePlan.setRemaining(activePlan.getValue());
                activePlan.setType(internationalPlan.getServiceType());
                aggregatedRewards = new PlanDetails(currentPlansInfo.getFreePlanRewardsTotalValue(RenewalType.NEXT_RENEW, PlanType.VOICE_INTERNATIONAL), PlanType.VOICE_INTERNATIONAL);
            } else {
                activePlan = internationalPlan.getAggregatedPlan();
                activePlan.setType(internationalPlan.getServiceType());
                aggregatedRewards = internationalPlan.getAggregatedRewards();
            }

            // The same rules as the local panel apply, with rewards totals looked up for
            // VOICE_INTERNATIONAL.
            internationalPackView.setPlan(activePlan, nextRenewMode ? null : internationalPlan.getAggregatedBoosters(),
                    aggregatedRewards,
                    !nextRenewMode && internationalPlan.shouldShowBooster() && !renewalFailed,
                    nextRenewMode, false, false, hasInternationalPlan, false,
                    currentPlansInfo.getFreePlanRewards(nextRenewMode ? RenewalType.NEXT_RENEW : RenewalType.LAST_RENEW, PlanType.VOICE_INTERNATIONAL),
                    isInternationalBoosterHaveDays
                );
        } else {
            internationalPackView.setNoPlan(new PlanDetails(PlanType.VOICE_INTERNATIONAL), null, null, false, nextRenewMode, false, false, hasInternationalPlan);
        }

        // The listener is reassigned on every refresh, so panels always get the latest value set
        // on this view.
        dataPackView.setOnHomeAdapterInteractionListener(homeAdapterListener);
        localPackView.setOnHomeAdapterInteractionListener(homeAdapterListener);
        internationalPackView.setOnHomeAdapterInteractionListener(homeAdapterListener);

        // Committed, pay-as-you-go and tourist subscriptions show no pack price
        if (FeatureToggles.getSubscription() != null && (FeatureToggles.getSubscription().getCommitmentDuration() > 1 ||
                FeatureToggles.getSubscription().getProductCategory() == ProductCategory.PAYG ||
                FeatureToggles.getSubscription().getProductCategory() == ProductCategory.TOURISTS)) {
            // Example: a commitment duration of 12 hides prices, while a duration of 1 in another
            // category shows them.
            packsPriceView.setEmpty();
        } else {
            // The price view gets the same plans info and mode as the panels.
            packsPriceView.setPlans(currentPlansInfo, nextRenewMode);
        }
    }

    public void setPlans(CurrentPlansInfo currentPlansInfo, boolean nextRenewMode) {
        this.currentPlansInfo = currentPlansInfo;
        this.nextRenewMode = nextRenewMode;

        // In current mode only, the toggle is pre-checked when the list holds a social entry but
        // no data entry. Example: one DATA_SOCIAL entry checks it, so the data panel shows the
        // social plan. The toggle is never unchecked here, so an earlier check stays.
        if (!nextRenewMode) {
            ArrayList<CurrentPlanDetails> currentPlansDetails = currentPlansInfo.getCurrentPlansDetails();
            CurrentPlanDetails dataPlan = null;
            CurrentPlanDetails socialPlan = null;

            if (currentPlansDetails != null) {
                for (CurrentPlanDetails currentPlansDetail : currentPlansDetails) {
                    if (currentPlansDetail != null && currentPlansDetail.getServiceType() != null) {
                        switch (currentPlansDetail.getServiceType()) {
                            case DATA:
                                dataPlan = currentPlansDetail;
                                break;
                            case DATA_SOCIAL:
                                socialPlan = currentPlansDetail;
                                break;
                        }
                    }
                }

                if (socialPlan != null && dataPlan == null) {
                    // If the state changes, setChecked fires onSwitchDataChecked, which already
                    // refreshes; currentPlansInfo is assigned by then, and the call below
                    // refreshes again.
                    switchDataButton.setChecked(true);
                }
            }
        }

        refreshPlans();
    }

    /**
     * Uses no stored data; the toggle stays hidden until a later refreshPlans shows it again.
     */
    public void setPlansEmpty() {
        packsPriceView.setEmpty();

        dataPackView.setEmpty(new PlanDetails(PlanType.DATA));
        localPackView.setEmpty(new PlanDetails(PlanType.VOICE_LOCAL));
        internationalPackView.setEmpty(new PlanDetails(PlanType.VOICE_INTERNATIONAL));

        switchDataButton.setVisibility(GONE);
    }

    public void setPlansLoading() {
        packsPriceView.setLoading();

        dataPackView.setLoading(new PlanDetails(PlanType.DATA));
        localPackView.setLoading(new PlanDetails(PlanType.VOICE_LOCAL));
        internationalPackView.setLoading(new PlanDetails(PlanType.VOICE_INTERNATIONAL));

        switchDataButton.setVisibility(GONE);
    }

    /**
     * Runs on every checked change, including setChecked calls from setPlans, not only on taps.
     */
    @OnCheckedChanged(R.id.btn_switch_data)
    protected void onSwitchDataChecked() {
        refreshPlans();
    }

    public void setOnHomeAdapterInteractionListener(HomeAdapter.HomeInteractionListener adapterListener) {
        this.homeAdapterListener = adapterListener;
    }
}
