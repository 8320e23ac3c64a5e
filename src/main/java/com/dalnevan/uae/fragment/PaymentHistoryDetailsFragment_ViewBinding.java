/*
 * Binds the payment history details screen's views to PaymentHistoryDetailsFragment. This covers
 * the loading and content containers, the type spinner, the spend and total labels, the From and
 * To date tab views, the recycler list, three chart views, the no-payments label and the scroll
 * view. Two views, the date tabs container and the select-dates button, both call
 * onSelectDateButtonClick through b_2 listeners. The constructor fills every field in one pass.
 * unbind() clears them and then detaches both listeners, and it may be called only once.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.chart.PaymentHistoryBarChartView;
import com.dalnevan.uae.view.chart.PaymentHistoryLineChartView;

import d0.b_2;
import d0.d_2;

public class PaymentHistoryDetailsFragment_ViewBinding implements Unbinder {
  private PaymentHistoryDetailsFragment target;

  /**
   * This holds the same view as target.dateTabsContainer, kept here because unbind nulls the
   * fragment field before it detaches the listener.
   */
  private View viewDateTabs;

  /**
   * The select-dates button has no fragment field, so this is its only reference.
   */
  private View viewSelectDates;

  @UiThread
  public PaymentHistoryDetailsFragment_ViewBinding(final PaymentHistoryDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.loadingView = d_2.e(source, R.ViewIds.view_loading, "field 'loadingView'");
    target.contentView = d_2.e(source, R.ViewIds.view_content, "field 'contentView'");
    target.paymentHistoryTypesSpinner = d_2.f(source, R.ViewIds.spinner_payment_history_type, "field 'paymentHistoryTypesSpinner'", Spinner.class);
    target.spendTitleLabel = d_2.f(source, R.ViewIds.label_spend_title, "field 'spendTitleLabel'", TextView.class);
    target.totalLabel = d_2.f(source, R.ViewIds.label_total, "field 'totalLabel'", TextView.class);
    // One lookup supplies both the dateTabsContainer field and a click target, so its description
    // names both.
    view = d_2.e(source, R.ViewIds.container_date_tabs, "field 'dateTabsContainer' and method 'onSelectDateButtonClick'");
    target.dateTabsContainer = view;
    viewDateTabs = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p) {
        target.onSelectDateButtonClick();
      }
    });
    target.selectDateContainer = d_2.e(source, R.ViewIds.container_select_dates, "field 'selectDateContainer'");
    // These tab views and labels use the same ids as the date picker dialog's layout: view_form,
    // view_to, view_form_date, view_to_date and the day and month labels.
    target.fromDateView = d_2.e(source, R.ViewIds.view_form_date, "field 'fromDateView'");
    target.fromView = d_2.e(source, R.ViewIds.view_form, "field 'fromView'");
    target.toView = d_2.e(source, R.ViewIds.view_to, "field 'toView'");
    target.toDateView = d_2.e(source, R.ViewIds.view_to_date, "field 'toDateView'");
    target.fromDayNumberLabel = d_2.f(source, R.ViewIds.label_from_day_number, "field 'fromDayNumberLabel'", TextView.class);
    target.fromDayNameLabel = d_2.f(source, R.ViewIds.label_from_day_name, "field 'fromDayNameLabel'", TextView.class);
    target.fromMonthLabel = d_2.f(source, R.ViewIds.label_from_month, "field 'fromMonthLabel'", TextView.class);
    target.toDayNumberLabel = d_2.f(source, R.ViewIds.label_to_day_number, "field 'toDayNumberLabel'", TextView.class);
    target.toDayNameLabel = d_2.f(source, R.ViewIds.label_to_day_name, "field 'toDayNameLabel'", TextView.class);
    target.toMonthLabel = d_2.f(source, R.ViewIds.label_to_month, "field 'toMonthLabel'", TextView.class);
    target.list = d_2.f(source, R.ViewIds.view_recycler, "field 'list'", RecyclerView.class);
    // chartOthers and emptyChart are both bar charts, while chartWallet is a line chart, and each
    // is checked against its own class.
    target.chartOthers = d_2.f(source, R.ViewIds.view_chart_others, "field 'chartOthers'", PaymentHistoryBarChartView.class);
    target.chartWallet = d_2.f(source, R.ViewIds.view_chart_wallet, "field 'chartWallet'", PaymentHistoryLineChartView.class);
    target.emptyChart = d_2.f(source, R.ViewIds.view_chart_empty, "field 'emptyChart'", PaymentHistoryBarChartView.class);
    target.noPaymentsLabel = d_2.f(source, R.ViewIds.label_no_payments, "field 'noPaymentsLabel'", TextView.class);
    target.nestedScrollView = d_2.f(source, R.ViewIds.view_nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    // This is a second click target for the same handler, so tapping the date tabs or this button
    // produces the same call.
    view = d_2.e(source, R.ViewIds.btn_select_dates, "method 'onSelectDateButtonClick'");
    viewSelectDates = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p) {
        target.onSelectDateButtonClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PaymentHistoryDetailsFragment target = this.target;
    // A repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 23 fields assigned in the constructor are nulled, so the fragment keeps no views after
    // unbinding.
    target.loadingView = null;
    target.contentView = null;
    target.paymentHistoryTypesSpinner = null;
    target.spendTitleLabel = null;
    target.totalLabel = null;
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
    target.list = null;
    target.chartOthers = null;
    target.chartWallet = null;
    target.emptyChart = null;
    target.noPaymentsLabel = null;
    target.nestedScrollView = null;

    // Both listeners are removed through the binding's own references. By this point the
    // fragment's dateTabsContainer is already null.
    viewDateTabs.setOnClickListener(null);
    viewDateTabs = null;
    viewSelectDates.setOnClickListener(null);
    viewSelectDates = null;
  }
}
