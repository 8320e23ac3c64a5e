/*
 * Connects each field of UserPackDetailsStarterView to its child view from the inflated layout,
 * and wires four of those views' clicks to the view's handler methods. The constructor requires
 * every listed view to exist and to have the expected type. It keeps each clickable view in its
 * own field so that unbind can detach the listeners. unbind clears all target fields and
 * listeners, and it may run only once per binding.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;
import com.dalnevan.uae.R;

import binding.ButterKnifeUtils;
import binding.ClickListener;

public class UserPackDetailsStarterView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind detects that and throws.
   */
  private UserPackDetailsStarterView target;

  /**
   * These four fields hold the views that got click listeners. Nothing else stores them, and
   * unbind needs them to remove those listeners.
   */
  private View listOfCountriesView;

  private View chartView;

  private View ratesView;

  private View boostView;

  @UiThread
  public UserPackDetailsStarterView_ViewBinding(UserPackDetailsStarterView target, View source) {
    this.target = target;

    target.planTypeLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_plan_type, "field 'planTypeLabel'", TextView.class);
    View view;
    target.listOfCountriesLink = ButterKnifeUtils.castView(view = ButterKnifeUtils.findRequiredView(source, R.ViewId.btn_list_of_countries, "field 'listOfCountriesLink' and method 'onListOfCountriesClick'"), R.ViewId.btn_list_of_countries, "field 'listOfCountriesLink'", TextView.class);
    listOfCountriesView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onListOfCountriesClick();
      }
    });
    target.layoutBody = ButterKnifeUtils.findRequiredView(source, R.ViewId.layout_body, "field 'layoutBody'");
    target.chart = ButterKnifeUtils.castView(view = ButterKnifeUtils.findRequiredView(source, R.ViewId.chart, "field 'chart' and method 'onPlanClick'"), R.ViewId.chart, "field 'chart'", PieChart.class);
    chartView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onPlanClick();
      }
    });
    target.noPackView = ButterKnifeUtils.findRequiredView(source, R.ViewId.layout_no_pack, "field 'noPackView'");
    target.ratesLabel = ButterKnifeUtils.castView(view = ButterKnifeUtils.findRequiredView(source, R.ViewId.label_rates, "field 'ratesLabel' and method 'onRatesClick'"), R.ViewId.label_rates, "field 'ratesLabel'", TextView.class);
    ratesView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onRatesClick();
      }
    });
    target.dataPackView = ButterKnifeUtils.findRequiredView(source, R.ViewId.layout_data_pack, "field 'dataPackView'");
    target.voicePackView = ButterKnifeUtils.findRequiredView(source, R.ViewId.layout_voice_pack, "field 'voicePackView'");
    target.minutesRemainingValueLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_minutes_remaining_value, "field 'minutesRemainingValueLabel'", TextView.class);
    target.smsRemainingValueLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_sms_remaining_value, "field 'smsRemainingValueLabel'", TextView.class);
    target.dataRemainingValueLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_data_remaining_value, "field 'dataRemainingValueLabel'", TextView.class);
    target.noPackLine1Label = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_no_pack_line_1, "field 'noPackLine1Label'", TextView.class);
    target.noPackLine2Label = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_no_pack_line_2, "field 'noPackLine2Label'", TextView.class);
    target.packTotalValueLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_pack_total_value, "field 'packTotalValueLabel'", PlanValueTextView.class);
    target.rewardsTotalValueLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_rewards_total_value, "field 'rewardsTotalValueLabel'", PlanValueTextView.class);
    target.rewardsFreeLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_free_rewards, "field 'rewardsFreeLabel'", TextView.class);
    target.boostersTotalValueLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_boosters_total_value, "field 'boostersTotalValueLabel'", PlanValueTextView.class);
    target.boostButton = ButterKnifeUtils.castView(view = ButterKnifeUtils.findRequiredView(source, R.ViewId.btn_boost, "field 'boostButton' and method 'onBoostPlan'"), R.ViewId.btn_boost, "field 'boostButton'", Button.class);
    boostView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onBoostPlan();
      }
    });
    target.progressBar = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.expiryLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_expiry, "field 'expiryLabel'", TextView.class);
    target.todayLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_today, "field 'todayLabel'", TextView.class);
    target.perDayLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_per_day, "field 'perDayLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPackDetailsStarterView target = this.target;
    // Fails fast on a second call, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so a reentrant call during them would hit the
    // check above.
    this.target = null;

    target.planTypeLabel = null;
    target.listOfCountriesLink = null;
    target.layoutBody = null;
    target.chart = null;
    target.noPackView = null;
    target.ratesLabel = null;
    target.dataPackView = null;
    target.voicePackView = null;
    target.minutesRemainingValueLabel = null;
    target.smsRemainingValueLabel = null;
    target.dataRemainingValueLabel = null;
    target.noPackLine1Label = null;
    target.noPackLine2Label = null;
    target.packTotalValueLabel = null;
    target.rewardsTotalValueLabel = null;
    target.rewardsFreeLabel = null;
    target.boostersTotalValueLabel = null;
    target.boostButton = null;
    target.progressBar = null;
    target.expiryLabel = null;
    target.todayLabel = null;
    target.perDayLabel = null;

    // The listeners are detached before the references are dropped, so a tap on a view after
    // unbind no longer reaches the old handlers.
    listOfCountriesView.setOnClickListener(null);
    listOfCountriesView = null;
    chartView.setOnClickListener(null);
    chartView = null;
    ratesView.setOnClickListener(null);
    ratesView = null;
    boostView.setOnClickListener(null);
    boostView = null;
  }
}
