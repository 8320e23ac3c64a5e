/*
 * Shows the data, local-voice and international-voice packs in three UserPackDetailsView children,
 * either as current balances or, in next-renewal mode, as what the next renewal will grant.
 * setPlansInfo stores the model and the mode, may check the data toggle, and calls updatePacks;
 * the toggle's checked-change handler calls updatePacks too. updatePacks chooses one entry per
 * service type, lets the toggle or the renewal data swap social data in for regular data, derives
 * flags about international plans and boosters, and binds each child with a full plan or a
 * summary. resetPacks and clearPacks hide the toggle and show placeholders or loading states.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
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
import com.dalnevan.uae.model.enums.RenewalType;
import com.dalnevan.uae.util.AddOnDateProvider;

import java.util.ArrayList;

public class UserPacksVVIPHomeView extends LinearLayout {

    /**
     * Children filled by binding after inflation; switchDataButton chooses between regular and
     * social data outside renewal mode.
     */
    @BindView protected UserPackDetailsView dataPackView;
    @BindView protected UserPackDetailsView localPackView;
    @BindView protected UserPackDetailsView internationalPackView;
    @BindView protected ToggleButton switchDataButton;

    protected CurrentPlansInfo plansInfo;
    /**
     * True to show the plans of the next renewal instead of the current aggregated ones; set only
     * through setPlansInfo.
     */
    protected boolean nextRenewMode;
    protected HomeAdapter.HomeInteractionListener interactionListener;

    public UserPacksVVIPHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected void initView() {
        inflate(getContext(), R.layout.view_home_user_vvip, this);
        ButterKnife.bind(this);
    }

    protected void updatePacks() {
        ArrayList<CurrentPlanDetails> currentPlans = plansInfo.getCurrentPlansDetails();
        // False when there is no renewal info; when true it turns off booster display for all
        // three packs and the data summary's fourth argument.
        boolean lastRenewFailed = plansInfo.getNextRenewalInfo() != null &&
                plansInfo.getNextRenewalInfo().hasLastRenewalFailed();

        // The toggle is hidden in renewal mode and when AddOnDateProvider reports the social-data
        // switch as disabled; in renewal mode the choice of social data comes from the model
        // instead.
        switchDataButton.setVisibility(nextRenewMode || !AddOnDateProvider.isSocialDataSwitchEnabled() ? View.GONE : View.VISIBLE);

        CurrentPlanDetails dataDetails = null, intDetails = null, localDetails = null, socialDataDetails = null;
        boolean intDetailsHasAnyPlan = false;
        boolean intDetailHasUnlimitedBooster = false;

        // Last entry of each type wins; null entries, null types and other types are ignored.
        if (currentPlans != null) {
            for (CurrentPlanDetails p : currentPlans) {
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
                        case DATA_SOCIAL:
                            socialDataDetails = p;
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // Reads as (renewal mode and a social-data entry that is a based plan) or (not renewal
        // mode and toggle checked). When true, dataDetails is replaced even if socialDataDetails
        // is null, and the data child then takes the summary branch.
        boolean showSocialData = nextRenewMode && socialDataDetails != null && socialDataDetails.isBasedPlan()
                || !nextRenewMode && switchDataButton.isChecked();
        // if we should show social data then override dataDetails
        if (showSocialData) dataDetails = socialDataDetails;

        if (intDetails != null) {
            // True when the international entry has a non-empty plan for the current mode, or
            // non-empty aggregated boosters in either mode; the result is passed to all three
            // children.
            if (nextRenewMode && intDetails.getNextRenewPlan() != null && !intDetails.getNextRenewPlan().isEmptyPlan()
                    || !nextRenewMode && intDetails.getAggregatedPlan() != null && !intDetails.getAggregatedPlan().isEmptyPlan()
                    || intDetails.getAggregatedBoosters() != null && !intDetails.getAggregatedBoosters().isEmptyPlan())
                intDetailsHasAnyPlan = true;

            // Stops at the first current plan that is both a booster and unlimited; that flag goes
            // to every fully bound child.
            for (PlanDetails p : intDetails.getCurrentPlans()) {
                if (p.isBooster() && p.isUnlimited()) {
                    intDetailHasUnlimitedBooster = true;
                    break;
                }
            }
        }

        // A full bind needs details that report a plan plus the plan object for the active mode:
        // the next-renew plan in renewal mode, the aggregated plan otherwise.
        if (dataDetails != null && dataDetails.hasPlan() && (nextRenewMode && dataDetails.getNextRenewPlan() != null
                || !nextRenewMode && dataDetails.getAggregatedPlan() != null)) {
            PlanDetails dataPlan, dataRewards;
            if (nextRenewMode) {
                dataPlan = dataDetails.getNextRenewPlan();
                // Remaining is set to the plan's full value, e.g. a next-renew plan of value 10
                // shows 10 remaining; this and the type change alter the model's own object.
                dataPlan.setRemaining(dataPlan.getValue());
                dataPlan.setType(dataDetails.getServiceType());
                // Rewards in renewal mode are a new DATA plan built from the total value of
                // NEXT_RENEW data rewards rather than taken from the details.
                dataRewards = new PlanDetails(plansInfo.getFreePlanRewardsTotalValue(RenewalType.NEXT_RENEW, PlanType.DATA),
                        PlanType.DATA);
            } else {
                dataPlan = dataDetails.getAggregatedPlan();
                dataPlan.setType(dataDetails.getServiceType());
                dataRewards = dataDetails.getAggregatedRewards();
            }

            // Boosters are null in renewal mode, and booster display needs shouldShowBooster, no
            // failed last renewal and not renewal mode. Only the data child gets limited-speed
            // flags, and only when the bound plan's type is DATA: one for isLimitedSpeed, one for
            // a limited-speed balance of zero or less. Free rewards are looked up for the renewal
            // type matching the mode.
            dataPackView.bindPlan(dataPlan, nextRenewMode ? null : dataDetails.getAggregatedBoosters(),
                    dataRewards, dataDetails.shouldShowBooster() && !lastRenewFailed && !nextRenewMode,
                    nextRenewMode, plansInfo.isLimitedSpeed() && dataPlan.getType() == PlanType.DATA,
                    plansInfo.getLimitedSpeedBalance() <= 0 && dataPlan.getType() == PlanType.DATA,
                    intDetailsHasAnyPlan, false, plansInfo.getFreePlanRewards(nextRenewMode ? RenewalType.NEXT_RENEW :
                            RenewalType.LAST_RENEW, PlanType.DATA), intDetailHasUnlimitedBooster);
        } else {
            // The summary type follows the toggle, so an empty social-data view shows DATA_SOCIAL.
            // Unlike the local and international summaries, its fourth argument is true when not
            // in renewal mode and the last renewal did not fail.
            dataPackView.bindPlanSummary(new PlanDetails(switchDataButton.isChecked() ? PlanType.DATA_SOCIAL :
                    PlanType.DATA), null, null, !nextRenewMode && !lastRenewFailed, nextRenewMode, false, false,
                    intDetailsHasAnyPlan);
        }

        // Same selection and binding as data for local voice, with both limited-speed flags false.
        if (localDetails != null && localDetails.hasPlan() && (nextRenewMode && localDetails.getNextRenewPlan() != null
                || !nextRenewMode && localDetails.getAggregatedPlan() != null)) {
            PlanDetails localPlan, localRewards;
            if (nextRenewMode) {
                localPlan = localDetails.getNextRenewPlan();
                localPlan.setRemaining(localPlan.getValue());
                localPlan.setType(localDetails.getServiceType());
                localRewards = new PlanDetails(plansInfo.getFreePlanRewardsTotalValue(RenewalType.NEXT_RENEW, PlanType.VOICE_LOCAL),
                        PlanType.VOICE_LOCAL);
            } else {
                localPlan = localDetails.getAggregatedPlan();
                localPlan.setType(localDetails.getServiceType());
                localRewards = localDetails.getAggregatedRewards();
            }

            localPackView.bindPlan(localPlan, nextRenewMode ? null : localDetails.getAggregatedBoosters(),
                    localRewards, !nextRenewMode && localDetails.shouldShowBooster() && !lastRenewFailed,
                    nextRenewMode, false, false, intDetailsHasAnyPlan, false, plansInfo.getFreePlanRewards(
                            nextRenewMode ? RenewalType.NEXT_RENEW : RenewalType.LAST_RENEW, PlanType.VOICE_LOCAL),
                    intDetailHasUnlimitedBooster);
        } else {
            localPackView.bindPlanSummary(new PlanDetails(PlanType.VOICE_LOCAL), null, null, false,
                    nextRenewMode, false, false, intDetailsHasAnyPlan);
        }

        // Same again for international voice.
        if (intDetails != null && intDetails.hasPlan() && (nextRenewMode && intDetails.getNextRenewPlan() != null
                || !nextRenewMode && intDetails.getAggregatedPlan() != null)) {
            PlanDetails intPlan, intRewards;
            if (nextRenewMode) {
                intPlan = intDetails.getNextRenewPlan();
                intPlan.setRemaining(intPlan.getValue());
                intPlan.setType(intDetails.getServiceType());
                intRewards = new PlanDetails(plansInfo.getFreePlanRewardsTotalValue(RenewalType.NEXT_RENEW, PlanType.VOICE_INTERNATIONAL),
                        PlanType.VOICE_INTERNATIONAL);
            } else {
                intPlan = intDetails.getAggregatedPlan();
                intPlan.setType(intDetails.getServiceType());
                intRewards = intDetails.getAggregatedRewards();
            }

            internationalPackView.bindPlan(intPlan, nextRenewMode ? null : intDetails.getAggregatedBoosters(),
                    intRewards, !nextRenewMode && intDetails.shouldShowBooster() && !lastRenewFailed,
                    nextRenewMode, false, false, intDetailsHasAnyPlan, false,
                    plansInfo.getFreePlanRewards(nextRenewMode ? RenewalType.NEXT_RENEW :
                            RenewalType.LAST_RENEW, PlanType.VOICE_INTERNATIONAL), intDetailHasUnlimitedBooster);
        } else {
            internationalPackView.bindPlanSummary(new PlanDetails(PlanType.VOICE_INTERNATIONAL), null,
                    null, false, nextRenewMode, false, false, intDetailsHasAnyPlan);
        }

        // A listener set through setOnHomeAdapterInteractionListener reaches the children only
        // here.
        dataPackView.setOnHomeAdapterInteractionListener(interactionListener);
        localPackView.setOnHomeAdapterInteractionListener(interactionListener);
        internationalPackView.setOnHomeAdapterInteractionListener(interactionListener);
    }

    /**
     * plansInfo and nextRenewMode are assigned before the toggle may change, because checking it
     * fires onSwitchDataChecked, which runs updatePacks with these values. plans must not be null.
     */
    public void setPlansInfo(CurrentPlansInfo plans, boolean renewMode) {
        plansInfo = plans;
        nextRenewMode = renewMode;
        if (!renewMode) {
            ArrayList<CurrentPlanDetails> list = plansInfo.getCurrentPlansDetails();
            if (list != null) {
                CurrentPlanDetails dataDetails = null, socialDataDetails = null;
                // Only DATA and DATA_SOCIAL matter here; the last entry of each wins.
                for (CurrentPlanDetails p : list) {
                    if (p != null && p.getServiceType() != null) {
                        switch (p.getServiceType()) {
                            case DATA:
                                dataDetails = p;
                                break;
                            case DATA_SOCIAL:
                                socialDataDetails = p;
                                break;
                        }
                    }
                }
                // Checks the toggle when the user has social data but no regular data; nothing
                // here unchecks it. If this changes the toggle state, its listener updates the
                // packs once and the call below does so again.
                if (socialDataDetails != null && dataDetails == null)
                    switchDataButton.setChecked(true);
            }
        }
        // Always rebinds, since the toggle may not have changed and so not triggered an update.
        updatePacks();
    }

    /**
     * Placeholders for each type; the toggle stays hidden until the next updatePacks recomputes
     * its visibility.
     */
    public void resetPacks() {
        dataPackView.showPlaceholder(new PlanDetails(PlanType.DATA));
        localPackView.showPlaceholder(new PlanDetails(PlanType.VOICE_LOCAL));
        internationalPackView.showPlaceholder(new PlanDetails(PlanType.VOICE_INTERNATIONAL));
        switchDataButton.setVisibility(View.GONE);
    }

    /**
     * Loading-state counterpart of resetPacks, also hiding the toggle.
     */
    public void clearPacks() {
        dataPackView.showLoadingState(new PlanDetails(PlanType.DATA));
        localPackView.showLoadingState(new PlanDetails(PlanType.VOICE_LOCAL));
        internationalPackView.showLoadingState(new PlanDetails(PlanType.VOICE_INTERNATIONAL));
        switchDataButton.setVisibility(View.GONE);
    }

    public void setOnHomeAdapterInteractionListener(HomeAdapter.HomeInteractionListener listener) {
        interactionListener = listener;
    }

    /**
     * Bound to the toggle's checked-change event; updatePacks reads the checked state itself, so
     * no argument is needed, but plansInfo must already be set.
     */
    @OnCheckedChanged
    protected void onSwitchDataChecked() {
        updatePacks();
    }
}
