/*
 * Binds the fragment_payment_history layout, rooted in a ScrollView, to 21 typed child views. Most
 * fields come in pairs for an others section and a wallet section, each with a button, a spend
 * title, a total label, a ShimmerLayout and a LinearLayout. The others chart is a bar chart view
 * and the wallet chart a line chart view. inflate builds the tree and hands the root to bind,
 * which searches for every child in the order the fields are declared and constructs the binding
 * only if none is missing. Nothing changes after construction; each field keeps the view found by
 * bind.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.chart.PaymentHistoryBarChartView;
import com.dalnevan.uae.view.chart.PaymentHistoryLineChartView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * All 21 public fields are final and non-null once bind returns, since bind checks each one before
 * calling the constructor.
 */
public final class FragmentPaymentHistoryBinding implements ViewBinding {
  /**
   * The ScrollView passed to bind, kept private and exposed through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnShowHistoryOthers;

  @NonNull
  public final Button btnShowHistoryWallet;

  @NonNull
  public final CardView cardWalletPayments;

  /**
   * The two chart fields use the app's own view classes; bind checks only that a view with the ID
   * exists and can be assigned to that class.
   */
  @NonNull
  public final PaymentHistoryBarChartView chartOthers;

  @NonNull
  public final PaymentHistoryLineChartView chartWallet;

  @NonNull
  public final TextView labelPaymentHistoryTypeOthers;

  @NonNull
  public final TextView labelPaymentHistoryTypeOthersLoading;

  @NonNull
  public final TextView labelSpendTitleOthers;

  @NonNull
  public final TextView labelSpendTitleWallet;

  @NonNull
  public final TextView labelTotalOthers;

  @NonNull
  public final TextView labelTotalWallet;

  /**
   * A LinearLayout distinct from the ScrollView root held in rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Both loading fields are ShimmerLayout views from the io.supercharge shimmer library.
   */
  @NonNull
  public final ShimmerLayout viewLoadingOthers;

  @NonNull
  public final ShimmerLayout viewLoadingWallet;

  @NonNull
  public final LinearLayout viewMainOthers;

  @NonNull
  public final LinearLayout viewMainWallet;

  /**
   * Held as plain View, so any view class carrying this ID passes bind; the same holds for
   * containerPayment and layoutPaymentHistoryContent.
   */
  @NonNull
  public final View viewSeparator;

  @NonNull
  public final TextView labelFirstPaymentType;

  @NonNull
  public final TextView labelSecondPaymentType;

  @NonNull
  public final View containerPayment;

  @NonNull
  public final View layoutPaymentHistoryContent;


  /**
   * Parameters are stored in the order given, so the call in bind must list the views in exactly
   * this order. Two TextViews swapped there would compile but bind the wrong labels.
   */
  private FragmentPaymentHistoryBinding(@NonNull ScrollView rootView,
      @NonNull Button btnShowHistoryOthers, @NonNull Button btnShowHistoryWallet,
      @NonNull CardView cardWalletPayments, @NonNull PaymentHistoryBarChartView chartOthers,
      @NonNull PaymentHistoryLineChartView chartWallet,
      @NonNull TextView labelPaymentHistoryTypeOthers,
      @NonNull TextView labelPaymentHistoryTypeOthersLoading,
      @NonNull TextView labelSpendTitleOthers, @NonNull TextView labelSpendTitleWallet,
      @NonNull TextView labelTotalOthers, @NonNull TextView labelTotalWallet,
      @NonNull LinearLayout rootLayout, @NonNull ShimmerLayout viewLoadingOthers,
      @NonNull ShimmerLayout viewLoadingWallet, @NonNull LinearLayout viewMainOthers,
      @NonNull LinearLayout viewMainWallet, @NonNull View viewSeparator, @NonNull TextView labelFirstPaymentType, @NonNull TextView labelSecondPaymentType, @NonNull View containerPayment, @NonNull View layoutPaymentHistoryContent) {
    this.rootView = rootView;
    this.btnShowHistoryOthers = btnShowHistoryOthers;
    this.btnShowHistoryWallet = btnShowHistoryWallet;
    this.cardWalletPayments = cardWalletPayments;
    this.chartOthers = chartOthers;
    this.chartWallet = chartWallet;
    this.labelPaymentHistoryTypeOthers = labelPaymentHistoryTypeOthers;
    this.labelPaymentHistoryTypeOthersLoading = labelPaymentHistoryTypeOthersLoading;
    this.labelSpendTitleOthers = labelSpendTitleOthers;
    this.labelSpendTitleWallet = labelSpendTitleWallet;
    this.labelTotalOthers = labelTotalOthers;
    this.labelTotalWallet = labelTotalWallet;
    this.rootLayout = rootLayout;
    this.viewLoadingOthers = viewLoadingOthers;
    this.viewLoadingWallet = viewLoadingWallet;
    this.viewMainOthers = viewMainOthers;
    this.viewMainWallet = viewMainWallet;
    this.viewSeparator = viewSeparator;
    this.labelFirstPaymentType = labelFirstPaymentType;
    this.labelSecondPaymentType = labelSecondPaymentType;
    this.containerPayment = containerPayment;
    this.layoutPaymentHistoryContent = layoutPaymentHistoryContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false. parent only supplies layout
    // params, and it must be non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is reassigned before each of the 21 searches, so a break carries the failing ID out. If
    // chart_others is absent, for instance, the block breaks at the fourth lookup after three
    // succeed, and the remaining 17 are never attempted.
    missingId: {
      id = R.ViewIds.btn_show_history_others;
      Button btnShowHistoryOthers = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHistoryOthers == null) {
        break missingId;
      }

      id = R.ViewIds.btn_show_history_wallet;
      Button btnShowHistoryWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHistoryWallet == null) {
        break missingId;
      }

      id = R.ViewIds.card_wallet_payments;
      // findChildViewById is generic, so the cast to CardView happens on assignment. A view with
      // this ID but another class throws ClassCastException here instead of breaking.
      CardView cardWalletPayments = ViewBindings.findChildViewById(rootView, id);
      if (cardWalletPayments == null) {
        break missingId;
      }

      id = R.ViewIds.chart_others;
      PaymentHistoryBarChartView chartOthers = ViewBindings.findChildViewById(rootView, id);
      if (chartOthers == null) {
        break missingId;
      }

      id = R.ViewIds.chart_wallet;
      PaymentHistoryLineChartView chartWallet = ViewBindings.findChildViewById(rootView, id);
      if (chartWallet == null) {
        break missingId;
      }

      id = R.ViewIds.label_payment_history_type_others;
      TextView labelPaymentHistoryTypeOthers = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentHistoryTypeOthers == null) {
        break missingId;
      }

      id = R.ViewIds.label_payment_history_type_others_loading;
      TextView labelPaymentHistoryTypeOthersLoading = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentHistoryTypeOthersLoading == null) {
        break missingId;
      }

      id = R.ViewIds.label_spend_title_others;
      TextView labelSpendTitleOthers = ViewBindings.findChildViewById(rootView, id);
      if (labelSpendTitleOthers == null) {
        break missingId;
      }

      id = R.ViewIds.label_spend_title_wallet;
      TextView labelSpendTitleWallet = ViewBindings.findChildViewById(rootView, id);
      if (labelSpendTitleWallet == null) {
        break missingId;
      }

      id = R.ViewIds.label_total_others;
      TextView labelTotalOthers = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalOthers == null) {
        break missingId;
      }

      id = R.ViewIds.label_total_wallet;
      TextView labelTotalWallet = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalWallet == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches inside the root's children rather than the root
      // itself. So the view with the ID named rootView is a nested LinearLayout, stored as
      // rootLayout, while the rootView field keeps the ScrollView.
      id = R.ViewIds.rootView;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.ViewIds.view_loading_others;
      ShimmerLayout viewLoadingOthers = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingOthers == null) {
        break missingId;
      }

      id = R.ViewIds.view_loading_wallet;
      ShimmerLayout viewLoadingWallet = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingWallet == null) {
        break missingId;
      }

      id = R.ViewIds.view_main_others;
      LinearLayout viewMainOthers = ViewBindings.findChildViewById(rootView, id);
      if (viewMainOthers == null) {
        break missingId;
      }

      id = R.ViewIds.view_main_wallet;
      LinearLayout viewMainWallet = ViewBindings.findChildViewById(rootView, id);
      if (viewMainWallet == null) {
        break missingId;
      }

      id = R.ViewIds.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // These four lookups come after every section view, so a missing label_first_payment_type is
      // reported only when the 17 earlier views all exist.
      id = R.ViewIds.label_first_payment_type;
      TextView labelFirstPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (labelFirstPaymentType == null) {
        break missingId;
      }

      id = R.ViewIds.label_second_payment_type;
      TextView labelSecondPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (labelSecondPaymentType == null) {
        break missingId;
      }

      id = R.ViewIds.container_payment;
      View containerPayment = ViewBindings.findChildViewById(rootView, id);
      if (containerPayment == null) {
        break missingId;
      }

      id = R.ViewIds.layout_payment_history_content;
      View layoutPaymentHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentHistoryContent == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView; arguments follow the constructor's
      // parameter order.
      return new FragmentPaymentHistoryBinding((ScrollView) rootView, btnShowHistoryOthers,
          btnShowHistoryWallet, cardWalletPayments, chartOthers, chartWallet,
          labelPaymentHistoryTypeOthers, labelPaymentHistoryTypeOthersLoading, labelSpendTitleOthers,
          labelSpendTitleWallet, labelTotalOthers, labelTotalWallet, rootLayout, viewLoadingOthers,
          viewLoadingWallet, viewMainOthers, viewMainWallet, viewSeparator, labelFirstPaymentType, labelSecondPaymentType, containerPayment, layoutPaymentHistoryContent);
    }
    // Only reached through a break; getResourceName gives the ID's package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
