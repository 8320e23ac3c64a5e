/*
 * Shows the current data, local-voice and international-voice allowances side by side. Each sits
 * in a PriceTextView with a primary value and unit, plus an optional second value for free
 * rewards. resetValues puts all three back to zero with default units. bindPlanDetails fills each
 * label from its plan, or zeroes it when that plan is null. The constructor inflates the layout
 * and binds the labels, so both methods work any time after construction.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.RewardsCollection;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.util.FormatUtils;

public class ViewPlanBar extends LinearLayout {

    @BindView(R.id.label_data_current)
    protected PriceTextView dataCurrentValueLabel;

    @BindView(R.id.label_local_current)
    protected PriceTextView localCurrentValueLabel;

    @BindView(R.id.label_international_current_value)
    protected PriceTextView internationalCurrentValueLabel;

    public ViewPlanBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_plan_bar, this);
        ButterKnife.bind(this);
    }

    /**
     * Sets only the primary value and unit; any second value and unit from an earlier bind stay in
     * place.
     */
    public void resetValues() {
        dataCurrentValueLabel.setValue(getContext().getString(R.string.label_zero));
        dataCurrentValueLabel.setPrimaryUnit(getContext().getString(R.string.label_data_unit_gb));
        localCurrentValueLabel.setValue(getContext().getString(R.string.label_zero));
        localCurrentValueLabel.setPrimaryUnit(getContext().getString(R.string.label_voice_unit));
        internationalCurrentValueLabel.setValue(getContext().getString(R.string.label_zero));
        internationalCurrentValueLabel.setPrimaryUnit(getContext().getString(R.string.label_voice_unit));
    }

    /**
     * A null plan sets only its own label back to zero, leaving the other labels as bound.
     * rewardsCollection is read for every non-null plan, so it must be non-null
     * whenever any plan is.
     */
    public void bindPlanDetails(final PlanDetails dataPlanDetails, final PlanDetails localPlanDetails, final PlanDetails internationalPlanDetails, final RewardsCollection rewardsCollection) {

        if (dataPlanDetails != null) {
            dataCurrentValueLabel.setValue(dataPlanDetails.getValueFormatted());
            // Unlimited plans get an empty unit so only the formatted value shows. The data unit
            // comes from the plan's own getUnitFormatted, while the voice labels below derive
            // theirs from the plan value.
            dataCurrentValueLabel.setPrimaryUnit(dataPlanDetails.isUnlimited() ? "" : dataPlanDetails.getUnitFormatted());
            // Total of free DATA rewards. Only a total above zero is shown; zero or less clears
            // the second value.
            float dataRewardsValue = rewardsCollection.getFreePlanRewardsTotalValue(PlanType.DATA);
            if (dataRewardsValue > 0) {
                dataCurrentValueLabel.setSecondValue(FormatUtils.formatUsage(dataRewardsValue, PlanType.DATA));
                dataCurrentValueLabel.setSecondUnit(FormatUtils.formatUsageUnit(dataRewardsValue, PlanType.DATA, true));
            } else {
                // Cleared with null so a reward shown by an earlier bind does not remain.
                dataCurrentValueLabel.setSecondValue(null);
                dataCurrentValueLabel.setSecondUnit(null);
            }
        } else {
            // A null plan shows zero in GB, the same default resetValues uses.
            dataCurrentValueLabel.setValue(getContext().getString(R.string.label_zero));
            dataCurrentValueLabel.setPrimaryUnit(getContext().getString(R.string.label_data_unit_gb));
        }

        if (localPlanDetails != null) {
            localCurrentValueLabel.setValue(localPlanDetails.getValueFormatted());
            // The unit is derived from the plan value under PlanType.VOICE_LOCAL, so it follows
            // FormatUtils' unit choice for that amount.
            localCurrentValueLabel.setPrimaryUnit(localPlanDetails.isUnlimited() ? "" : FormatUtils.formatUsageUnit(localPlanDetails.getValue(), PlanType.VOICE_LOCAL, true));
            // Local rewards are totalled separately from data and international, and the same
            // positive-only rule applies.
            float localRewardsValue = rewardsCollection.getFreePlanRewardsTotalValue(PlanType.VOICE_LOCAL);
            if (localRewardsValue > 0) {
                localCurrentValueLabel.setSecondValue(FormatUtils.formatUsage(localRewardsValue, PlanType.VOICE_LOCAL));
                localCurrentValueLabel.setSecondUnit(FormatUtils.formatUsageUnit(localRewardsValue, PlanType.VOICE_LOCAL, true));
            } else {
                localCurrentValueLabel.setSecondValue(null);
                localCurrentValueLabel.setSecondUnit(null);
            }
        } else {
            // A null local plan shows zero with the voice unit.
            localCurrentValueLabel.setValue(getContext().getString(R.string.label_zero));
            localCurrentValueLabel.setPrimaryUnit(getContext().getString(R.string.label_voice_unit));
        }

        if (internationalPlanDetails != null) {
            internationalCurrentValueLabel.setValue(internationalPlanDetails.getValueFormatted());
            // Same rule as the other labels with the condition inverted: limited plans get a unit
            // from FormatUtils, unlimited ones an empty string.
            internationalCurrentValueLabel.setPrimaryUnit(!internationalPlanDetails.isUnlimited() ? FormatUtils.formatUsageUnit(internationalPlanDetails.getValue(), PlanType.VOICE_INTERNATIONAL, true) : "");
            // Looked up under VOICE_INTERNATIONAL, so local rewards never appear here.
            float internationalRewardsValue = rewardsCollection.getFreePlanRewardsTotalValue(PlanType.VOICE_INTERNATIONAL);
            if (internationalRewardsValue > 0) {
                internationalCurrentValueLabel.setSecondValue(FormatUtils.formatUsage(internationalRewardsValue, PlanType.VOICE_INTERNATIONAL));
                internationalCurrentValueLabel.setSecondUnit(FormatUtils.formatUsageUnit(internationalRewardsValue, PlanType.VOICE_INTERNATIONAL, true));
            } else {
                internationalCurrentValueLabel.setSecondValue(null);
                internationalCurrentValueLabel.setSecondUnit(null);
            }
        } else {
            internationalCurrentValueLabel.setValue(getContext().getString(R.string.label_zero));
            internationalCurrentValueLabel.setPrimaryUnit(getContext().getString(R.string.label_voice_unit));
        }
    }
}
