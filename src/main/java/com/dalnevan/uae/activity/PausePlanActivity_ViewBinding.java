/*
 * Connects PausePlanActivity to its layout. On construction it looks up every view the activity
 * uses, assigns each one to the matching field, and attaches click handlers for the confirm and
 * rates buttons. unbind reverses this: it nulls those fields, removes the two click listeners and
 * drops its own references, and it may run only once. Lookups use R.ViewIds and fail at
 * construction if a required view is missing.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PausePlanActivity_ViewBinding implements Unbinder {
  private PausePlanActivity target;

  /**
   * Held only so unbind can detach the confirm button's listener, since the activity keeps no
   * field for this button.
   */
  private View confirmView;

  private View ratesView;

  @UiThread
  public PausePlanActivity_ViewBinding(final PausePlanActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups check the view's class before the cast that follows, so a layout with a
    // different widget type fails here rather than at first use.
    view = Utils.findRequiredViewAsType(source, R.ViewIds.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.toolbar = (Toolbar) view;
    view = Utils.findRequiredViewAsType(source, R.ViewIds.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitle = (TextView) view;
    view = Utils.findRequiredViewAsType(source, R.ViewIds.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.toolbarSubtitle = (TextView) view;
    view = Utils.findRequiredViewAsType(source, R.ViewIds.label_by_pausing_fee, "field 'byPauseLabel'", TextView.class);
    target.byPauseLabel = (TextView) view;
    view = Utils.findRequiredViewAsType(source, R.ViewIds.label_starting_from, "field 'startingFromLabel'", TextView.class);
    target.startingFromLabel = (TextView) view;
    // pauseRow and the other container layouts are bound as a plain View with no type check.
    view = Utils.findRequiredView(source, R.ViewIds.row_monthly_charge, "field 'pauseRow'");
    target.pauseRow = view;
    view = Utils.findRequiredViewAsType(source, R.ViewIds.label_pause_charge, "field 'pauseChargeLabel'", TextView.class);
    target.pauseChargeLabel = (TextView) view;
    view = Utils.findRequiredViewAsType(source, R.ViewIds.label_local_calls_rate, "field 'localRateLabel'", TextView.class);
    target.localRateLabel = (TextView) view;
    view = Utils.findRequiredViewAsType(source, R.ViewIds.label_local_calls_integer, "field 'localCallsInteger'", TextView.class);
    target.localCallsInteger = (TextView) view;
    view = Utils.findRequiredViewAsType(source, R.ViewIds.label_local_calls_fraction, "field 'localCallsFraction'", TextView.class);
    target.localCallsFraction = (TextView) view;
    view = Utils.findRequiredView(source, R.ViewIds.container_local_data_vat, "field 'localDataContainer'");
    target.localDataContainer = view;
    view = Utils.findRequiredView(source, R.ViewIds.layout_auto_resume_day, "field 'autoResumeDayLayout'");
    target.autoResumeDayLayout = view;
    view = Utils.findRequiredViewAsType(source, R.ViewIds.label_auto_resume_day, "field 'autoResumeDayLabel'", TextView.class);
    target.autoResumeDayLabel = (TextView) view;
    view = Utils.findRequiredView(source, R.ViewIds.layout_auto_resume_year, "field 'autoResumeYearLayout'");
    target.autoResumeYearLayout = view;
    view = Utils.findRequiredViewAsType(source, R.ViewIds.label_auto_resume_year, "field 'autoResumeYearLabel'", TextView.class);
    target.autoResumeYearLabel = (TextView) view;
    view = Utils.findRequiredViewAsType(source, R.ViewIds.wheel, "field 'wheel'", NumberSpinnerWheelView.class);
    target.wheel = (NumberSpinnerWheelView) view;
    view = Utils.findRequiredViewAsType(source, R.ViewIds.progress, "field 'circle'", ProgressWheel.class);
    target.circle = (ProgressWheel) view;
    view = Utils.findRequiredView(source, R.ViewIds.btn_confirm, "method 'onPauseConfirmClicked'");
    confirmView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap does not open
    // the confirmation dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPauseConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.btn_rates, "method 'onRatesClicked'");
    ratesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRatesClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PausePlanActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity let go of its views after unbinding.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.byPauseLabel = null;
    target.startingFromLabel = null;
    target.pauseRow = null;
    target.pauseChargeLabel = null;
    target.localRateLabel = null;
    target.localCallsInteger = null;
    target.localCallsFraction = null;
    target.localDataContainer = null;
    target.autoResumeDayLayout = null;
    target.autoResumeDayLabel = null;
    target.autoResumeYearLayout = null;
    target.autoResumeYearLabel = null;
    target.wheel = null;
    target.circle = null;

    // The listeners are removed because they capture the activity through the final target
    // parameter.
    confirmView.setOnClickListener(null);
    confirmView = null;
    ratesView.setOnClickListener(null);
    ratesView = null;
  }
}
