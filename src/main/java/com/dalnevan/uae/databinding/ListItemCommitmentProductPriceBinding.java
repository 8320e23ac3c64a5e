/*
 * Binds the list_item_commitment_product_price layout, a LinearLayout root with three layout
 * groups, a feature row, a check image, several price and month labels and a banner view. inflate
 * produces the tree, and bind resolves all thirteen children one after another into local
 * variables, then passes them to the private constructor. A single absent child aborts the whole
 * binding with that child's resource name, so no instance exists with unset views. Fields are
 * final and public and are read directly by callers after construction.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.AnghamiBannerView;

public final class ListItemCommitmentProductPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView entertainerFeatureLabel;

  @NonNull
  public final RelativeLayout entertainerFeatureLayout;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView labelDiscountPercentage;

  @NonNull
  public final TextView labelMonthlyPrice;

  @NonNull
  public final TextView labelMonthlyPriceInclTax;

  @NonNull
  public final TextView labelMonths;

  @NonNull
  public final TextView labelMonthsValue;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutMonths;

  @NonNull
  public final AnghamiBannerView viewBannerAnghami;

  /**
   * Parameters arrive in the order bind looked them up, which matches the field declarations;
   * because many parameters share the TextView type, reordering one side without the other would
   * compile and silently swap the labels.
   */
  private ListItemCommitmentProductPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView entertainerFeatureLabel,
      @NonNull RelativeLayout entertainerFeatureLayout, @NonNull ImageView imgCheck,
      @NonNull TextView labelDiscountPercentage, @NonNull TextView labelMonthlyPrice,
      @NonNull TextView labelMonthlyPriceInclTax, @NonNull TextView labelMonths,
      @NonNull TextView labelMonthsValue, @NonNull TextView labelTotal,
      @NonNull LinearLayout layoutDetails, @NonNull RelativeLayout layoutMain,
      @NonNull LinearLayout layoutMonths, @NonNull AnghamiBannerView viewBannerAnghami) {
    this.rootView = rootView;
    this.entertainerFeatureLabel = entertainerFeatureLabel;
    this.entertainerFeatureLayout = entertainerFeatureLayout;
    this.imgCheck = imgCheck;
    this.labelDiscountPercentage = labelDiscountPercentage;
    this.labelMonthlyPrice = labelMonthlyPrice;
    this.labelMonthlyPriceInclTax = labelMonthlyPriceInclTax;
    this.labelMonths = labelMonths;
    this.labelMonthsValue = labelMonthsValue;
    this.labelTotal = labelTotal;
    this.layoutDetails = layoutDetails;
    this.layoutMain = layoutMain;
    this.layoutMonths = layoutMonths;
    this.viewBannerAnghami = viewBannerAnghami;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommitmentProductPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommitmentProductPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_commitment_product_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommitmentProductPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Lookups run from entertainerFeatureLabel to the banner view; if both label_total and
    // layout_main were missing, label_total is checked first and is the one reported.
    missingId: {
      id = R.id.entertainerFeatureLabel;
      TextView entertainerFeatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (entertainerFeatureLabel == null) {
        break missingId;
      }

      id = R.id.entertainerFeatureLayout;
      // The requested type comes from the assignment target, so a view with this ID that is not a
      // RelativeLayout fails here with ClassCastException instead of the missing-view message.
      RelativeLayout entertainerFeatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (entertainerFeatureLayout == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.label_discount_percentage;
      TextView labelDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.label_monthly_price;
      TextView labelMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.label_monthly_price_incl_tax;
      TextView labelMonthlyPriceInclTax = ViewBindings.findChildViewById(rootView, id);
      if (labelMonthlyPriceInclTax == null) {
        break missingId;
      }

      id = R.id.label_months;
      TextView labelMonths = ViewBindings.findChildViewById(rootView, id);
      if (labelMonths == null) {
        break missingId;
      }

      id = R.id.label_months_value;
      TextView labelMonthsValue = ViewBindings.findChildViewById(rootView, id);
      if (labelMonthsValue == null) {
        break missingId;
      }

      id = R.id.label_total;
      TextView labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.layout_details;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_months;
      LinearLayout layoutMonths = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonths == null) {
        break missingId;
      }

      id = R.id.view_banner_anghami;
      // The banner view is a project class, so the layout must hold that class or a subclass under
      // this ID; any other widget gives a ClassCastException.
      AnghamiBannerView viewBannerAnghami = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerAnghami == null) {
        break missingId;
      }

      // The root cast demands a LinearLayout; the thirteen children were already checked by this
      // point.
      return new ListItemCommitmentProductPriceBinding((LinearLayout) rootView,
          entertainerFeatureLabel, entertainerFeatureLayout, imgCheck, labelDiscountPercentage,
          labelMonthlyPrice, labelMonthlyPriceInclTax, labelMonths, labelMonthsValue, labelTotal,
          layoutDetails, layoutMain, layoutMonths, viewBannerAnghami);
    }
    // Reached only by a break, so id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
