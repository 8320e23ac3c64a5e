/*
 * Renders one roaming plan or roaming pass as a card. The card holds a pie chart of remaining
 * against used allowance, the remaining amount and unit, a validity duration and an expiry or
 * start-date line. The constructor inflates and binds the layout; each bindPlanDetails call then
 * fills the labels and chart, calls updateExpiryDate, toggles the pack and no-pack layouts and
 * finally sets the card's alpha. Pass types (ROAMING_PASS_DATA, ROAMING_PASS_VOICE) follow
 * separate rules that also read RenewalUtils' paused and data-doubling state. Clicks on the expiry
 * line and the rates button go to an optional listener and are ignored while none is set.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.RoamingHomeAdapter;
import com.dalnevan.uae.model.ColoredValue;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.RoamPassStatus;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.PieChartHelper;
import com.dalnevan.uae.util.RenewalUtils;
import com.dalnevan.uae.util.StringFormatter;

import j$.time.ZoneId;
import j$.time.ZonedDateTime;
import j$.time.format.DateTimeFormatter;
import j$.util.DateRetargetClass;

import java.util.TimeZone;

public class UserRoamingPackView extends LinearLayout {

    @BindView(R.id.chart)
    protected PieChart chart;
    @BindView(R.id.label_plan_value)
    protected TextView planValueLabel;

    @BindView(R.id.label_plan_unit)
    protected TextView planUnitLabel;

    @BindView(R.id.layout_pack)
    protected View packView;
    @BindView(R.id.layout_no_pack_data)
    protected View noPackDataView;
    @BindView(R.id.layout_no_pack_calls)
    protected View noPackCallsView;
    @BindView(R.id.label_expiry_date)
    protected TextView expiryDateLabel;

    @BindView(R.id.label_validity)
    protected TextView validityLabel;

    @BindView(R.id.view_home_roaming_pack)
    protected View homeRoamingPackView;

    /**
     * Receives expiry-date and rates clicks. It stays null until
     * setOnHomeAdapterInteractionListener is called, and every use checks for null first.
     */
    RoamingHomeAdapter.HomeAdapterInteractionListener listener;

    public UserRoamingPackView(final Context context) {
        super(context);
        initView();
    }

    /**
     * Passes the clicked plan on so the listener knows which card was tapped; does nothing without
     * a listener.
     */
    private void handleExpiryDateClick(final PlanDetails planDetails, View v) {
        if (listener == null) {
            return;
        }

        listener.onExpiryDateClicked(planDetails);
    }

    /**
     * Full opacity when enabled, otherwise 0.4 so the card looks dimmed.
     */
    public void setHomeRoamingPackAlpha(boolean isEnabled) {
        homeRoamingPackView.setAlpha(isEnabled ? 1f : 0.4f);
    }

    protected void initView() {
        inflate(getContext(), R.layout.list_item_home_roaming_pack, this);
        ButterKnife.bind(this);
    }

    public void bindPlanDetails(final PlanDetails planDetails, boolean isRoamingPackActive) {

        final int colorId = planDetails.getType().getColorResId();
        int chartColorId = ContextCompat.getColor(this.getContext(), colorId);
        // Pass plans test isEmptyPassPlan and can be greyed by renewal state. The other branch
        // tests isEmptyPlan and greys the remaining slice only on a FAILED status.
        if (planDetails.getType() == PlanType.ROAMING_PASS_VOICE || planDetails.getType() == PlanType.ROAMING_PASS_DATA) {
            if (!planDetails.isEmptyPassPlan()) {
                planValueLabel.setText(planDetails.getRemainingFormatted());
                planUnitLabel.setText(planDetails.getRemainingUnitFormatted());
                // The validity count both picks the plural form and fills its placeholder, e.g. 7
                // selects the "other" form formatted with 7.
                validityLabel.setText(getContext().getResources().getQuantityString(R.plurals.s19_5_2_Roaming_PurchasePack_Label_Duration,
                        planDetails.getValidityInt(),
                        planDetails.getValidityInt()));
                // A failed pass, a paused renewal or data-doubling eligibility turns the slice
                // grey, but only in the single-slice case just below.
                boolean isPackGreyed = planDetails.getServiceStatus() == RoamPassStatus.FAILED || RenewalUtils.isPaused() || RenewalUtils.getNextRenewalInfo().getDataDoublingEligibility();
                // Remaining above the total (e.g. value 5, remaining 8) draws one full slice,
                // since value minus remaining would be negative. A zero value or zero remaining
                // instead draws one placeholder slice of 1 in the plan color, so the chart is
                // never empty.
                if (planDetails.getRemaining() > planDetails.getValue()) {
                    PieChartHelper.setupPieChart(getContext(), chart, new ColoredValue(planDetails.getRemaining(), isPackGreyed ? R.color.LIGHT_GRAY : colorId));
                } else if (planDetails.getValue() == 0 || planDetails.getRemaining() == 0) //for empty data/pass roaming
                    PieChartHelper.setupPieChart(getContext(), chart, new ColoredValue(1, colorId));
                else {
                    // Two slices: the remaining part in the plan color and the used part (value -
                    // remaining) in grey. For example, value 10 and remaining 4 give 4 colored and
                    // 6 grey. Here only a FAILED status greys the remaining slice.
                    PieChartHelper.setupPieChart(getContext(), chart, new ColoredValue(planDetails.getRemaining(), planDetails.getServiceStatus() == RoamPassStatus.FAILED ? R.color.LIGHT_GRAY : colorId),
                            new ColoredValue(planDetails.getValue() - planDetails.getRemaining(), R.color.LIGHT_GRAY));
                }
            } else
                PieChartHelper.setupPieChart(getContext(), chart, new ColoredValue(1, R.color.LIGHT_GRAY));
        } else {
            // Non-pass plans have no zero-value case. When remaining is not above value they
            // always split into a remaining slice and a used slice.
            if (!planDetails.isEmptyPlan()) {
                planValueLabel.setText(planDetails.getRemainingFormatted());
                planUnitLabel.setText(planDetails.getRemainingUnitFormatted());
                validityLabel.setText(getContext().getResources().getQuantityString(R.plurals.s19_5_2_Roaming_PurchasePack_Label_Duration,
                        planDetails.getValidityInt(),
                        planDetails.getValidityInt()));

                if (planDetails.getRemaining() > planDetails.getValue()) {
                    PieChartHelper.setupPieChart(getContext(), chart, new ColoredValue(planDetails.getRemaining(), planDetails.getServiceStatus() == RoamPassStatus.FAILED ? R.color.LIGHT_GRAY : colorId));
                } else {
                    PieChartHelper.setupPieChart(getContext(), chart, new ColoredValue(planDetails.getRemaining(), planDetails.getServiceStatus() == RoamPassStatus.FAILED ? R.color.LIGHT_GRAY : colorId),
                            new ColoredValue(planDetails.getValue() - planDetails.getRemaining(), R.color.LIGHT_GRAY));
                }
            } else
                PieChartHelper.setupPieChart(getContext(), chart, new ColoredValue(1, R.color.LIGHT_GRAY));
        }

        // Runs before the visibility toggles. It sets the expiry label's text, icon, visibility
        // and click handler by itself.
        updateExpiryDate(planDetails);

        if (planDetails.getType() == PlanType.ROAMING_PASS_DATA || planDetails.getType() == PlanType.ROAMING_PASS_VOICE) {
            // The pack layout hides when the pass is empty, renewal is paused or data doubling
            // applies, and exactly one of the two no-pack layouts shows instead.
            packView.setVisibility(planDetails.isEmptyPassPlan() || RenewalUtils.isPaused() || RenewalUtils.getNextRenewalInfo().getDataDoublingEligibility() ? View.GONE : View.VISIBLE);
            // && binds tighter than ||, so this reads: a data pass that is empty, data-doubling
            // eligible or paused. The calls layout below applies the same test to voice passes.
            noPackDataView.setVisibility(planDetails.isEmptyPassPlan() && planDetails.getType() == PlanType.ROAMING_PASS_DATA || planDetails.getType() == PlanType.ROAMING_PASS_DATA && RenewalUtils.getNextRenewalInfo().getDataDoublingEligibility() || planDetails.getType() == PlanType.ROAMING_PASS_DATA && RenewalUtils.isPaused() ? View.VISIBLE : View.GONE);
            noPackCallsView.setVisibility(planDetails.isEmptyPassPlan() && planDetails.getType() == PlanType.ROAMING_PASS_VOICE || planDetails.getType() == PlanType.ROAMING_PASS_VOICE && RenewalUtils.getNextRenewalInfo().getDataDoublingEligibility() || planDetails.getType() == PlanType.ROAMING_PASS_VOICE && RenewalUtils.isPaused() ? View.VISIBLE : View.GONE);
        } else {
            // For other plans only emptiness decides. The no-pack layouts show only for
            // DATA_ROAMING or VOICE_OUT_ROAMING, so an empty plan of any other type shows neither.
            packView.setVisibility(planDetails.isEmptyPlan() ? View.GONE : View.VISIBLE);
            noPackDataView.setVisibility(planDetails.isEmptyPlan() && planDetails.getType() == PlanType.DATA_ROAMING ? View.VISIBLE : View.GONE);
            noPackCallsView.setVisibility(planDetails.isEmptyPlan() && planDetails.getType() == PlanType.VOICE_OUT_ROAMING ? View.VISIBLE : View.GONE);
        }

        // This is the same test as isPending in updateExpiryDate: no start date yet and Active
        // status. The card is fully opaque only when this holds and the caller passes
        // isRoamingPackActive true; otherwise alpha is 0.4.
        boolean isEnabled = planDetails.getStartDate() == null && planDetails.getServiceStatus() == RoamPassStatus.Active;
        setHomeRoamingPackAlpha(isEnabled && isRoamingPackActive);
    }

    protected void updateExpiryDate(final PlanDetails planDetails) {
        // Clears any icon first, because only the pass branch sets one and the same view may be
        // bound again with a different plan.
        expiryDateLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        if (planDetails.getType() == PlanType.ROAMING_PASS_DATA || planDetails.getType() == PlanType.ROAMING_PASS_VOICE) {
            // isPending picks both the string and the date. Pending shows the expiration string
            // with getExpiryDate; otherwise it shows the start-from string with getStartDate.
            boolean isPending = planDetails.getStartDate() == null && planDetails.getServiceStatus() == RoamPassStatus.Active;
            expiryDateLabel.setVisibility(View.VISIBLE);
            expiryDateLabel.setText(getContext().getString(!isPending ? R.string.s10_7_Home_RoamCard_Label_StartFromDate : R.string.s10_7_Home_RoamCard_Label_ExpirationDate, FormatUtils.formatDateDotted(isPending ? planDetails.getExpiryDate() : planDetails.getStartDate())));
            expiryDateLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info_outline_red, 0);

        } else if (planDetails.getServiceStatus() == RoamPassStatus.Active && planDetails.getExpiryDate() != null && !RenewalUtils.isPaused() &&  !RenewalUtils.getNextRenewalInfo().getDataDoublingEligibility()) {
            // Other plans show a timed expiry only while Active, with an expiry date, not paused
            // and not data-doubling eligible. The stored instant is read in Asia/Dubai and then
            // shifted to the device zone.
            ZoneId gmtZone = ZoneId.of("Asia/Dubai");
            ZoneId localZoneId = ZoneId.of(TimeZone.getDefault().getID());

            DateTimeFormatter fmt = DateTimeFormatter.ofPattern("dd.M.yyyy HH:mm");
            // Rebuilds the Dubai-zoned date-time and converts it to the same instant in the device
            // zone. For example, 12:00 in Dubai (UTC+4) shows as 09:00 on a device at UTC+1. The
            // pattern pads the day but not the month.
            final ZonedDateTime expiryDate = ZonedDateTime.ofLocal(DateRetargetClass.toInstant(planDetails.getExpiryDate()).atZone(gmtZone).toLocalDateTime(), gmtZone, null).withZoneSameInstant(localZoneId);
            expiryDateLabel.setVisibility(View.VISIBLE);
            expiryDateLabel.setText(StringFormatter.format(getContext().getString(R.string.s10_7_Home_RoamCard_Label_ExpirationDate, fmt.format(expiryDate))));
        } else {
            // Reaching here with an Active non-empty plan (e.g. paused renewal or no expiry date)
            // shows the not-active-yet text. Anything else hides the label with INVISIBLE, which
            // keeps its space in the layout.
            if (planDetails.getServiceStatus() == RoamPassStatus.Active && !planDetails.isEmptyPlan()) {
                expiryDateLabel.setVisibility(View.VISIBLE);
                expiryDateLabel.setText(R.string.label_not_active_yet);
            } else {
                expiryDateLabel.setVisibility(View.INVISIBLE);
            }
        }

        // Replaced on every bind so the lambda captures the current planDetails rather than one
        // from an earlier bind.
        expiryDateLabel.setOnClickListener(v -> handleExpiryDateClick(planDetails, v));
    }

    /**
     * ButterKnife wires this to the rates button; it does nothing without a listener.
     */
    @OnClick(R.id.btn_rates)
    protected void onRatesClick() {
        if (listener != null) {
            listener.onInternationalRatesClick();
        }
    }

    /**
     * The listener is read at click time, so it may be set before or after binding.
     */
    public void setOnHomeAdapterInteractionListener(RoamingHomeAdapter.HomeAdapterInteractionListener listener) {
        this.listener = listener;
    }
}
