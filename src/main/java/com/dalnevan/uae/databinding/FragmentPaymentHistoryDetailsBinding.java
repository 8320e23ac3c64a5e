/*
 * Collects the views of one inflated layout into typed final fields, so callers reach them without
 * repeated lookups. The two inflate overloads inflate the layout, optionally add it to a parent,
 * and pass the result to bind. bind is the one place where views are resolved. It looks up each
 * child by id in a fixed order, then either builds the binding from all of them or throws a
 * NullPointerException naming the first id it could not find, so a returned binding holds no null
 * view. The root view is kept privately and exposed through getRoot.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.chart.PaymentHistoryBarChartView;
import com.dalnevan.uae.view.chart.PaymentHistoryLineChartView;

/**
 * Every field is assigned once, in the private constructor, so instances come only from bind
 * (directly or through inflate) after all lookups succeed.
 */
public final class FragmentPaymentHistoryDetailsBinding implements ViewBinding {
  /**
   * The top of the inflated hierarchy, typed as RelativeLayout because bind casts the root it
   * receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelectDates;

  @NonNull
  public final LinearLayout containerDateTabs;

  @NonNull
  public final RelativeLayout containerSelectDates;

  @NonNull
  public final TextView labelFromDayName;

  @NonNull
  public final TextView labelFromDayNumber;

  @NonNull
  public final TextView labelFromMonth;

  @NonNull
  public final TextView labelNoPayments;

  @NonNull
  public final TextView labelSelectDates;

  @NonNull
  public final TextView labelSpendTitle;

  @NonNull
  public final TextView labelToDayName;

  @NonNull
  public final TextView labelToDayNumber;

  @NonNull
  public final TextView labelToMonth;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final Spinner spinnerPaymentHistoryType;

  @NonNull
  public final PaymentHistoryBarChartView viewChartEmpty;

  @NonNull
  public final PaymentHistoryBarChartView viewChartOthers;

  @NonNull
  public final PaymentHistoryLineChartView viewChartWallet;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewForm;

  @NonNull
  public final RelativeLayout viewFormDate;

  @NonNull
  public final RelativeLayout viewFrom;

  @NonNull
  public final LinearLayout viewLoading;

  @NonNull
  public final NestedScrollView viewNestedScroll;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final LinearLayout viewTo;

  @NonNull
  public final RelativeLayout viewToDate;

  /**
   * Private so that no binding can be built with missing views. bind passes arguments in parameter
   * order; many parameters share a type (the TextViews, for example), so swapping two would still
   * compile but would mix up views.
   */
  private FragmentPaymentHistoryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSelectDates, @NonNull LinearLayout containerDateTabs,
      @NonNull RelativeLayout containerSelectDates, @NonNull TextView labelFromDayName,
      @NonNull TextView labelFromDayNumber, @NonNull TextView labelFromMonth,
      @NonNull TextView labelNoPayments, @NonNull TextView labelSelectDates,
      @NonNull TextView labelSpendTitle, @NonNull TextView labelToDayName,
      @NonNull TextView labelToDayNumber, @NonNull TextView labelToMonth,
      @NonNull TextView labelTotal, @NonNull Spinner spinnerPaymentHistoryType,
      @NonNull PaymentHistoryBarChartView viewChartEmpty,
      @NonNull PaymentHistoryBarChartView viewChartOthers,
      @NonNull PaymentHistoryLineChartView viewChartWallet, @NonNull LinearLayout viewContent,
      @NonNull LinearLayout viewForm, @NonNull RelativeLayout viewFormDate,
      @NonNull RelativeLayout viewFrom, @NonNull LinearLayout viewLoading,
      @NonNull NestedScrollView viewNestedScroll, @NonNull RecyclerView viewRecycler,
      @NonNull LinearLayout viewTo, @NonNull RelativeLayout viewToDate) {
    // Plain assignments only; nothing is checked here because bind has already rejected every
    // null.
    this.rootView = rootView;
    this.btnSelectDates = btnSelectDates;
    this.containerDateTabs = containerDateTabs;
    this.containerSelectDates = containerSelectDates;
    this.labelFromDayName = labelFromDayName;
    this.labelFromDayNumber = labelFromDayNumber;
    this.labelFromMonth = labelFromMonth;
    this.labelNoPayments = labelNoPayments;
    this.labelSelectDates = labelSelectDates;
    this.labelSpendTitle = labelSpendTitle;
    this.labelToDayName = labelToDayName;
    this.labelToDayNumber = labelToDayNumber;
    this.labelToMonth = labelToMonth;
    this.labelTotal = labelTotal;
    this.spinnerPaymentHistoryType = spinnerPaymentHistoryType;
    this.viewChartEmpty = viewChartEmpty;
    this.viewChartOthers = viewChartOthers;
    this.viewChartWallet = viewChartWallet;
    this.viewContent = viewContent;
    this.viewForm = viewForm;
    this.viewFormDate = viewFormDate;
    this.viewFrom = viewFrom;
    this.viewLoading = viewLoading;
    this.viewNestedScroll = viewNestedScroll;
    this.viewRecycler = viewRecycler;
    this.viewTo = viewTo;
    this.viewToDate = viewToDate;
  }

  /**
   * Satisfies ViewBinding by returning the exact view that was passed to bind, not the parent it
   * may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attachment, so the root has no parent
   * to build layout params from at inflation time.
   */
  @NonNull
  public static FragmentPaymentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it.
   * When attachToParent is false, parent may be null and only informs the inflater.
   */
  @NonNull
  public static FragmentPaymentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated root itself rather than
    // the parent. Attaching is done by hand below, which keeps bind receiving the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_payment_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view throws only once the root is already in
    // the parent.
    return bind(root);
  }

  /**
   * Can also wrap a view inflated elsewhere, provided it is a RelativeLayout holding every
   * required id. Otherwise it throws instead of returning a partial binding.
   */
  @NonNull
  public static FragmentPaymentHistoryDetailsBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The labeled block acts as a forward jump: each failed lookup breaks out past the return and
    // lands on the error path with id still set to the view that was missing.
    missingId: {
      // id is set before each lookup, so after a break it names exactly the view that failed. For
      // example, if btn_select_dates is found but container_date_tabs is not, the message names
      // container_date_tabs and no later id is checked.
      id = R.ViewIds.btn_select_dates;
      // findChildViewById is generic, so its result is assigned straight to the declared type. A
      // view with the right id but a different class fails here with ClassCastException, not with
      // the missing-view message.
      Button btnSelectDates = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDates == null) {
        break missingId;
      }

      id = R.ViewIds.container_date_tabs;
      LinearLayout containerDateTabs = ViewBindings.findChildViewById(rootView, id);
      if (containerDateTabs == null) {
        break missingId;
      }

      id = R.ViewIds.container_select_dates;
      RelativeLayout containerSelectDates = ViewBindings.findChildViewById(rootView, id);
      if (containerSelectDates == null) {
        break missingId;
      }

      id = R.ViewIds.label_from_day_name;
      TextView labelFromDayName = ViewBindings.findChildViewById(rootView, id);
      if (labelFromDayName == null) {
        break missingId;
      }

      id = R.ViewIds.label_from_day_number;
      TextView labelFromDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelFromDayNumber == null) {
        break missingId;
      }

      id = R.ViewIds.label_from_month;
      TextView labelFromMonth = ViewBindings.findChildViewById(rootView, id);
      if (labelFromMonth == null) {
        break missingId;
      }

      id = R.ViewIds.label_no_payments;
      TextView labelNoPayments = ViewBindings.findChildViewById(rootView, id);
      if (labelNoPayments == null) {
        break missingId;
      }

      id = R.ViewIds.label_select_dates;
      TextView labelSelectDates = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectDates == null) {
        break missingId;
      }

      id = R.ViewIds.label_spend_title;
      TextView labelSpendTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSpendTitle == null) {
        break missingId;
      }

      id = R.ViewIds.label_to_day_name;
      TextView labelToDayName = ViewBindings.findChildViewById(rootView, id);
      if (labelToDayName == null) {
        break missingId;
      }

      id = R.ViewIds.label_to_day_number;
      TextView labelToDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelToDayNumber == null) {
        break missingId;
      }

      id = R.ViewIds.label_to_month;
      TextView labelToMonth = ViewBindings.findChildViewById(rootView, id);
      if (labelToMonth == null) {
        break missingId;
      }

      id = R.ViewIds.label_total;
      TextView labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.ViewIds.spinner_payment_history_type;
      Spinner spinnerPaymentHistoryType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentHistoryType == null) {
        break missingId;
      }

      id = R.ViewIds.view_chart_empty;
      // Both bar-chart fields share PaymentHistoryBarChartView and are told apart only by id. If
      // the two ids pointed at one view, both fields would hold that same view.
      PaymentHistoryBarChartView viewChartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewChartEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.view_chart_others;
      PaymentHistoryBarChartView viewChartOthers = ViewBindings.findChildViewById(rootView, id);
      if (viewChartOthers == null) {
        break missingId;
      }

      id = R.ViewIds.view_chart_wallet;
      PaymentHistoryLineChartView viewChartWallet = ViewBindings.findChildViewById(rootView, id);
      if (viewChartWallet == null) {
        break missingId;
      }

      id = R.ViewIds.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.ViewIds.view_form;
      LinearLayout viewForm = ViewBindings.findChildViewById(rootView, id);
      if (viewForm == null) {
        break missingId;
      }

      id = R.ViewIds.view_form_date;
      RelativeLayout viewFormDate = ViewBindings.findChildViewById(rootView, id);
      if (viewFormDate == null) {
        break missingId;
      }

      id = R.ViewIds.view_from;
      RelativeLayout viewFrom = ViewBindings.findChildViewById(rootView, id);
      if (viewFrom == null) {
        break missingId;
      }

      id = R.ViewIds.view_loading;
      LinearLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.ViewIds.view_nested_scroll;
      NestedScrollView viewNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewNestedScroll == null) {
        break missingId;
      }

      id = R.ViewIds.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.view_to;
      LinearLayout viewTo = ViewBindings.findChildViewById(rootView, id);
      if (viewTo == null) {
        break missingId;
      }

      id = R.ViewIds.view_to_date;
      RelativeLayout viewToDate = ViewBindings.findChildViewById(rootView, id);
      if (viewToDate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if bind was
      // given a root that is not a RelativeLayout.
      return new FragmentPaymentHistoryDetailsBinding((RelativeLayout) rootView, btnSelectDates,
          containerDateTabs, containerSelectDates, labelFromDayName, labelFromDayNumber,
          labelFromMonth, labelNoPayments, labelSelectDates, labelSpendTitle, labelToDayName,
          labelToDayNumber, labelToMonth, labelTotal, spinnerPaymentHistoryType, viewChartEmpty,
          viewChartOthers, viewChartWallet, viewContent, viewForm, viewFormDate, viewFrom,
          viewLoading, viewNestedScroll, viewRecycler, viewTo, viewToDate);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and inflate never receive a binding
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
