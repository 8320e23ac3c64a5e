/*
 * Connects UsageDetailsFragment to its inflated layout: each bound field is looked up by view ID
 * and assigned, and three click targets are wired to the fragment's handlers. Every lookup uses
 * the required-view helpers from ButterKnife's Utils, which throw instead of leaving a field null
 * when an ID is missing or a view has the wrong type. unbind reverses this by clearing every field
 * and listener, and it may run only once per binding.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.ChartDetailsView;

/**
 * Implements ButterKnife's Unbinder, so the fragment's base class can release view references when
 * its view goes away.
 */
public class UsageDetailsFragment_ViewBinding implements Unbinder {
  private UsageDetailsFragment target;

  /**
   * Views with click listeners are kept so unbind can detach those listeners after the fragment's
   * own fields are cleared.
   */
  private View dateTabsView;

  private View selectDatesButton;

  private View goThereButton;

  @UiThread
  public UsageDetailsFragment_ViewBinding(final UsageDetailsFragment target, View source) {
    this.target = target;

    // Plain view fields use findRequiredView; typed fields use findRequiredViewAsType, which also
    // checks the view's class.
    target.loadingView = Utils.findRequiredView(source, R.id.view_loading, "field 'loadingView'");
    target.mainView = Utils.findRequiredView(source, R.id.view_main, "field 'mainView'");
    View view;
    // The date tabs container is both a field and a click target, so tapping anywhere on it opens
    // the date picker.
    view = Utils.findRequiredView(source, R.id.container_date_tabs, "field 'dateTabsContainer' and method 'onSelectDateButtonClick'");
    target.dateTabsContainer = view;
    dateTabsView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateButtonClick();
      }
    });
    target.selectDateContainer = Utils.findRequiredView(source, R.id.container_select_dates, "field 'selectDateContainer'");
    target.fromDateView = Utils.findRequiredView(source, R.id.view_form_date, "field 'fromDateView'");
    target.fromView = Utils.findRequiredView(source, R.id.view_form, "field 'fromView'");
    target.toView = Utils.findRequiredView(source, R.id.view_to, "field 'toView'");
    target.toDateView = Utils.findRequiredView(source, R.id.view_to_date, "field 'toDateView'");
    target.fromDayNumberLabel = Utils.findRequiredViewAsType(source, R.id.label_from_day_number, "field 'fromDayNumberLabel'", TextView.class);
    target.fromDayNameLabel = Utils.findRequiredViewAsType(source, R.id.label_from_day_name, "field 'fromDayNameLabel'", TextView.class);
    target.fromMonthLabel = Utils.findRequiredViewAsType(source, R.id.label_from_month, "field 'fromMonthLabel'", TextView.class);
    target.toDayNumberLabel = Utils.findRequiredViewAsType(source, R.id.label_to_day_number, "field 'toDayNumberLabel'", TextView.class);
    target.toDayNameLabel = Utils.findRequiredViewAsType(source, R.id.label_to_day_name, "field 'toDayNameLabel'", TextView.class);
    target.toMonthLabel = Utils.findRequiredViewAsType(source, R.id.label_to_month, "field 'toMonthLabel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'recyclerView'", RecyclerView.class);
    target.chartDetailsView = Utils.findRequiredViewAsType(source, R.id.view_chart_details, "field 'chartDetailsView'", ChartDetailsView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.view_nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.settingsHintContainer = Utils.findRequiredView(source, R.id.settingsHintContainer, "field 'settingsHintContainer'");
    target.step1Label = Utils.findRequiredViewAsType(source, R.id.step1Label, "field 'step1Label'", TextView.class);
    target.step2Label = Utils.findRequiredViewAsType(source, R.id.step2Label, "field 'step2Label'", TextView.class);
    target.step3Label = Utils.findRequiredViewAsType(source, R.id.step3Label, "field 'step3Label'", TextView.class);
    target.step4Label = Utils.findRequiredViewAsType(source, R.id.step4Label, "field 'step4Label'", TextView.class);
    target.step5Label = Utils.findRequiredViewAsType(source, R.id.step5Label, "field 'step5Label'", TextView.class);
    // The select-dates button has no field in the fragment and is bound only for its click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_select_dates, "method 'onSelectDateButtonClick'");
    selectDatesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.goThereButton, "method 'onGoThereButtonClick'");
    goThereButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoThereButtonClick();
      }
    });
  }

  /**
   * Subclasses overriding this must call it so the fragment's fields and listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    UsageDetailsFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.mainView = null;
    target.dateTabsContainer = null;
    target.selectDateContainer = null;
    target.fromDateView = null;
    target.fromView = null;
    target.toView = null;
    target.toDateView = null;
    target.fromDayNumberLabel = null;
    target.fromDayNameLabel = null;
    target.fromMonthLabel = null;
    target.toDayNumberLabel = null;
    target.toDayNameLabel = null;
    target.toMonthLabel = null;
    target.recyclerView = null;
    target.chartDetailsView = null;
    target.nestedScrollView = null;
    target.settingsHintContainer = null;
    target.step1Label = null;
    target.step2Label = null;
    target.step3Label = null;
    target.step4Label = null;
    target.step5Label = null;

    // Listeners are removed so the discarded views no longer point back at the fragment.
    dateTabsView.setOnClickListener(null);
    dateTabsView = null;
    selectDatesButton.setOnClickListener(null);
    selectDatesButton = null;
    goThereButton.setOnClickListener(null);
    goThereButton = null;
  }
}
