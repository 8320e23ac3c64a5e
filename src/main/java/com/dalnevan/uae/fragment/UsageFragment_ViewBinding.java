/*
 * Connects UsageFragment's view fields and click handlers to the inflated layout, then takes them
 * apart again. The constructor looks up each id through ButterKnife's Utils, assigns the
 * fragment's fields, and routes clicks on both the tabs container and the select-dates button to
 * onSelectDateButtonClick through debouncing listeners. unbind nulls every field and removes both
 * listeners, and it must be called only once per binding.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class UsageFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is how a second unbind is detected.
   */
  private UsageFragment target;

  /**
   * Kept here because unbind nulls the fragment's own tabsContainer field before it removes this
   * listener.
   */
  private View tabsContainerView;

  private View selectDatesButton;

  @UiThread
  public UsageFragment_ViewBinding(final UsageFragment target, View source) {
    this.target = target;

    View view;
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.selectDatesContainer = Utils.findRequiredView(source, R.id.container_select_dates, "field 'selectDatesContainer'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.fromView = Utils.findRequiredView(source, R.id.view_form, "field 'fromView'");
    target.toView = Utils.findRequiredView(source, R.id.view_to, "field 'toView'");
    target.fromDateView = Utils.findRequiredView(source, R.id.view_form_date, "field 'fromDateView'");
    target.toDateView = Utils.findRequiredView(source, R.id.view_to_date, "field 'toDateView'");
    // A single lookup serves both the tabsContainer field and a click target, so the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.container_tabs, "field 'tabsContainer' and method 'onSelectDateButtonClick'");
    target.tabsContainer = view;
    tabsContainerView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so
    // the picker is not opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectDateButtonClick();
      }
    });
    target.fromDayNumberLabel = Utils.findRequiredViewAsType(source, R.id.label_from_day_number, "field 'fromDayNumberLabel'", TextView.class);
    target.fromDayNameLabel = Utils.findRequiredViewAsType(source, R.id.label_from_day_name, "field 'fromDayNameLabel'", TextView.class);
    target.fromMonthLabel = Utils.findRequiredViewAsType(source, R.id.label_from_month, "field 'fromMonthLabel'", TextView.class);
    target.toDayNumberLabel = Utils.findRequiredViewAsType(source, R.id.label_to_day_number, "field 'toDayNumberLabel'", TextView.class);
    target.toDayNameLabel = Utils.findRequiredViewAsType(source, R.id.label_to_day_name, "field 'toDayNameLabel'", TextView.class);
    target.toMonthLabel = Utils.findRequiredViewAsType(source, R.id.label_to_month, "field 'toMonthLabel'", TextView.class);
    // The button has no field on the fragment; only its listener is wired, and the view is kept so
    // unbind can clear it.
    view = Utils.findRequiredView(source, R.id.btn_select_dates, "method 'onSelectDateButtonClick'");
    selectDatesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectDateButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UsageFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.selectDatesContainer = null;
    target.recyclerView = null;
    target.fromView = null;
    target.toView = null;
    target.fromDateView = null;
    target.toDateView = null;
    target.tabsContainer = null;
    target.fromDayNumberLabel = null;
    target.fromDayNameLabel = null;
    target.fromMonthLabel = null;
    target.toDayNumberLabel = null;
    target.toDayNameLabel = null;
    target.toMonthLabel = null;

    // Removing the listeners drops the views' references to the fragment through the click
    // callbacks.
    tabsContainerView.setOnClickListener(null);
    tabsContainerView = null;
    selectDatesButton.setOnClickListener(null);
    selectDatesButton = null;
  }
}
