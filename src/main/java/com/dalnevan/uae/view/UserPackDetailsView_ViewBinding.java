/*
 * Binds UserPackDetailsView's view fields to child views of a source view, and connects five
 * clickable views to the target's handler methods through ButterKnife's DebouncingOnClickListener.
 * The constructor does every lookup at once. Each required lookup fails with an exception when the
 * id is missing or the view has a different type, so the layout and the target's fields must stay
 * in step. The five clickable views are also kept in this object's own fields, so unbind can still
 * detach their listeners after it has nulled the target's fields. unbind may run only once.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.dalnevan.uae.R;

public class UserPackDetailsView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private UserPackDetailsView target;

  /**
   * Kept apart from target.listOfCountriesLink because unbind nulls the target's fields before it
   * removes listeners and still needs this view.
   */
  private View listOfCountriesView;

  /**
   * Click source for onPlanClick, held only so unbind can detach its listener.
   */
  private View chartView;

  /**
   * Click source for onRatesClick, held only so unbind can detach its listener.
   */
  private View ratesView;

  /**
   * Click source for onBoostPlan, held only so unbind can detach its listener.
   */
  private View boostView;

  /**
   * Click source for onUnlimitedInternationalBoosterClick, held only so unbind can detach its
   * listener.
   */
  private View unlimitedBoosterView;

  @UiThread
  public UserPackDetailsView_ViewBinding(final UserPackDetailsView target, View source) {
    this.target = target;

    target.planTypeLabel = Utils.findRequiredViewAsType(source, R.id.label_plan_type, "field 'planTypeLabel'", TextView.class);
    View view;
    // Looked up as a plain View and then cast, so one reference both fills the field and receives
    // the listener. The description names the field and the method so a failed lookup reports
    // both.
    view = Utils.findRequiredView(source, R.id.btn_list_of_countries, "field 'listOfCountriesLink' and method 'onListOfCountriesClick'");
    target.listOfCountriesLink = Utils.castView(view, R.id.btn_list_of_countries, "field 'listOfCountriesLink'", TextView.class);
    listOfCountriesView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onListOfCountriesClick();
      }
    });
    // Bound as a plain View with no type check, so any view type under this id is accepted.
    target.layoutBody = Utils.findRequiredView(source, R.id.layout_body, "field 'layoutBody'");
    view = Utils.findRequiredView(source, R.id.chart, "field 'chart' and method 'onPlanClick'");
    target.chart = Utils.castView(view, R.id.chart, "field 'chart'", PieChart.class);
    chartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlanClick();
      }
    });
    target.noPackView = Utils.findRequiredView(source, R.id.layout_no_pack, "field 'noPackView'");
    view = Utils.findRequiredView(source, R.id.label_rates, "field 'ratesLabel' and method 'onRatesClick'");
    target.ratesLabel = Utils.castView(view, R.id.label_rates, "field 'ratesLabel'", TextView.class);
    ratesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRatesClick();
      }
    });
    target.socialNoDataLabel = Utils.findRequiredViewAsType(source, R.id.label_social_no_data, "field 'socialNoDataLabel'", TextView.class);
    target.dataPackView = Utils.findRequiredView(source, R.id.layout_data_pack, "field 'dataPackView'");
    target.voicePackView = Utils.findRequiredView(source, R.id.layout_voice_pack, "field 'voicePackView'");
    target.minutesRemainingValueLabel = Utils.findRequiredViewAsType(source, R.id.label_minutes_remaining_value, "field 'minutesRemainingValueLabel'", TextView.class);
    target.smsRemainingValueLabel = Utils.findRequiredViewAsType(source, R.id.label_sms_remaining_value, "field 'smsRemainingValueLabel'", TextView.class);
    target.dataRemainingValueLabel = Utils.findRequiredViewAsType(source, R.id.label_data_remaining_value, "field 'dataRemainingValueLabel'", TextView.class);
    target.noPackLine1Label = Utils.findRequiredViewAsType(source, R.id.label_no_pack_line_1, "field 'noPackLine1Label'", TextView.class);
    target.noPackLine2Label = Utils.findRequiredViewAsType(source, R.id.label_no_pack_line_2, "field 'noPackLine2Label'", TextView.class);
    // PlanValueTextView must be the exact or a parent type of the layout element, or the cast
    // inside the lookup fails.
    target.packTotalValueLabel = Utils.findRequiredViewAsType(source, R.id.label_pack_total_value, "field 'packTotalValueLabel'", PlanValueTextView.class);
    target.rewardsTotalValueLabel = Utils.findRequiredViewAsType(source, R.id.label_rewards_total_value, "field 'rewardsTotalValueLabel'", PlanValueTextView.class);
    target.rewardsFreeLabel = Utils.findRequiredViewAsType(source, R.id.label_free_rewards, "field 'rewardsFreeLabel'", TextView.class);
    target.boostersTotalValueLabel = Utils.findRequiredViewAsType(source, R.id.label_boosters_total_value, "field 'boostersTotalValueLabel'", PlanValueTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_boost, "field 'boostButton' and method 'onBoostPlan'");
    target.boostButton = Utils.castView(view, R.id.btn_boost, "field 'boostButton'", Button.class);
    boostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBoostPlan();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.limitedSpeedView = Utils.findRequiredView(source, R.id.layout_limited_speed, "field 'limitedSpeedView'");
    target.limitedSpeedImage = Utils.findRequiredViewAsType(source, R.id.img_limited_speed, "field 'limitedSpeedImage'", ImageView.class);
    target.limitedSpeedLabel = Utils.findRequiredViewAsType(source, R.id.label_limited_speed, "field 'limitedSpeedLabel'", TextView.class);
    target.socialLabel = Utils.findRequiredViewAsType(source, R.id.label_social, "field 'socialLabel'", TextView.class);
    target.unlimitedView = Utils.findRequiredView(source, R.id.layout_unlimited, "field 'unlimitedView'");
    target.unlimitedLabel = Utils.findRequiredViewAsType(source, R.id.label_unlimited, "field 'unlimitedLabel'", TextView.class);
    target.unlimitedUnitLabel = Utils.findRequiredViewAsType(source, R.id.label_unlimited_unit, "field 'unlimitedUnitLabel'", TextView.class);
    target.validityLabel = Utils.findRequiredViewAsType(source, R.id.label_pack_validity, "field 'validityLabel'", TextView.class);
    target.todayLabel = Utils.findRequiredViewAsType(source, R.id.label_today, "field 'todayLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.label_unlimited_booster, "field 'unlimitedBoosterLabel' and method 'onUnlimitedInternationalBoosterClick'");
    target.unlimitedBoosterLabel = Utils.castView(view, R.id.label_unlimited_booster, "field 'unlimitedBoosterLabel'", TextView.class);
    unlimitedBoosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUnlimitedInternationalBoosterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method still reaches the
    // target while any later call sees null and throws.
    UserPackDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planTypeLabel = null;
    target.listOfCountriesLink = null;
    target.layoutBody = null;
    target.chart = null;
    target.noPackView = null;
    target.ratesLabel = null;
    target.socialNoDataLabel = null;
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
    target.limitedSpeedView = null;
    target.limitedSpeedImage = null;
    target.limitedSpeedLabel = null;
    target.socialLabel = null;
    target.unlimitedView = null;
    target.unlimitedLabel = null;
    target.unlimitedUnitLabel = null;
    target.validityLabel = null;
    target.todayLabel = null;
    target.unlimitedBoosterLabel = null;

    // Each listener captures the final target, so removing the listeners drops the remaining link
    // from these views back to the target.
    listOfCountriesView.setOnClickListener(null);
    listOfCountriesView = null;
    chartView.setOnClickListener(null);
    chartView = null;
    ratesView.setOnClickListener(null);
    ratesView = null;
    boostView.setOnClickListener(null);
    boostView = null;
    unlimitedBoosterView.setOnClickListener(null);
    unlimitedBoosterView = null;
  }
}
