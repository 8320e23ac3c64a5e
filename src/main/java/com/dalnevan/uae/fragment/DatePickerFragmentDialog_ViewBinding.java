/*
 * Connects a DatePickerFragmentDialog to its inflated layout. The constructor looks up each
 * required view by id, assigns it to the matching field, and attaches click listeners for the
 * select button, the start tab view and the close button. unbind reverses this by clearing those
 * fields and listeners, and it can run only once per binding.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.dalnevan.uae.R;

public class DatePickerFragmentDialog_ViewBinding implements Unbinder {
  private DatePickerFragmentDialog target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View selectButtonView;

  private View fromClickView;

  private View closeButtonView;

  @UiThread
  public DatePickerFragmentDialog_ViewBinding(DatePickerFragmentDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is not in the layout, so the layout
    // must contain every view listed here.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.fromIndicator = Utils.findRequiredView(source, R.id.indicator_from, "field 'fromIndicator'");
    target.toIndicator = Utils.findRequiredView(source, R.id.indicator_to, "field 'toIndicator'");
    target.fromView = Utils.findRequiredView(source, R.id.view_form, "field 'fromView'");
    target.toView = Utils.findRequiredView(source, R.id.view_to, "field 'toView'");
    target.fromDateView = Utils.findRequiredView(source, R.id.view_form_date, "field 'fromDateView'");
    target.toDateView = Utils.findRequiredView(source, R.id.view_to_date, "field 'toDateView'");
    target.fromDayNumberLabel = Utils.findRequiredViewAsType(source, R.id.label_from_day_number, "field 'fromDayNumberLabel'", TextView.class);
    target.fromDayNameLabel = Utils.findRequiredViewAsType(source, R.id.label_from_day_name, "field 'fromDayNameLabel'", TextView.class);
    target.fromMonthLabel = Utils.findRequiredViewAsType(source, R.id.label_from_month, "field 'fromMonthLabel'", TextView.class);
    target.toDayNumberLabel = Utils.findRequiredViewAsType(source, R.id.label_to_day_number, "field 'toDayNumberLabel'", TextView.class);
    target.toDayNameLabel = Utils.findRequiredViewAsType(source, R.id.label_to_day_name, "field 'toDayNameLabel'", TextView.class);
    target.toMonthLabel = Utils.findRequiredViewAsType(source, R.id.label_to_month, "field 'toMonthLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'selectButton' and method 'onDaySelectButtonClick'");
    // castView checks the found view against Button before the field is assigned.
    target.selectButton = Utils.castView(view, R.id.btn_select, "field 'selectButton'", Button.class);
    selectButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on select does
    // not post the range event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDaySelectButtonClick();
      }
    });
    // These two views only carry click handlers, so no field on the target is assigned for them.
    view = Utils.findRequiredView(source, R.id.view_from, "method 'onFromViewClick'");
    fromClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickerFragmentDialog target = this.target;
    // Clearing target first makes a second call throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.fromIndicator = null;
    target.toIndicator = null;
    target.fromView = null;
    target.toView = null;
    target.fromDateView = null;
    target.toDateView = null;
    target.fromDayNumberLabel = null;
    target.fromDayNameLabel = null;
    target.fromMonthLabel = null;
    target.toDayNumberLabel = null;
    target.toDayNameLabel = null;
    target.toMonthLabel = null;
    target.selectButton = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    selectButtonView.setOnClickListener(null);
    selectButtonView = null;
    fromClickView.setOnClickListener(null);
    fromClickView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
