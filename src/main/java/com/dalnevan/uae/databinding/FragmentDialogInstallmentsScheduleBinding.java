/*
 * Binds the installments-schedule dialog layout to typed fields: a close button, six date labels,
 * six payment labels, and labels for fees, plan price, title, total, total-price title and VAT.
 * The inflate overloads create the view tree and hand it to bind, and bind can also be used on a
 * tree the caller already has. bind looks up nineteen children in a fixed order and builds the
 * object only when all are present, so every public field is non-null. The first absent child
 * aborts the lookup with a NullPointerException that names its resource.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogInstallmentsScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VirginButton closeButton;

  /**
   * date1Label to date6Label, and likewise payment1Label to payment6Label, are six separate fields
   * with no array over them, so code that fills a schedule must address each one by name, and a
   * seventh row would need a new field, lookup and constructor parameter.
   */
  @NonNull
  public final TextView date1Label;

  @NonNull
  public final TextView date2Label;

  @NonNull
  public final TextView date3Label;

  @NonNull
  public final TextView date4Label;

  @NonNull
  public final TextView date5Label;

  @NonNull
  public final TextView date6Label;

  @NonNull
  public final TextView feesLabel;

  @NonNull
  public final TextView payment1Label;

  @NonNull
  public final TextView payment2Label;

  @NonNull
  public final TextView payment3Label;

  @NonNull
  public final TextView payment4Label;

  @NonNull
  public final TextView payment5Label;

  @NonNull
  public final TextView payment6Label;

  @NonNull
  public final TextView planPriceLabel;

  @NonNull
  public final TextView scheduleTitleLabel;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalPriceTitleLabel;

  @NonNull
  public final TextView vatLabel;

  /**
   * Nineteen of the twenty parameters are views and eighteen are TextView, so swapping two
   * arguments in bind's call still compiles but binds a label to the wrong field; keep the call in
   * step with this order.
   */
  private FragmentDialogInstallmentsScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull VirginButton closeButton, @NonNull TextView date1Label,
      @NonNull TextView date2Label, @NonNull TextView date3Label, @NonNull TextView date4Label,
      @NonNull TextView date5Label, @NonNull TextView date6Label, @NonNull TextView feesLabel,
      @NonNull TextView payment1Label, @NonNull TextView payment2Label,
      @NonNull TextView payment3Label, @NonNull TextView payment4Label,
      @NonNull TextView payment5Label, @NonNull TextView payment6Label,
      @NonNull TextView planPriceLabel, @NonNull TextView scheduleTitleLabel,
      @NonNull TextView totalLabel, @NonNull TextView totalPriceTitleLabel,
      @NonNull TextView vatLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.date1Label = date1Label;
    this.date2Label = date2Label;
    this.date3Label = date3Label;
    this.date4Label = date4Label;
    this.date5Label = date5Label;
    this.date6Label = date6Label;
    this.feesLabel = feesLabel;
    this.payment1Label = payment1Label;
    this.payment2Label = payment2Label;
    this.payment3Label = payment3Label;
    this.payment4Label = payment4Label;
    this.payment5Label = payment5Label;
    this.payment6Label = payment6Label;
    this.planPriceLabel = planPriceLabel;
    this.scheduleTitleLabel = scheduleTitleLabel;
    this.totalLabel = totalLabel;
    this.totalPriceTitleLabel = totalPriceTitleLabel;
    this.vatLabel = vatLabel;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogInstallmentsScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The parent is null here, so the root element's layout attributes are not turned into
    // LayoutParams until the view is added to something.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogInstallmentsScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root instead of the parent; the parent, when
    // given, is used only to build LayoutParams.
    View root = inflater.inflate(R.layout.fragment_dialog_installments_schedule, parent, false);
    // Attaching needs a non-null parent; a true flag with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogInstallmentsScheduleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block lets every failed lookup jump to the error code with one break instead of
    // nineteen nested ifs; id is reassigned before each lookup, so it names the one just tried.
    missingId: {
      // The lookups run in this order, so when several views are absent the earliest one here is
      // reported; with date3Label and vatLabel both missing, the message names date3Label.
      id = R.id.closeButton;
      VirginButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.date1Label;
      TextView date1Label = ViewBindings.findChildViewById(rootView, id);
      if (date1Label == null) {
        break missingId;
      }

      id = R.id.date2Label;
      TextView date2Label = ViewBindings.findChildViewById(rootView, id);
      if (date2Label == null) {
        break missingId;
      }

      id = R.id.date3Label;
      TextView date3Label = ViewBindings.findChildViewById(rootView, id);
      if (date3Label == null) {
        break missingId;
      }

      id = R.id.date4Label;
      TextView date4Label = ViewBindings.findChildViewById(rootView, id);
      if (date4Label == null) {
        break missingId;
      }

      id = R.id.date5Label;
      TextView date5Label = ViewBindings.findChildViewById(rootView, id);
      if (date5Label == null) {
        break missingId;
      }

      id = R.id.date6Label;
      TextView date6Label = ViewBindings.findChildViewById(rootView, id);
      if (date6Label == null) {
        break missingId;
      }

      id = R.id.feesLabel;
      TextView feesLabel = ViewBindings.findChildViewById(rootView, id);
      if (feesLabel == null) {
        break missingId;
      }

      id = R.id.payment1Label;
      TextView payment1Label = ViewBindings.findChildViewById(rootView, id);
      if (payment1Label == null) {
        break missingId;
      }

      id = R.id.payment2Label;
      TextView payment2Label = ViewBindings.findChildViewById(rootView, id);
      if (payment2Label == null) {
        break missingId;
      }

      id = R.id.payment3Label;
      TextView payment3Label = ViewBindings.findChildViewById(rootView, id);
      if (payment3Label == null) {
        break missingId;
      }

      id = R.id.payment4Label;
      TextView payment4Label = ViewBindings.findChildViewById(rootView, id);
      if (payment4Label == null) {
        break missingId;
      }

      id = R.id.payment5Label;
      TextView payment5Label = ViewBindings.findChildViewById(rootView, id);
      if (payment5Label == null) {
        break missingId;
      }

      id = R.id.payment6Label;
      TextView payment6Label = ViewBindings.findChildViewById(rootView, id);
      if (payment6Label == null) {
        break missingId;
      }

      id = R.id.planPriceLabel;
      TextView planPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (planPriceLabel == null) {
        break missingId;
      }

      id = R.id.scheduleTitleLabel;
      TextView scheduleTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitleLabel == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalPriceTitleLabel;
      TextView totalPriceTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTitleLabel == null) {
        break missingId;
      }

      id = R.id.vatLabel;
      TextView vatLabel = ViewBindings.findChildViewById(rootView, id);
      if (vatLabel == null) {
        break missingId;
      }

      // The root is cast only after all nineteen children are found; a layout whose root is not a
      // RelativeLayout would throw a ClassCastException here.
      return new FragmentDialogInstallmentsScheduleBinding((RelativeLayout) rootView, closeButton,
          date1Label, date2Label, date3Label, date4Label, date5Label, date6Label, feesLabel,
          payment1Label, payment2Label, payment3Label, payment4Label, payment5Label, payment6Label,
          planPriceLabel, scheduleTitleLabel, totalLabel, totalPriceTitleLabel, vatLabel);
    }
    // Only a break reaches this line; getResourceName converts the failing id into its
    // package:type/entry name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
