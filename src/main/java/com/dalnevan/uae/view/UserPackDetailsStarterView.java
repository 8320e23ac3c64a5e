/*
 * Renders one plan card on the home screen: a title, remaining data or voice time, a pie chart of
 * what is left, booster and reward totals, and the boost, rates and country-list controls. The
 * view inflates its layout and binds its child views when it is built. A caller then picks one of
 * three renderers: updatePlan for real figures, showPlaceholder for dashes, or showLoading for a
 * spinner. Each renderer stores the PlanDetails it is given. The click handlers later read that
 * stored plan and forward events to the listener the adapter registered.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.HomeAdapter;
import com.dalnevan.uae.fragment.InternationalPackCountriesDialogFragment;
import com.dalnevan.uae.model.BusinessConfig;
import com.dalnevan.uae.model.ChartSlice;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.RewardDetails;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.util.ChartUtils;
import com.dalnevan.uae.util.ConfigManager;
import com.dalnevan.uae.util.DimensionUtils;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.SessionManager;

import java.util.ArrayList;

import org.joda.time.Period;

/**
 * Every annotated field is filled by ButterKnife.bind in init, so none of them can be used before
 * the constructor returns. planDetails and listener are the only state shared between the
 * renderers and the click handlers.
 */
public class UserPackDetailsStarterView extends LinearLayout {

    @BindView(R.ViewId.label_plan_type)
    protected TextView planTypeLabel;
    @BindView(R.ViewId.btn_list_of_countries)
    protected TextView listOfCountriesLink;

    /**
     * Only the voice plan types give this container an 8dp top margin.
     */
    @BindView(R.ViewId.layout_body)
    protected View layoutBody;
    /**
     * Taps on the chart open the plan only for a logged-in user whose session has not expired.
     */
    @BindView(R.ViewId.chart)
    protected PieChart chart;

    /**
     * This panel replaces both value areas whenever there is nothing to show, and it is hidden
     * again by each of the other states.
     */
    @BindView(R.ViewId.layout_no_pack)
    protected View noPackView;
    /**
     * Shown only for international voice plans while the empty state is displayed.
     */
    @BindView(R.ViewId.label_rates)
    protected TextView ratesLabel;

    @BindView(R.ViewId.layout_data_pack)
    protected View dataPackView;
    @BindView(R.ViewId.layout_voice_pack)
    protected View voicePackView;

    @BindView(R.ViewId.label_minutes_remaining_value)
    protected TextView minutesRemainingValueLabel;
    @BindView(R.ViewId.label_sms_remaining_value)
    protected TextView smsRemainingValueLabel;
    @BindView(R.ViewId.label_data_remaining_value)
    protected TextView dataRemainingValueLabel;

    @BindView(R.ViewId.label_no_pack_line_1)
    protected TextView noPackLine1Label;
    @BindView(R.ViewId.label_no_pack_line_2)
    protected TextView noPackLine2Label;

    /**
     * Carries the plan's colour. The renderers also write the text "--" or "" here directly.
     */
    @BindView(R.ViewId.label_pack_total_value)
    protected PlanValueTextView packTotalValueLabel;
    @BindView(R.ViewId.label_rewards_total_value)
    protected PlanValueTextView rewardsTotalValueLabel;
    @BindView(R.ViewId.label_free_rewards)
    protected TextView rewardsFreeLabel;
    @BindView(R.ViewId.label_boosters_total_value)
    protected PlanValueTextView boostersTotalValueLabel;
    /**
     * Visible when the plan is active. Otherwise it is INVISIBLE when expiry is shown, which keeps
     * its space in the layout, and GONE when expiry is not shown.
     */
    @BindView(R.ViewId.btn_boost)
    protected Button boostButton;

    @BindView(R.ViewId.progress_bar)
    protected ProgressBar progressBar;

    @BindView(R.ViewId.label_expiry)
    protected TextView expiryLabel;


    /**
     * This label and perDayLabel appear only for a booster whose validity is exactly 1.
     */
    @BindView(R.ViewId.label_today)
    protected TextView todayLabel;
    @BindView(R.ViewId.label_per_day)
    protected TextView perDayLabel;
    /**
     * The plan given to the most recent renderer call. Click handlers read it, so it is null until
     * one of them has run.
     */
    protected PlanDetails planDetails;

    /**
     * Stays null until setOnHomeAdapterInteractionListener is called. Every handler checks it, so
     * clicks before then do nothing.
     */
    protected HomeAdapter.HomeInteractionListener listener;

    /**
     * This two-argument constructor is the one used when the view is inflated from XML. There is
     * no code-only constructor.
     */
    public UserPackDetailsStarterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The layout must be inflated into this view before bind runs, because binding looks up
     * children that only exist after inflation.
     */
    protected void init() {
        LinearLayout.inflate(getContext(), R.layout.view_user_pack_starter, this);
        ButterKnife.bind(this);
    }

    /**
     * Switches the card to the empty state: the pay-as-you-go rate or a no-plan message in the
     * plan colour, no value panels, and a full grey chart. Plan types other than the three handled
     * in the switch leave both message lines with the text and visibility from an earlier call.
     */
    protected void showNoPackState(PlanDetails planDetails, int color) {
        noPackView.setVisibility(View.VISIBLE);
        ratesLabel.setVisibility(planDetails.getType() == PlanType.VOICE_INTERNATIONAL
                ? View.VISIBLE
                : View.GONE);

        noPackLine1Label.setTextColor(color);
        noPackLine2Label.setTextColor(color);
        // The configured pay-as-you-go rates are read only by the voice cases, and each is
        // formatted to 3 decimal places.
        BusinessConfig businessConfig = ConfigManager.getInstance().getBusinessConfig();

        switch (planDetails.getType()) {
            case DATA:
                noPackLine1Label.setText(R.string.s10_7_Home_PlanCard_Label_NoPlan_Data_Title);
                // Only the data message changes the text size, so a label reused after a data card
                // keeps the 25sp size.
                noPackLine1Label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                noPackLine1Label.setVisibility(View.VISIBLE);
                noPackLine2Label.setText(R.string.s10_7_Home_PlanCard_Label_NoData_Offline);
                noPackLine2Label.setVisibility(View.VISIBLE);
                break;
            case VOICE_LOCAL:
                // The format string takes three arguments in order: the currency label, the rate
                // price, and the voice unit label.
                noPackLine1Label.setText(String.format(getContext().getString(R.string.label_payg_rates_exact),
                        getContext().getString(R.string.label_currency_uae),
                        FormatUtils.formatPrice(businessConfig.getPayAsYouGoLocalRate().getTotalPrice(), 3),
                        getContext().getString(R.string.label_voice_unit)));
                noPackLine2Label.setText(R.string.s10_7_Home_PlanCard_Label_NoPlan_Local_Subtitle);
                noPackLine1Label.setVisibility(View.VISIBLE);
                noPackLine2Label.setVisibility(View.VISIBLE);
                break;
            case VOICE_INTERNATIONAL:
                noPackLine1Label.setText(String.format(getContext().getString(R.string.label_payg_rates_from),
                        getContext().getString(R.string.label_currency_uae),
                        FormatUtils.formatPrice(businessConfig.getPayAsYouGoInternationalRate().getTotalPrice(), 3),
                        getContext().getString(R.string.label_voice_unit)));
                noPackLine2Label.setText(R.string.s10_7_Home_PlanCard_Label_NoPlan_Int_Subtitle);
                noPackLine1Label.setVisibility(View.VISIBLE);
                noPackLine2Label.setVisibility(View.VISIBLE);
                break;
        }

        dataPackView.setVisibility(GONE);
        voicePackView.setVisibility(GONE);

        // A single slice of weight 1 fills the entire ring in grey, whatever the plan's figures
        // are.
        ChartUtils.drawChart(getContext(), chart, new ChartSlice(1, R.color.LIGHT_GRAY));
    }

    /**
     * Renders real plan figures. Figures appear only when rewardsIn has a positive value,
     * dailyBoosterDetails is non-null, the user is logged in, and the combined remaining amount is
     * not 0. Every other case falls back to showNoPackState. Some parts are set in every case: the
     * title, the expiry label, the today and per-day labels, the boost button, the booster and
     * reward totals, and the voice margin. Finally the progress bar is hidden, so this call also
     * ends a showLoading state.
     */
    public void updatePlan(PlanDetails planDetailsIn, PlanDetails rewardsIn, PlanDetails boostersIn, boolean active, boolean showListLink, boolean showExpiry, @Nullable PlanDetails dailyBoosterDetails, @Nullable ArrayList<RewardDetails> rewardsList) {
        this.planDetails = planDetailsIn;

        // 0 acts as a sentinel. A type outside the three cases leaves the title text as it was.
        int planTypeNameResId = 0;
        switch (planDetails.getType()) {
            case DATA:
                planTypeNameResId = R.string.s10_7_Home_PlanCard_Label_PlanTitle_Data;
                boostButton.setContentDescription(getContext().getString(R.string.cd_boost_data));
                break;
            case VOICE_LOCAL:
                planTypeNameResId = R.string.s10_7_Home_PlanCard_Label_PlanTitle_Local;
                boostButton.setContentDescription(getContext().getString(R.string.cd_boost_local));
                break;
            case VOICE_INTERNATIONAL:
                planTypeNameResId = R.string.s10_7_Home_PlanCard_Label_PlanTitle_International;
                boostButton.setContentDescription(getContext().getString(R.string.cd_boost_international));
                break;
        }

        if (planTypeNameResId != 0) {
            planTypeLabel.setText(planTypeNameResId);
        }

        // Other types do not clear this description, so a reused view keeps whatever description
        // it was given earlier.
        if (planDetails.getType() == PlanType.VOICE_INTERNATIONAL) {
            planTypeLabel.setContentDescription(getContext().getString(R.string.cd_international));
        }

        // Within the shown-link case, INVISIBLE for non-international plans keeps the link's space
        // so cards line up. GONE removes that space entirely.
        if (showListLink) {
            listOfCountriesLink.setVisibility(planDetails.getType() == PlanType.VOICE_INTERNATIONAL
                    ? VISIBLE
                    : INVISIBLE);
        } else {
            listOfCountriesLink.setVisibility(GONE);
        }

        // When expiry is enabled but there is no booster, INVISIBLE holds the line's space. GONE
        // drops it.
        if (showExpiry) {
            if (dailyBoosterDetails != null) {
                expiryLabel.setText(getContext().getString(R.string.s10_7_Home_PlanCard_Label_Booster_Expiration, FormatUtils.formatDate(dailyBoosterDetails.getExpiryDate())));
                expiryLabel.setVisibility(VISIBLE);
            } else {
                expiryLabel.setVisibility(INVISIBLE);
            }
        } else {
            expiryLabel.setVisibility(GONE);
        }

        boolean isDailyBooster = dailyBoosterDetails != null && dailyBoosterDetails.getValidityInt() == 1;

        final int resId = planDetails.getType().getColorResId();

        final int color = ContextCompat.getColor(getContext(), resId);

        // The booster slice uses the plan's own booster colour in three cases: there is no reward
        // plan, its type is UNKNOWN, or its type matches the plan. Otherwise the reward plan
        // type's booster colour is used.
        int boostColor = rewardsIn == null || rewardsIn.getType() == PlanType.UNKNOWN || rewardsIn.getType() == planDetails.getType()
                ? planDetails.getType().getBoosterColorResId()
                : rewardsIn.getType().getBoosterColorResId();

        packTotalValueLabel.setTextColor(color);
        packTotalValueLabel.e(planDetails);

        // A reward value of 0 or a null booster sends the card straight to the empty state, even
        // if the plan itself has something remaining.
        if (rewardsIn != null && rewardsIn.getValue() > 0 && dailyBoosterDetails != null) {
            noPackView.setVisibility(View.GONE);

            final float planTotalValue = (float) planDetails.getValue();
            final float planTotalRemaining = (float) planDetails.getRemaining();

            final float boostersTotalValue = (float) dailyBoosterDetails.getValue();
            final float boostersTotalRemaining = (float) dailyBoosterDetails.getRemaining();

            // The third share of the totals is taken from boostersIn. When boostersIn is null it
            // adds 0 to both the remaining and the total sums.
            final float rewardsTotalValue = boostersIn != null
                    ? (float) boostersIn.getValue()
                    : 0;
            final float rewardsTotalRemaining = boostersIn != null
                    ? (float) boostersIn.getRemaining()
                    : 0;


            // Remaining and capacity are summed over three parts: plan, daily booster, and the
            // boostersIn share. Both the text and the chart use these sums, so the figure shown
            // includes booster time. Comparing the float to exactly 0 means that any positive
            // remainder still counts as a pack.
            final float totalRemaining = planTotalRemaining + boostersTotalRemaining + rewardsTotalRemaining;
            final float totalValue = planTotalValue + boostersTotalValue + rewardsTotalValue;

            if (SessionManager.isLoggedOut()) {
                // Not logged in, show the empty state
                showNoPackState(planDetails, color);
            } else if (totalRemaining == 0) {
                // Pack is empty
                showNoPackState(planDetails, color);
            } else {
                // We have a pack, to display

                // PACK VALUE INFO

                if (planDetails.getType() == PlanType.DATA) {
                    dataPackView.setVisibility(VISIBLE);
                    voicePackView.setVisibility(GONE);

                    // The number and its unit are built separately so each can get its own size.
                    // The number is drawn at 25dp and the unit at 15dp, split at the number's
                    // length.
                    String mobData = FormatUtils.formatUsage(totalRemaining, planDetails.getType());
                    String mobDataPostFix = FormatUtils.formatPlanValueWithUnit(totalRemaining, planDetails.getType(), false);
                    String mobDataWithPostFix = String.format("%s%s", mobData, mobDataPostFix);

                    SpannableString dataRemaining = new SpannableString(mobDataWithPostFix);
                    dataRemaining.setSpan(new AbsoluteSizeSpan(25, true), 0, mobData.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    dataRemaining.setSpan(new AbsoluteSizeSpan(15, true), mobData.length(), dataRemaining.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    dataRemainingValueLabel.setText(dataRemaining);
                    dataRemainingValueLabel.setTextColor(color);

                } else {
                    dataPackView.setVisibility(GONE);
                    voicePackView.setVisibility(VISIBLE);

                    // Only the minutes and seconds fields of the period are shown. Any larger
                    // Period fields, such as hours, are not added into the minutes figure.
                    Period voiceValuePeriod = FormatUtils.toPeriod((long) totalRemaining);

                    String minutes = FormatUtils.formatIntPadded((int) voiceValuePeriod.getMinutes(), 1);
                    String postFix = getContext().getString(R.string.Generic_PlanUnits_MinutesShort);
                    String seconds = FormatUtils.formatIntPadded((int) voiceValuePeriod.getSeconds(), 2);
                    String postFixSeconds = getContext().getString(R.string.Generic_PlanUnits_Seconds);

                    // These are the span boundaries inside "<minutes><unit> <seconds><unit>". The
                    // +1 skips the space. For example, with minutes "12", a two-character short
                    // unit and seconds "05": indexPeriod1=2, indexMin2=2+2+1=5 and indexPeriod2=7.
                    // That yields 18dp for characters 0–2, 11dp for 2–5 (the unit and space), 15dp
                    // for 5–7, and 11dp to the end.
                    int indexPeriod1 = minutes.length();
                    int indexMin2 = indexPeriod1 + postFix.length() + 1;
                    int indexPeriod2 = indexMin2 + seconds.length();

                    String durationDisplay = String.format("%s%s %s%s", minutes, postFix, seconds, postFixSeconds);
                    SpannableString periodSpannable = new SpannableString(durationDisplay);
                    periodSpannable.setSpan(new AbsoluteSizeSpan(18, true), 0, minutes.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    periodSpannable.setSpan(new AbsoluteSizeSpan(11, true), indexPeriod1, indexMin2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    periodSpannable.setSpan(new AbsoluteSizeSpan(15, true), indexMin2, indexPeriod2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    periodSpannable.setSpan(new AbsoluteSizeSpan(11, true), indexPeriod2, periodSpannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    minutesRemainingValueLabel.setText(periodSpannable);
                    minutesRemainingValueLabel.setTextColor(color);

                    // SMS count = the period's minutes field × the configured ratio, with seconds
                    // ignored. For example, 3 minutes at a ratio of 2 gives 6 SMS.
                    String smsDisplay = FormatUtils.formatIntPadded(voiceValuePeriod.getMinutes() * ConfigManager.getInstance().getBusinessConfig().getSMSPerMinuteRatio(), 1);
                    String smsUnits = getContext().getString(R.string.Generic_PlanUnits_SMS);

                    SpannableString periodSpannableSMS = new SpannableString(String.format("%s %s", smsDisplay, smsUnits));
                    periodSpannableSMS.setSpan(new AbsoluteSizeSpan(18, true), 0, smsDisplay.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    periodSpannableSMS.setSpan(new AbsoluteSizeSpan(11, true), smsDisplay.length(), periodSpannableSMS.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    smsRemainingValueLabel.setText(periodSpannableSMS);
                    smsRemainingValueLabel.setTextColor(color);
                }

                // CHART

                if (totalRemaining > totalValue) {
                    // Remaining is bigger than the total, draw only the remaining parts without an empty slice

                    ChartUtils.drawChart(getContext(), chart,
                            new ChartSlice(boostersTotalRemaining + rewardsTotalRemaining, boostColor),
                            new ChartSlice(totalRemaining - (boostersTotalRemaining + rewardsTotalRemaining), resId));
                } else {
                    // In this branch the slices sum to totalValue, so the ring shows used capacity
                    // as grey. For example, a value of 150 with 120 remaining gives empty = 30. In
                    // the branch above, the second slice works out to planTotalRemaining, and the
                    // slices sum to totalRemaining with no grey part.
                    float empty = totalValue - totalRemaining;

                    ChartUtils.drawChart(getContext(), chart,
                            new ChartSlice(boostersTotalRemaining + rewardsTotalRemaining, boostColor),
                            new ChartSlice(planTotalRemaining, resId),
                            new ChartSlice(empty, R.color.LIGHT_GRAY));

                }
            }
        } else {
            // User has no pack
            showNoPackState(planDetails, color);
        }


        // Both labels follow the booster's validity even when the empty state is shown.
        todayLabel.setVisibility(isDailyBooster ? VISIBLE : GONE);
        perDayLabel.setVisibility(isDailyBooster ? VISIBLE : GONE);

        boostButton.setVisibility(active ? VISIBLE : showExpiry ? INVISIBLE : GONE);

        // Booster total is shown only for a non-null booster with a positive value, and is
        // formatted in the plan's type.
        if (dailyBoosterDetails != null && dailyBoosterDetails.getValue() > 0) {
            boostersTotalValueLabel.setVisibility(VISIBLE);
            boostersTotalValueLabel.d(dailyBoosterDetails.getValue(), planDetails.getType(), 0f);
        } else {
            boostersTotalValueLabel.setVisibility(GONE);
        }


        // A null or empty list hides both reward labels. updatePlanNoRewards always takes this
        // path.
        if (rewardsList != null && !rewardsList.isEmpty()) {
            float totalRewards = 0;

            for (RewardDetails reward : rewardsList) {
                // Reward values are added into a float. Each reward must have a non-null plan,
                // otherwise this dereference fails.
                totalRewards += reward.getPlan().getValue();
            }

            rewardsTotalValueLabel.d(totalRewards, planDetails.getType(), 0f);
            rewardsTotalValueLabel.setVisibility(VISIBLE);
            rewardsFreeLabel.setVisibility(VISIBLE);
        } else {
            rewardsTotalValueLabel.setVisibility(GONE);
            rewardsFreeLabel.setVisibility(GONE);
        }


        // Only voice types set the 8dp top margin. The layout params are cast to
        // LinearLayout.LayoutParams, so layoutBody must sit directly inside a LinearLayout.
        if (planDetails.getType() == PlanType.VOICE_LOCAL || planDetails.getType() == PlanType.VOICE_INTERNATIONAL) {
            LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) layoutBody.getLayoutParams();
            marginLayoutParams.setMargins(0, (int) DimensionUtils.dpToPx(8, getContext()), 0, 0);
            layoutBody.setLayoutParams(marginLayoutParams);
        }

        progressBar.setVisibility(GONE);
    }

    /**
     * Shows the card's structure with "--" in place of every value and a full grey chart. The
     * boost, booster, rewards and country-link controls are hidden. The expiry and today labels
     * are not touched, so they keep their state from an earlier call.
     */
    public void showPlaceholder(PlanDetails planDetails) {
        this.planDetails = planDetails;

        int planTypeNameResId = 0;
        switch (planDetails.getType()) {
            case DATA:
                planTypeNameResId = R.string.s10_7_Home_PlanCard_Label_PlanTitle_Data;
                break;
            case VOICE_LOCAL:
                planTypeNameResId = R.string.s10_7_Home_PlanCard_Label_PlanTitle_Local;
                break;
            case VOICE_INTERNATIONAL:
                planTypeNameResId = R.string.s10_7_Home_PlanCard_Label_PlanTitle_International;
                break;
        }

        if (planTypeNameResId != 0) {
            planTypeLabel.setText(planTypeNameResId);
        }

        final int resId = planDetails.getType().getColorResId();

        final int color = ContextCompat.getColor(getContext(), resId);

        packTotalValueLabel.setText("--");
        packTotalValueLabel.setTextColor(color);

        // The data panel or the voice panel stays visible so the dashes have somewhere to show.
        // DATA gets the data panel, and every other type gets the voice panel.
        noPackView.setVisibility(View.GONE);
        if (planDetails.getType() == PlanType.DATA) {
            dataPackView.setVisibility(VISIBLE);
            voicePackView.setVisibility(GONE);
            dataRemainingValueLabel.setText("--");
            dataRemainingValueLabel.setTextColor(color);
        } else {
            dataPackView.setVisibility(GONE);
            voicePackView.setVisibility(VISIBLE);
            minutesRemainingValueLabel.setText("--");
            minutesRemainingValueLabel.setTextColor(color);
            smsRemainingValueLabel.setText("--");
            smsRemainingValueLabel.setTextColor(color);
        }

        ChartUtils.drawChart(getContext(), chart,
                new ChartSlice(1, R.color.LIGHT_GRAY));
        // Repeats the "--" set earlier, so the pack total stays a dash after the chart redraw.
        packTotalValueLabel.setText("--");
        boostButton.setVisibility(GONE);
        boostersTotalValueLabel.setVisibility(GONE);
        perDayLabel.setVisibility(GONE);

        rewardsTotalValueLabel.setVisibility(GONE);
        rewardsFreeLabel.setVisibility(GONE);

        listOfCountriesLink.setVisibility(GONE);

        if (planDetails.getType() == PlanType.VOICE_LOCAL || planDetails.getType() == PlanType.VOICE_INTERNATIONAL) {
            LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) layoutBody.getLayoutParams();
            marginLayoutParams.setMargins(0, (int) DimensionUtils.dpToPx(8, getContext()), 0, 0);
            layoutBody.setLayoutParams(marginLayoutParams);
        }

        progressBar.setVisibility(GONE);
    }

    /**
     * Loading state: shows the title and colour, hides both value panels and the no-pack panel,
     * blanks the pack total, and shows the progress bar. It does not touch the expiry and today
     * labels. updatePlan and showPlaceholder are the methods that hide the progress bar again.
     */
    public void showLoading(PlanDetails planDetails) {
        this.planDetails = planDetails;

        int planTypeNameResId = 0;
        switch (planDetails.getType()) {
            case DATA:
                planTypeNameResId = R.string.s10_7_Home_PlanCard_Label_PlanTitle_Data;
                break;
            case VOICE_LOCAL:
                planTypeNameResId = R.string.s10_7_Home_PlanCard_Label_PlanTitle_Local;
                break;
            case VOICE_INTERNATIONAL:
                planTypeNameResId = R.string.s10_7_Home_PlanCard_Label_PlanTitle_International;
                break;
        }

        if (planTypeNameResId != 0) {
            planTypeLabel.setText(planTypeNameResId);
        }

        final int resId = planDetails.getType().getColorResId();

        final int color = ContextCompat.getColor(getContext(), resId);

        packTotalValueLabel.setTextColor(color);
        noPackView.setVisibility(View.GONE);

        dataPackView.setVisibility(GONE);
        voicePackView.setVisibility(GONE);

        ChartUtils.drawChart(getContext(), chart,
                new ChartSlice(1, R.color.LIGHT_GRAY));
        // An empty string rather than "--" leaves the total blank while the spinner is visible.
        packTotalValueLabel.setText("");
        boostButton.setVisibility(GONE);
        boostersTotalValueLabel.setVisibility(GONE);
        perDayLabel.setVisibility(GONE);

        rewardsTotalValueLabel.setVisibility(GONE);
        rewardsFreeLabel.setVisibility(GONE);

        listOfCountriesLink.setVisibility(GONE);

        if (planDetails.getType() == PlanType.VOICE_LOCAL || planDetails.getType() == PlanType.VOICE_INTERNATIONAL) {
            LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) layoutBody.getLayoutParams();
            marginLayoutParams.setMargins(0, (int) DimensionUtils.dpToPx(8, getContext()), 0, 0);
            layoutBody.setLayoutParams(marginLayoutParams);
        }

        // This is the only renderer that leaves the progress bar visible.
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * Passes the whole stored plan, which is null if no renderer has run yet.
     */
    @OnClick(R.ViewId.btn_boost)
    protected void onBoostPlan() {
        if (listener != null) {
            listener.onBoostPlan(planDetails);
        }
    }

    /**
     * Passes only the plan type. planDetails must be set by a renderer before a click, or this
     * dereference fails.
     */
    @OnClick(R.ViewId.chart)
    protected void onPlanClick() {
        if (listener != null && !SessionManager.isLoggedOut() && !SessionManager.isSessionExpired()) {
            listener.onPlanClicked(planDetails.getType());
        }
    }

    @OnClick(R.ViewId.label_rates)
    protected void onRatesClick() {
        if (listener != null) {
            listener.onInternationalRatesClick();
        }
    }

    public void setOnHomeAdapterInteractionListener(HomeAdapter.HomeInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Same as updatePlan with a null reward list, so the reward total and the "free" label are
     * hidden.
     */
    public void updatePlanNoRewards(PlanDetails planDetailsIn, PlanDetails rewardsIn, PlanDetails boostersIn, boolean active, boolean showListLink, boolean showExpiry, @Nullable PlanDetails dailyBoosterDetails) {
        updatePlan(planDetailsIn, rewardsIn, boostersIn, active, showListLink, showExpiry, dailyBoosterDetails, null);
    }

    /**
     * The context must be an AppCompatActivity, because the cast fails for any other context. The
     * dialog is shown under its TAG so the fragment manager can find it.
     */
    @OnClick(R.ViewId.btn_list_of_countries)
    protected void onListOfCountriesClick() {
        InternationalPackCountriesDialogFragment dialog = InternationalPackCountriesDialogFragment.newInstance();
        dialog.show(((AppCompatActivity)getContext()).getSupportFragmentManager(), InternationalPackCountriesDialogFragment.TAG);
    }
}
