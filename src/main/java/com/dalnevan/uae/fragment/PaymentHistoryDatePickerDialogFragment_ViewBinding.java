/*
 * Connects the date picker dialog to its layout: each annotated field receives its view through
 * the d_2 helpers, and three views get b_2 click listeners that call the dialog's handlers. The
 * constructor must finish before the dialog uses any field. unbind() reverses the work once, first
 * clearing the fields and then detaching the listeners through references kept here.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.dalnevan.uae.R;

import d0.b_2;
import d0.d_2;

public class PaymentHistoryDatePickerDialogFragment_ViewBinding implements Unbinder {
  private PaymentHistoryDatePickerDialogFragment target;

  /**
   * These references exist only so unbind can remove the listeners; the dialog has no field for
   * the close or from views.
   */
  private View viewSelect;

  private View viewClose;

  private View viewFrom;

  @UiThread
  public PaymentHistoryDatePickerDialogFragment_ViewBinding(
      final PaymentHistoryDatePickerDialogFragment target, View source) {
    this.target = target;

    View view;
    // Typed lookups pass the expected class along with a description, which names the field the
    // lookup is for.
    target.calendarView = d_2.f(source, R.ViewIds.calendar_view, "field 'calendarView'", CalendarView.class);
    target.fromIndicator = d_2.e(source, R.ViewIds.indicator_from, "field 'fromIndicator'");
    target.toIndicator = d_2.e(source, R.ViewIds.indicator_to, "field 'toIndicator'");
    target.fromView = d_2.e(source, R.ViewIds.view_form, "field 'fromView'");
    target.toView = d_2.e(source, R.ViewIds.view_to, "field 'toView'");
    target.fromDateView = d_2.e(source, R.ViewIds.view_form_date, "field 'fromDateView'");
    target.toDateView = d_2.e(source, R.ViewIds.view_to_date, "field 'toDateView'");
    target.fromDayNumberLabel = d_2.f(source, R.ViewIds.label_from_day_number, "field 'fromDayNumberLabel'", TextView.class);
    target.fromDayNameLabel = d_2.f(source, R.ViewIds.label_from_day_name, "field 'fromDayNameLabel'", TextView.class);
    target.fromMonthLabel = d_2.f(source, R.ViewIds.label_from_month, "field 'fromMonthLabel'", TextView.class);
    target.toDayNumberLabel = d_2.f(source, R.ViewIds.label_to_day_number, "field 'toDayNumberLabel'", TextView.class);
    target.toDayNameLabel = d_2.f(source, R.ViewIds.label_to_day_name, "field 'toDayNameLabel'", TextView.class);
    target.toMonthLabel = d_2.f(source, R.ViewIds.label_to_month, "field 'toMonthLabel'", TextView.class);
    // The same view becomes selectButton and also receives the select handler, so its description
    // names both.
    view = d_2.e(source, R.ViewIds.btn_select, "field 'selectButton' and method 'onDaySelectButtonClick'");
    target.selectButton = d_2.c(view, R.ViewIds.btn_select, "field 'selectButton'", Button.class);
    viewSelect = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p) {
        target.onDaySelectButtonClick();
      }
    });
    // This uses the view_from id, not the view_form id bound to fromView above, and routes clicks
    // to onFromViewClick.
    view = d_2.e(source, R.ViewIds.view_from, "method 'onFromViewClick'");
    viewFrom = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p) {
        target.onFromViewClick();
      }
    });
    view = d_2.e(source, R.ViewIds.btn_close, "method 'onCloseClick'");
    viewClose = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p) {
        target.onCloseClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PaymentHistoryDatePickerDialogFragment target = this.target;
    // A second unbind finds target cleared and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the dialog holds no view references
    // after unbinding.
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

    // Listeners are detached through this binding's own references because the dialog never stored
    // these views.
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewFrom.setOnClickListener(null);
    viewFrom = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
