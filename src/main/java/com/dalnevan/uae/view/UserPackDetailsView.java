/*
 * Draws one plan card: a pie chart of remaining versus used amounts, the remaining data or the
 * minutes and SMS, the plan total, booster and reward totals, and buttons that report clicks to a
 * HomeAdapter listener. The constructor inflates the layout, binds the child views with
 * ButterKnife and reads the vvip flag once, and that flag then picks the palette for every later
 * call. Callers use showLoadingState for a spinner, showPlaceholder for "--" values, or bindPlan
 * and bindPlanSummary for real figures. Each of these stores its plan in the shared plan field,
 * which the click handlers read later, and each sets the visibility of the main panels itself.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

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
import com.dalnevan.uae.util.NumberUtils;
import com.dalnevan.uae.util.SessionManager;

import java.util.ArrayList;

import org.joda.time.Period;

/**
 * Extends LinearLayout so it can be declared in XML; the two-argument constructor is the one that
 * layout inflation calls.
 */
public class UserPackDetailsView extends LinearLayout {

    /**
     * The protected view fields below are injected by ButterKnife.bind in initViews, so they are
     * null until the constructor returns, and each id must exist in view_user_pack.
     */
    @BindView(R.id.btn_boost)
    protected Button boostButton;
    @BindView(R.id.label_boosters_total_value)
    protected PlanValueTextView boostersTotalValueLabel;
    @BindView(R.id.chart)
    protected PieChart chart;
    @BindView(R.id.layout_data_pack)
    protected View dataPackView;
    @BindView(R.id.label_data_remaining_value)
    protected TextView dataRemainingValueLabel;
    @BindView(R.id.layout_body)
    protected View layoutBody;
    @BindView(R.id.btn_list_of_countries)
    protected TextView listOfCountriesLink;
    @BindView(R.id.label_minutes_remaining_value)
    protected TextView minutesRemainingValueLabel;
    @BindView(R.id.layout_no_pack)
    protected View noPackView;
    @BindView(R.id.label_no_pack_line_1)
    protected TextView noPackLine1Label;
    @BindView(R.id.label_no_pack_line_2)
    protected TextView noPackLine2Label;
    /**
     * This PlanValueTextView gets plain text, setPlan or nothing, depending on which branch of
     * bindPlan runs.
     */
    @BindView(R.id.label_pack_total_value)
    protected PlanValueTextView packTotalValueLabel;
    @BindView(R.id.label_plan_type)
    protected TextView planTypeLabel;
    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;
    @BindView(R.id.label_rates)
    protected TextView ratesLabel;
    @BindView(R.id.label_free_rewards)
    protected TextView rewardsFreeLabel;
    @BindView(R.id.label_rewards_total_value)
    protected PlanValueTextView rewardsTotalValueLabel;
    @BindView(R.id.label_sms_remaining_value)
    protected TextView smsRemainingValueLabel;
    @BindView(R.id.label_social_no_data)
    protected TextView socialNoDataLabel;
    @BindView(R.id.label_today)
    protected TextView todayLabel;
    @BindView(R.id.label_social)
    protected TextView socialLabel;
    @BindView(R.id.label_unlimited)
    protected TextView unlimitedLabel;
    @BindView(R.id.label_unlimited_unit)
    protected TextView unlimitedUnitLabel;
    @BindView(R.id.label_unlimited_booster)
    protected TextView unlimitedBoosterLabel;
    @BindView(R.id.layout_unlimited)
    protected View unlimitedView;
    @BindView(R.id.label_pack_validity)
    protected TextView validityLabel;
    @BindView(R.id.layout_voice_pack)
    protected View voicePackView;
    @BindView(R.id.label_limited_speed)
    protected TextView limitedSpeedLabel;
    @BindView(R.id.img_limited_speed)
    protected ImageView limitedSpeedImage;
    @BindView(R.id.layout_limited_speed)
    protected View limitedSpeedView;

    /**
     * Read once in initViews and never refreshed, so a view built before the flag changes keeps
     * the old palette until a new view is created.
     */
    private boolean vvip;
    /**
     * Set by bindPlan, showPlaceholder and showLoadingState. onPlanClick dereferences it, so one
     * of those must have run before a plan click can reach a non-null listener.
     */
    protected PlanDetails plan;
    /**
     * May be null; onBoostPlan, onPlanClick and onRatesClick each check it before forwarding,
     * while the two dialog handlers do not use it.
     */
    protected HomeAdapter.HomeInteractionListener listener;

    public UserPackDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    /**
     * Inflating with this view as the root attaches the layout's children directly to this
     * LinearLayout. ButterKnife.bind has to come after the inflate, because the bound views do not
     * exist before it.
     */
    protected void initViews() {
        inflate(getContext(), R.layout.view_user_pack, this);

        ButterKnife.bind(this);

        vvip = NumberUtils.isVvipUser();
    }

    /**
     * Shows the empty-pack panel, hides the data and voice panels and fills the chart with one
     * full grey slice. bindPlan calls it for an empty plan, for a guest in infinite mode, and for
     * a voice plan with nothing left. It leaves unlimitedView alone; bindPlan hides that
     * afterwards.
     */
    protected void showNoPackState(PlanDetails planDetails, int planColor) {
        noPackView.setVisibility(VISIBLE);

        // The rates label appears only for international voice and the social no-data label only
        // for DATA_SOCIAL, so every other type hides both.
        ratesLabel.setVisibility(planDetails.getType() == PlanType.VOICE_INTERNATIONAL ? VISIBLE : GONE);
        socialNoDataLabel.setVisibility(planDetails.getType() == PlanType.DATA_SOCIAL ? VISIBLE : GONE);

        noPackLine1Label.setTextColor(planColor);
        noPackLine2Label.setTextColor(planColor);

        BusinessConfig config = ConfigManager.getInstance().getConfig();

        // Only these four types set the two text lines. Any other type keeps whatever text and
        // visibility the labels already had.
        switch (planDetails.getType()) {
            case DATA:
            case DATA_SOCIAL:
                noPackLine1Label.setText(R.string.label_no_data);
                noPackLine1Label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
                noPackLine1Label.setVisibility(VISIBLE);
                noPackLine2Label.setVisibility(GONE);
                break;

            case VOICE_LOCAL:
                // The shown local price is a literal "0" followed by whatever
                // getTotalPriceFractionPart(3) returns; the integer part of the rate is not used
                // here.
                String localPrice = "0" + config.getPayAsYouGoLocalRate().getTotalPriceFractionPart(3);

                noPackLine1Label.setText(String.format(getContext().getString(R.string.label_donut_text_format), getContext().getString(R.string.label_currency_uae), localPrice, getContext().getString(R.string.label_voice_unit)));
                noPackLine2Label.setText(R.string.label_pay_as_you_go);
                noPackLine1Label.setVisibility(VISIBLE);
                noPackLine2Label.setVisibility(VISIBLE);
                break;

            case VOICE_INTERNATIONAL:
                // The international rate goes through formatPrice with 3 as the second argument,
                // unlike the local branch, which builds its string from the fraction part alone.
                String internationalPrice = FormatUtils.formatPrice(config.getPayAsYouGoInternationalRate().getTotalPrice(), 3);

                noPackLine1Label.setText(String.format(getContext().getString(R.string.label_payg_rates_from), getContext().getString(R.string.label_currency_uae), internationalPrice, getContext().getString(R.string.label_voice_unit)));
                noPackLine2Label.setText(R.string.label_pay_as_you_go);
                noPackLine1Label.setVisibility(VISIBLE);
                noPackLine2Label.setVisibility(VISIBLE);
                break;

            default:
                break;
        }

        dataPackView.setVisibility(GONE);
        voicePackView.setVisibility(GONE);

        // A single slice of weight 1.0 fills the whole ring, so the chart reads as fully unused
        // whatever the plan's numbers are.
        ChartUtils.setSlices(getContext(), chart, new ChartSlice(1.0, vvip ? R.color.booster_regular_vvip : R.color.LIGHT_GRAY));
    }

    /**
     * Binds real figures in five steps. It sets the plan label and the countries link, picks the
     * plan and booster colours, and sums value and remaining over the plan and both boosters. It
     * then chooses one centre panel, in this order: unlimited-plan flag, unlimited plan, the vxtra
     * international case, empty or no-pack, and normal. Finally it sets the boost button, the
     * booster and reward totals, the voice margin and the progress bar. booster and booster2 may
     * be null, and rewards may be null or empty.
     */
    public void bindPlan(PlanDetails userPlan, PlanDetails booster, PlanDetails booster2, boolean hasBoostButton, boolean infinite, boolean showLimitedSpeed, boolean offline, boolean hasListOfCountriesLink, boolean hasUnlimitedPlan, ArrayList<RewardDetails> rewards, boolean vxtra) {
        plan = userPlan;
        // Zero marks "no label chosen", so a type outside the switch keeps the previous label text
        // instead of being cleared.
        int labelResId = 0;

        switch (userPlan.getType()) {
            case DATA:
            case DATA_SOCIAL:
                labelResId = R.string.label_plan_data;
                boostButton.setContentDescription(getContext().getString(R.string.cd_boost_data));
                break;

            case VOICE_LOCAL:
                labelResId = R.string.label_plan_local;
                boostButton.setContentDescription(getContext().getString(R.string.cd_boost_local));
                break;

            case VOICE_INTERNATIONAL:
                labelResId = R.string.label_plan_international_short;
                boostButton.setContentDescription(getContext().getString(R.string.cd_boost_international));
                break;

            default:
                break;
        }

        if (labelResId != 0) {
            planTypeLabel.setText(labelResId);
        }

        if (userPlan.getType() == PlanType.VOICE_INTERNATIONAL) {
            planTypeLabel.setContentDescription(getContext().getString(R.string.cd_international));
        }

        // For a non-international plan, INVISIBLE keeps the link's space in the layout while
        // hiding it; without the flag the link is GONE and takes no space.
        if (hasListOfCountriesLink) {
            if (userPlan.getType() == PlanType.VOICE_INTERNATIONAL) {
                listOfCountriesLink.setVisibility(VISIBLE);
            } else {
                listOfCountriesLink.setVisibility(INVISIBLE);
            }
        } else {
            listOfCountriesLink.setVisibility(GONE);
        }

        // Used as the booster slice colour when vvip is set; social data plans swap in
        // booster_social.
        int vvipColorResId = R.color.booster_vvip;
        if (plan.getType() == PlanType.DATA_SOCIAL) {
            vvipColorResId = R.color.booster_social;
        }

        int regularColorResId = vvip ? R.color.plan_data_vvip : userPlan.getType().getColorResId();

        int workingBoosterColorResId;

        // Without vvip, a known booster of a different type from the plan lends its own booster
        // colour. For example, a DATA plan with a VOICE_LOCAL booster uses VOICE_LOCAL's booster
        // colour. A null, UNKNOWN or same-type booster falls back to the plan type's booster
        // colour.
        if (vvip) {
            workingBoosterColorResId = vvipColorResId;
        } else {
            if (booster != null && booster.getType() != null && booster.getType() != PlanType.UNKNOWN && booster.getType() != userPlan.getType()) {
                workingBoosterColorResId = booster.getType().getBoosterColorResId();
            } else {
                workingBoosterColorResId = userPlan.getType().getBoosterColorResId();
            }
        }

        int regularColor = ContextCompat.getColor(getContext(), regularColorResId);
        ContextCompat.getColor(getContext(), workingBoosterColorResId);

        packTotalValueLabel.setTextColor(regularColor);

        float planValue = userPlan.getValue();
        float planRemaining = userPlan.getRemaining();

        // In infinite mode a booster of another plan type is not counted
        float booster1Value = 0;
        if (booster != null) {
            if (infinite && booster.getType() != userPlan.getType()) {

            } else {
                booster1Value = booster.getValue();
            }
        }

        // The remaining amount follows the same exclusion as the value above, so value and
        // remaining stay consistent with each other.
        float booster1Remaining = 0;
        if (booster != null) {
            if (infinite && booster.getType() != userPlan.getType()) {

            } else {
                booster1Remaining = booster.getRemaining();
            }
        }

        // The second booster is counted whatever its type and whatever the infinite flag.
        float booster2Value = booster2 != null ? booster2.getValue() : 0;
        float booster2Remaining = booster2 != null ? booster2.getRemaining() : 0;

        // Example: plan 1000 with 400 left, booster 500 with 300 left, no second booster.
        // totalRemaining is 700 and totalValue is 1500.
        float totalRemaining = planRemaining + booster1Remaining + booster2Remaining;
        float totalValue = planValue + booster1Value + booster2Value;

        if (vvip) {
            planTypeLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.plan_data_vvip));
            planTypeLabel.setTypeface(ResourcesCompat.getFont(getContext(),R.font.tajawal_medium));

            socialNoDataLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.plan_social_vvip_data));
            socialLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.plan_social_vvip_data));
        }

        // When these two labels are hidden here, the booster and rewards checks after the branches
        // still run and can show them again.
        if (hasUnlimitedPlan && !infinite) {
            packTotalValueLabel.setText(getContext().getString(R.string.s10_7_Home_PlanCard_Label_PlanValue_Unlimited));
            noPackView.setVisibility(GONE);
            dataPackView.setVisibility(GONE);
            voicePackView.setVisibility(GONE);
            rewardsTotalValueLabel.setVisibility(GONE);
            boostersTotalValueLabel.setVisibility(GONE);
            unlimitedView.setVisibility(VISIBLE);
            unlimitedLabel.setText(getContext().getString(R.string.s10_7_Home_PlanCard_Label_PlanValue_Unlimited));
            unlimitedLabel.setTextColor(regularColor);
            // The single-argument setTextSize is in scaled pixels, so this is 20sp.
            unlimitedLabel.setTextSize(20f);
            unlimitedUnitLabel.setVisibility(GONE);

            ChartUtils.setSlices(getContext(), chart, new ChartSlice(1.0, vvip ? R.color.plan_data_vvip : regularColorResId));
        } else if (userPlan.isUnlimited()) {
            packTotalValueLabel.setText(userPlan.getValueFormatted());
            noPackView.setVisibility(GONE);
            dataPackView.setVisibility(GONE);
            voicePackView.setVisibility(GONE);
            unlimitedView.setVisibility(VISIBLE);
            unlimitedLabel.setText(userPlan.getValueFormatted());
            unlimitedLabel.setTextColor(regularColor);
            unlimitedUnitLabel.setText(userPlan.getUnitFormattedLong());
            unlimitedUnitLabel.setTextColor(regularColor);

            ChartUtils.setSlices(getContext(), chart, new ChartSlice(1.0, vvip ? R.color.plan_data_vvip : regularColorResId));
        } else if (vxtra && userPlan.getType() == PlanType.VOICE_INTERNATIONAL && (userPlan.isEmptyPlan() || totalRemaining <= 0) && (booster == null || booster.isEmptyPlan() || booster1Remaining <= 0) && !infinite) {
            packTotalValueLabel.setPlan(userPlan);
            noPackView.setVisibility(GONE);
            dataPackView.setVisibility(GONE);
            voicePackView.setVisibility(GONE);
            unlimitedView.setVisibility(VISIBLE);
            unlimitedLabel.setText(FormatUtils.formatValue(-1f, PlanType.VOICE_INTERNATIONAL));
            unlimitedLabel.setTextColor(regularColor);
            unlimitedUnitLabel.setVisibility(GONE);

            ChartUtils.setSlices(getContext(), chart, new ChartSlice(1.0, vvip ? R.color.plan_data_vvip : regularColorResId));
        } else {
            // Written as !(value > 0), so a zero, negative or NaN booster value all count as
            // having no booster, and the empty-pack panel is shown.
            if (userPlan.isEmptyPlan() && (booster == null || !(booster.getValue() > 0))) {
                showNoPackState(userPlan, regularColor);

                packTotalValueLabel.setPlan(userPlan);
            } else {
                noPackView.setVisibility(GONE);

                // Guests in infinite mode always get the empty-pack panel, even when the plan has
                // figures.
                if (SessionManager.isGuest() && infinite) {
                    showNoPackState(userPlan, regularColor);
                } else if ((totalRemaining == 0) && ((userPlan.getType() == PlanType.VOICE_INTERNATIONAL || userPlan.getType() == PlanType.VOICE_LOCAL))) {
                    showNoPackState(userPlan, regularColor);
                } else {
                    if (userPlan.getType() == PlanType.DATA || userPlan.getType() == PlanType.DATA_SOCIAL) {
                        dataPackView.setVisibility(VISIBLE);
                        voicePackView.setVisibility(GONE);

                        String dataFormatted = FormatUtils.formatValue(totalRemaining, userPlan.getType());
                        String dataUnitFormatted = FormatUtils.formatValueUnit(totalRemaining, userPlan.getType(), false);
                        // Example: if formatValue gives "1.5" and the unit gives "GB", the text
                        // "1.5GB" has characters 0 to 3 at 25dp and 3 to 5 at 15dp. The true flag
                        // makes each size density-independent.
                        SpannableString dataSpannable = new SpannableString(String.format("%s%s", dataFormatted, dataUnitFormatted));
                        dataSpannable.setSpan(new AbsoluteSizeSpan(25, true), 0, dataFormatted.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        dataSpannable.setSpan(new AbsoluteSizeSpan(15, true), dataFormatted.length(), dataSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        dataRemainingValueLabel.setText(dataSpannable);

                        dataRemainingValueLabel.setTextColor(regularColor);

                        int binId = userPlan.getValidityInt();

                        todayLabel.setVisibility(binId == 1 ? VISIBLE : GONE);
                        validityLabel.setVisibility(GONE);

                        if (binId == 1) {
                            validityLabel.setText(R.string.label_per_day);
                            validityLabel.setVisibility(VISIBLE);
                        } else if (binId == 7) {
                            validityLabel.setText(R.string.label_per_week);
                            validityLabel.setVisibility(VISIBLE);
                        }

                        // The limited-speed row shows only outside infinite mode. The offline flag
                        // switches both the icon and the text.
                        if (showLimitedSpeed && !infinite) {
                            limitedSpeedView.setVisibility(VISIBLE);
                            limitedSpeedImage.setImageResource(offline ? R.drawable.ic_turtle_dead : R.drawable.ic_turtle);
                            limitedSpeedLabel.setText(offline ? R.string.label_you_are_offline : R.string.label_limited_speed);
                        } else {
                            limitedSpeedView.setVisibility(GONE);
                        }

                        socialLabel.setVisibility(userPlan.getType() ==  PlanType.DATA_SOCIAL ? VISIBLE : GONE);
                    } else {
                        dataPackView.setVisibility(GONE);
                        voicePackView.setVisibility(VISIBLE);

                        // The cast drops any fraction of totalRemaining before conversion, and
                        // only the minutes and seconds fields of the resulting period are shown.
                        Period period = FormatUtils.toPeriod((long) totalRemaining);

                        String minutes = FormatUtils.formatIntPadded(period.getMinutes(), 1);
                        String minutesUnit = getContext().getString(R.string.Generic_PlanUnits_MinutesShort);
                        String seconds = FormatUtils.formatIntPadded(period.getSeconds(), 2);
                        String secondsUnit = getContext().getString(R.string.Generic_PlanUnits_Seconds);

                        // Example with minutes "12", unit "m", seconds "05", unit "s": the text
                        // "12m 05s" gets 18dp on 0 to 2, 11dp on 2 to 4 (the unit plus the space,
                        // hence the +1), 15dp on 4 to 6, and 11dp on 6 to 7.
                        SpannableString minutesSpannable = new SpannableString(String.format("%s%s %s%s", minutes, minutesUnit, seconds, secondsUnit));
                        minutesSpannable.setSpan(new AbsoluteSizeSpan(18, true), 0, minutes.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        minutesSpannable.setSpan(new AbsoluteSizeSpan(11, true), minutes.length(), minutes.length() + minutesUnit.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        minutesSpannable.setSpan(new AbsoluteSizeSpan(15, true), minutes.length() + minutesUnit.length() + 1, minutes.length() + minutesUnit.length() + seconds.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        minutesSpannable.setSpan(new AbsoluteSizeSpan(11, true), minutes.length() + minutesUnit.length() + seconds.length() + 1, minutesSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        minutesRemainingValueLabel.setText(minutesSpannable);
                        minutesRemainingValueLabel.setTextColor(regularColor);

                        // The SMS figure is the period's minutes field times the configured
                        // SMS-per-minute ratio. For example, 12 minutes at a ratio of 2 shows 24;
                        // the seconds are ignored.
                        String smsCountFormatted = FormatUtils.formatIntPadded(period.getMinutes() * ConfigManager.getInstance().getConfig().getSMSPerMinuteRatio(), 1);
                        String smsCountUnitFormatted = getContext().getString(R.string.Generic_PlanUnits_SMS);

                        // The number gets 18dp and the space plus unit get 11dp.
                        SpannableString smsSpannable = new SpannableString(String.format("%s %s", smsCountFormatted, smsCountUnitFormatted));
                        smsSpannable.setSpan(new AbsoluteSizeSpan(18, true), 0, smsCountFormatted.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        smsSpannable.setSpan(new AbsoluteSizeSpan(11, true), smsCountFormatted.length(), smsSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        smsRemainingValueLabel.setText(smsSpannable);
                        smsRemainingValueLabel.setTextColor(regularColor);
                    }

                    // When more remains than the total, no "used" slice is drawn
                    if (totalRemaining > totalValue) {
                        // Equal to planRemaining apart from float rounding, so the ring holds only
                        // the booster slice and the plan slice.
                        float userPlanRemaining = totalRemaining - (booster1Remaining + booster2Remaining);

                        ChartUtils.setSlices(getContext(), chart, new ChartSlice(booster1Remaining + booster2Remaining, vvip ? vvipColorResId : workingBoosterColorResId), new ChartSlice(userPlanRemaining, vvip ? R.color.plan_data_vvip : regularColorResId));
                    } else {
                        // Three slices: boosters left, plan left, and used, which is totalValue -
                        // totalRemaining. With the 1500/700 example the weights are 300, 400 and
                        // 800.
                        ChartUtils.setSlices(getContext(), chart, new ChartSlice(booster1Remaining + booster2Remaining, vvip ? vvipColorResId : workingBoosterColorResId), new ChartSlice(planRemaining, vvip ? R.color.plan_data_vvip : regularColorResId), new ChartSlice(totalValue - totalRemaining, vvip ? R.color.booster_regular_vvip : R.color.LIGHT_GRAY));
                    }
                }

                packTotalValueLabel.setPlan(userPlan);
            }

            // Reached after both the empty-pack and the normal path, so unlimitedView is hidden
            // even though showNoPackState leaves it alone.
            unlimitedView.setVisibility(GONE);
        }

        if (hasBoostButton) {
            boostButton.setVisibility(VISIBLE);
        } else {
            boostButton.setVisibility(GONE);
        }

        // Only the first booster's value is shown, using the plan type for formatting, and it is
        // shown even when the infinite rule left that booster out of the sums.
        if (booster != null && booster.getValue() > 0) {
            boostersTotalValueLabel.setVisibility(VISIBLE);
            boostersTotalValueLabel.setValue(booster.getValue(), userPlan.getType(), 0f);
        } else {
            boostersTotalValueLabel.setVisibility(GONE);
        }

        // With vxtra and outside infinite mode, this label keeps its space (INVISIBLE) on
        // non-international cards and is GONE otherwise.
        if (vxtra && !infinite) {
            unlimitedBoosterLabel.setVisibility(plan.getType() == PlanType.VOICE_INTERNATIONAL ? VISIBLE : INVISIBLE);
        } else {
            unlimitedBoosterLabel.setVisibility(GONE);
        }

        // Sums each reward's plan value. For example, rewards of 100 and 250 show 350, formatted
        // with the user plan's type. Both reward labels are hidden for null or empty lists.
        if (rewards != null && !rewards.isEmpty()) {
            float rewardsValue = 0;

            for (RewardDetails rewardDetails : rewards) {
                rewardsValue += rewardDetails.getPlan().getValue();
            }

            rewardsTotalValueLabel.setValue(rewardsValue, userPlan.getType(), 0f);
            rewardsTotalValueLabel.setVisibility(VISIBLE);

            rewardsFreeLabel.setVisibility(VISIBLE);
        } else {
            rewardsTotalValueLabel.setVisibility(GONE);
            rewardsFreeLabel.setVisibility(GONE);
        }

        // The cast is to LinearLayout.LayoutParams, so layoutBody's parent must be a LinearLayout.
        // Voice plans get an 8dp top margin; the margin is left as is for other types.
        if (userPlan.getType() == PlanType.VOICE_LOCAL || userPlan.getType() == PlanType.VOICE_INTERNATIONAL) {
            LayoutParams params = (LayoutParams) layoutBody.getLayoutParams();
            params.setMargins(0, (int) DimensionUtils.dpToPx(8, getContext()), 0, 0);

            layoutBody.setLayoutParams(params);
        }

        // Clears any spinner left by an earlier showLoadingState call.
        progressBar.setVisibility(GONE);
    }

    /**
     * Shows "--" in the total and in whichever remaining panel matches the type, draws a full grey
     * ring and hides every optional element. It also ends any loading spinner.
     */
    public void showPlaceholder(PlanDetails planDetails) {
        plan = planDetails;

        int labelResId = 0;

        switch (planDetails.getType()) {
            case DATA:
                labelResId = R.string.label_plan_data;
                break;

            case VOICE_LOCAL:
                labelResId = R.string.label_plan_local;
                break;

            case VOICE_INTERNATIONAL:
                labelResId = R.string.label_plan_international_short;
                break;

            default:
                break;
        }

        if (labelResId != 0) {
            planTypeLabel.setText(labelResId);
        }

        // The placeholder colour follows the plan type unless vvip is set, which forces
        // plan_data_vvip.
        int planColor = planDetails.getType().getColorResId();

        if (vvip) {
            planColor = R.color.plan_data_vvip;
        }

        int planColorRes = ContextCompat.getColor(getContext(), planColor);

        packTotalValueLabel.setText("--");
        packTotalValueLabel.setTextColor(planColorRes);

        noPackView.setVisibility(GONE);
        unlimitedView.setVisibility(GONE);

        // DATA and DATA_SOCIAL use the data panel; every other type, including UNKNOWN, falls
        // through to the voice panel.
        if (planDetails.getType() == PlanType.DATA || planDetails.getType() == PlanType.DATA_SOCIAL) {
            dataPackView.setVisibility(VISIBLE);
            voicePackView.setVisibility(GONE);

            dataRemainingValueLabel.setText("--");
            dataRemainingValueLabel.setTextColor(planColorRes);
        } else {
            dataPackView.setVisibility(GONE);
            voicePackView.setVisibility(VISIBLE);

            minutesRemainingValueLabel.setText("--");
            minutesRemainingValueLabel.setTextColor(planColorRes);

            smsRemainingValueLabel.setText("--");
            smsRemainingValueLabel.setTextColor(planColorRes);
        }

        ChartUtils.setSlices(getContext(), chart, new ChartSlice(1.0, vvip ? R.color.booster_regular_vvip : R.color.LIGHT_GRAY));

        packTotalValueLabel.setText("--");

        boostButton.setVisibility(GONE);
        boostersTotalValueLabel.setVisibility(GONE);
        unlimitedBoosterLabel.setVisibility(GONE);
        rewardsTotalValueLabel.setVisibility(GONE);
        rewardsFreeLabel.setVisibility(GONE);
        listOfCountriesLink.setVisibility(GONE);

        if (planDetails.getType() == PlanType.VOICE_LOCAL || planDetails.getType() == PlanType.VOICE_INTERNATIONAL) {
            LayoutParams params = (LayoutParams) layoutBody.getLayoutParams();
            params.setMargins(0, (int) DimensionUtils.dpToPx(8, getContext()), 0, 0);

            layoutBody.setLayoutParams(params);
        }

        progressBar.setVisibility(GONE);
    }

    /**
     * Hides all four content panels and every optional element, blanks the total and shows the
     * progress bar. bindPlan or showPlaceholder hide the bar again when they finish.
     */
    public void showLoadingState(PlanDetails planDetails) {
        plan = planDetails;

        int labelResId = 0;

        switch (planDetails.getType()) {
            case DATA:
            case DATA_SOCIAL:
                labelResId = R.string.label_plan_data;
                break;

            case VOICE_LOCAL:
                labelResId = R.string.label_plan_local;
                break;

            case VOICE_INTERNATIONAL:
                labelResId = R.string.label_plan_international_short;
                break;

            default:
                break;
        }

        if (labelResId != 0) {
            planTypeLabel.setText(labelResId);
        }

        int planColor = planDetails.getType().getColorResId();

        if (vvip) {
            planColor = R.color.plan_data_vvip;
        }

        int planColorRes = ContextCompat.getColor(getContext(), planColor);

        packTotalValueLabel.setTextColor(planColorRes);

        noPackView.setVisibility(GONE);
        dataPackView.setVisibility(GONE);
        voicePackView.setVisibility(GONE);
        unlimitedView.setVisibility(GONE);

        // A full grey ring stands in for the chart while loading, the same as in the placeholder
        // and no-pack states.
        ChartUtils.setSlices(getContext(), chart, new ChartSlice(1.0, vvip ? R.color.booster_regular_vvip : R.color.LIGHT_GRAY));

        packTotalValueLabel.setText("");

        boostButton.setVisibility(GONE);
        boostersTotalValueLabel.setVisibility(GONE);
        unlimitedBoosterLabel.setVisibility(GONE);
        rewardsTotalValueLabel.setVisibility(GONE);
        rewardsFreeLabel.setVisibility(GONE);
        listOfCountriesLink.setVisibility(GONE);

        if (planDetails.getType() == PlanType.VOICE_LOCAL || planDetails.getType() == PlanType.VOICE_INTERNATIONAL) {
            LayoutParams params = (LayoutParams) layoutBody.getLayoutParams();
            params.setMargins(0, (int) DimensionUtils.dpToPx(8, getContext()), 0, 0);

            layoutBody.setLayoutParams(params);
        }

        progressBar.setVisibility(VISIBLE);
    }

    /**
     * Forwards whatever plan was stored last, which may be a placeholder or loading plan if no
     * bindPlan call has happened since.
     */
    @OnClick
    protected void onBoostPlan() {
        if (listener != null) {
            listener.onBoostPlan(plan);
        }
    }

    @OnClick
    protected void onPlanClick() {
        if (listener != null && !SessionManager.isGuest() && !SessionManager.isSuspended()) {
            listener.onPlanClicked(plan.getType());
        }
    }

    @OnClick
    protected void onRatesClick() {
        if (listener != null) {
            listener.onInternationalRatesClick();
        }
    }

    /**
     * Delegates with no unlimited-plan flag, no rewards and vxtra off. The unlimited-plan and
     * vxtra branches are therefore never taken, the reward labels are hidden and the unlimited
     * booster label is GONE.
     */
    public void bindPlanSummary(PlanDetails userPlan, PlanDetails booster, PlanDetails booster2, boolean hasBoostButton, boolean infinite, boolean showLimitedSpeed, boolean offline, boolean hasListOfCountriesLink) {
        bindPlan(userPlan, booster, booster2, hasBoostButton, infinite, showLimitedSpeed, offline, hasListOfCountriesLink, false, null, false);
    }

    /**
     * The cast requires this view's context to be an AppCompatActivity itself; a wrapped context
     * would throw a ClassCastException here.
     */
    @OnClick
    protected void onListOfCountriesClick() {
        InternationalPackCountriesDialogFragment.newInstance().show(((AppCompatActivity) getContext()).getSupportFragmentManager(), InternationalPackCountriesDialogFragment.TAG);
    }

    /**
     * Opens the same countries dialog under the same tag, created through newInstance(true), and
     * with the same activity-context requirement.
     */
    @OnClick
    protected void onUnlimitedInternationalBoosterClick() {
        InternationalPackCountriesDialogFragment.newInstance(true).show(((AppCompatActivity) getContext()).getSupportFragmentManager(), InternationalPackCountriesDialogFragment.TAG);
    }

    /**
     * Until this is called, the boost, plan and rates clicks do nothing; the two dialog handlers
     * work without it.
     */
    public void setOnHomeAdapterInteractionListener(HomeAdapter.HomeInteractionListener listener) {
        this.listener = listener;
    }
}
