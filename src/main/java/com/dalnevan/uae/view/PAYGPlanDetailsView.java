/*
 * Displays a title, three booster rows and, for voice plans, a pay-as-you-go rate line, all filled
 * from the lists and plan type passed to setBoosters. setBoosters stores its arguments and calls
 * updateBoosterLabels, which rewrites every label. The daily-limit switch's listener, wired in
 * initView, calls the same method on each toggle. For DATA plans the switch state picks which of
 * the two lists is shown and how each row is worded, so the three fields set by setBoosters are
 * shared state read on every refresh.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.BoosterDetails;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.util.AppConfig;
import com.dalnevan.uae.util.FormatUtils;

import java.util.ArrayList;

public class PAYGPlanDetailsView extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in initView through the generated binding, which fails if any of
     * these ids is missing from view_payg_plan_details.
     */
    @BindView(R.id.label_title) protected TextView        titleLabel;
    @BindView(R.id.label_booster_value_1) protected TextView        booster1ValueLabel;
    @BindView(R.id.label_booster_unit_1) protected TextView        booster1UnitLabel;
    @BindView(R.id.label_booster_price_1) protected TextView        booster1PriceLabel;
    @BindView(R.id.label_booster_value_2) protected TextView        booster2ValueLabel;
    @BindView(R.id.label_booster_unit_2) protected TextView        booster2UnitLabel;
    @BindView(R.id.label_booster_price_2) protected TextView        booster2PriceLabel;
    @BindView(R.id.label_booster_value_3) protected TextView        booster3ValueLabel;
    @BindView(R.id.label_booster_unit_3) protected TextView        booster3UnitLabel;
    @BindView(R.id.label_booster_price_3) protected TextView        booster3PriceLabel;
    @BindView(R.id.label_rate) protected TextView        rateLabel;
    @BindView(R.id.switch_daily_limit) protected DailyLimitSwitch dailyLimitSwitch;


    /**
     * Decides the title, whether the rate line or the daily-limit switch is visible, and whether
     * the daily list can be chosen; null until setBoosters runs.
     */
    protected PlanType planType;
    /**
     * Shown for every case except DATA with the switch off; when displayed it must hold at least
     * three entries, as the rows read indexes 0 to 2.
     */
    protected ArrayList<BoosterDetails> boosters;
    /**
     * Used only when planType is DATA and the switch is unchecked; the same three-entry minimum
     * applies.
     */
    protected ArrayList<BoosterDetails> dailyBoosters;


    /**
     * There is no Context-and-AttributeSet constructor, so the view is built in code; XML
     * inflation, which needs that constructor, is not supported.
     */
    public PAYGPlanDetailsView(Context context) {
        super(context);
        initView();
    }


    protected void initView() {
        // Inflating with this view as parent adds the layout's children directly into this
        // LinearLayout; ButterKnife.bind below can only find them after this step.
        View.inflate(getContext(), R.layout.view_payg_plan_details, this);
        ButterKnife.bind(this);
        // Lets child views draw into this view's padding area instead of being clipped at it.
        setClipToPadding(false);
        // Each toggle redraws the rows because, for DATA plans, the switch picks both the list and
        // the row wording; the refresh reads planType and the lists, so it relies on setBoosters
        // having run.
        dailyLimitSwitch.setOnCheckChangeListener(new DailyLimitSwitch.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(boolean checked) {
                updateBoosterLabels();
            }
        });

    }


    private void updateBoosterLabels() {

        // Daily list only for DATA with the switch off; every other case uses boosters. The same
        // condition is checked again in each row below, so all copies must stay in step.
        ArrayList<BoosterDetails> currentBoosters = (planType == PlanType.DATA && !dailyLimitSwitch.getChecked()) ? dailyBoosters : boosters;

        // A null planType throws NullPointerException here. A type matched by no case leaves the
        // title, rate and switch as they were, while the rows below still update.
        switch (planType) {
            case DATA:
                titleLabel.setText(R.string.s12_5_Plan_Custom_PAYG_Boosters_Label_TitleData);
                // Data plans show the switch instead of the rate line; GONE also frees the rate's
                // space.
                rateLabel.setVisibility(GONE);
                dailyLimitSwitch.setVisibility(VISIBLE);
                break;
            case VOICE_LOCAL:
                titleLabel.setText(R.string.s12_5_Plan_Custom_PAYG_Boosters_Label_TitleLocal);
                // The rate comes from the app-wide config and is formatted into the shared PAYG
                // info string.
                rateLabel.setText(getContext().getString(R.string.s12_5_Plan_Custom_PAYG_Boosters_Info_PAYG,
                                                         AppConfig.getInstance().getConfig().getPayAsYouGoLocalRate().getTotalPriceFormatted()));
                rateLabel.setVisibility(VISIBLE);
                dailyLimitSwitch.setVisibility(GONE);
                break;
            case VOICE_INTERNATIONAL:
                titleLabel.setText(R.string.s12_5_Plan_Custom_PAYG_Boosters_Label_TitleInternational);
                rateLabel.setText(getContext().getString(R.string.s12_5_Plan_Custom_PAYG_Boosters_Info_PAYG,
                                                         AppConfig.getInstance().getConfig().getPayAsYouGoInternationalRate().getTotalPriceFormatted()));
                rateLabel.setVisibility(VISIBLE);
                dailyLimitSwitch.setVisibility(GONE);
                break;
        }


        // In daily mode the value is followed by its unit; otherwise the unit part is "", so "%s
        // %s" leaves a trailing space and the unit appears in the unit label instead.
        booster1ValueLabel.setText(String.format("%s %s", currentBoosters.get(0).getRoundValueFormatted(),
                                                 (planType == PlanType.DATA && !dailyLimitSwitch.getChecked()) ?
                                                 FormatUtils.formatUsageUnit(currentBoosters.get(0).getValue(),
                                                                             currentBoosters.get(0).getType(), true) :
                                                 ""));
        // Daily mode shows the daily allowance as amount, unit and "/day"; otherwise only the unit
        // of the full value is shown here.
        booster1UnitLabel.setText((planType == PlanType.DATA && !dailyLimitSwitch.getChecked()) ?
                                  String.format("%s %s/day",
                                                FormatUtils.formatUsage(currentBoosters.get(0).getDailyAllowanceValue(),
                                                                        currentBoosters.get(0).getType()),
                                                FormatUtils.formatUsageUnit(currentBoosters.get(0)
                                                                                           .getDailyAllowanceValue(),
                                                                            currentBoosters.get(0).getType(),
                                                                            false)) :
                                  FormatUtils.formatUsageUnit(currentBoosters.get(0).getValue(),
                                                              currentBoosters.get(0).getType(), true));
        // The price row uses the total price passed through buildSizedText with a 1.5 ratio, the
        // same ratio for all three rows.
        booster1PriceLabel.setText(FormatUtils.buildSizedText(getContext(), R.string.label_price,
                                                              currentBoosters.get(0).getPrice().getTotalPriceFormatted(),
                                                              1.5f));

        // Rows two and three repeat row one for indexes 1 and 2; a list shorter than three throws
        // IndexOutOfBoundsException partway, after earlier rows have already been rewritten.
        booster2ValueLabel.setText(String.format("%s %s", currentBoosters.get(1).getRoundValueFormatted(),
                                                 (planType == PlanType.DATA && !dailyLimitSwitch.getChecked()) ?
                                                 FormatUtils.formatUsageUnit(currentBoosters.get(1).getValue(),
                                                                             currentBoosters.get(1).getType(), true) :
                                                 ""));
        booster2UnitLabel.setText((planType == PlanType.DATA && !dailyLimitSwitch.getChecked()) ?
                                  String.format("%s %s/day",
                                                FormatUtils.formatUsage(currentBoosters.get(1).getDailyAllowanceValue(),
                                                                        currentBoosters.get(1).getType()),
                                                FormatUtils.formatUsageUnit(currentBoosters.get(1)
                                                                                           .getDailyAllowanceValue(),
                                                                            currentBoosters.get(1).getType(),
                                                                            false)) :
                                  FormatUtils.formatUsageUnit(currentBoosters.get(1).getValue(),
                                                              currentBoosters.get(1).getType(), true));
        booster2PriceLabel.setText(FormatUtils.buildSizedText(getContext(), R.string.label_price,
                                                              currentBoosters.get(1).getPrice().getTotalPriceFormatted(),
                                                              1.5f));

        booster3ValueLabel.setText(String.format("%s %s", currentBoosters.get(2).getRoundValueFormatted(),
                                                 (planType == PlanType.DATA && !dailyLimitSwitch.getChecked()) ?
                                                 FormatUtils.formatUsageUnit(currentBoosters.get(2).getValue(),
                                                                             currentBoosters.get(2).getType(), true) :
                                                 ""));
        booster3UnitLabel.setText((planType == PlanType.DATA && !dailyLimitSwitch.getChecked()) ?
                                  String.format("%s %s/day",
                                                FormatUtils.formatUsage(currentBoosters.get(2).getDailyAllowanceValue(),
                                                                        currentBoosters.get(2).getType()),
                                                FormatUtils.formatUsageUnit(currentBoosters.get(2)
                                                                                           .getDailyAllowanceValue(),
                                                                            currentBoosters.get(2).getType(),
                                                                            false)) :
                                  FormatUtils.formatUsageUnit(currentBoosters.get(2).getValue(),
                                                              currentBoosters.get(2).getType(), true));

        booster3PriceLabel.setText(FormatUtils.buildSizedText(getContext(), R.string.label_price,
                                                              currentBoosters.get(2).getPrice().getTotalPriceFormatted(),
                                                              1.5f));
    }

    /**
     * All three inputs are stored before the refresh because updateBoosterLabels reads them; the
     * lists are held by reference.
     */
    public void setBoosters(ArrayList<BoosterDetails> boosters, ArrayList<BoosterDetails> dailyBoosters,
                            PlanType planType) {
        this.planType = planType;
        this.boosters = boosters;
        this.dailyBoosters = dailyBoosters;
        updateBoosterLabels();
    }

}
