/*
 * Gives typed access to the view_header_plan_price_and_packs layout: a LinearLayout root with an
 * expand button, price, discount, original-price and with-VAT labels, a price title, three
 * container layouts and a plan bar. Both inflate overloads end in bind, which runs ten lookups in
 * a fixed order and passes all ten children, with the root, to the private constructor. Every
 * public field is therefore non-null once a binding exists. The first child not found ends bind
 * with a NullPointerException naming that ID, and the later lookups are skipped.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.DiagonalStrikethroughTextView;
import com.dalnevan.uae.view.ViewPlanBar;

public final class ViewHeaderPlanPriceAndPacksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnExpandPlan;

  @NonNull
  public final TextView labelCurrentPlanDiscount;

  @NonNull
  public final TextView labelCurrentPlanPrice;

  /**
   * Typed as DiagonalStrikethroughTextView, so the view under this ID must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final DiagonalStrikethroughTextView labelCurrentPlanPriceOriginal;

  @NonNull
  public final TextView labelCurrentPlanPriceWithVat;

  @NonNull
  public final TextView labelPriceTitle;

  @NonNull
  public final LinearLayout layoutCurrentPlan;

  @NonNull
  public final FrameLayout layoutCurrentPlanOriginalPrice;

  @NonNull
  public final FrameLayout layoutPrice;

  /**
   * Also a project view type; the same class rule as for labelCurrentPlanPriceOriginal applies.
   */
  @NonNull
  public final ViewPlanBar viewPlanBar;

  /**
   * Parameter order must match the arguments at bind's return. Several adjacent parameters share
   * TextView or FrameLayout, so a swapped pair would still compile and bind the wrong view.
   */
  private ViewHeaderPlanPriceAndPacksBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnExpandPlan, @NonNull TextView labelCurrentPlanDiscount,
      @NonNull TextView labelCurrentPlanPrice,
      @NonNull DiagonalStrikethroughTextView labelCurrentPlanPriceOriginal,
      @NonNull TextView labelCurrentPlanPriceWithVat, @NonNull TextView labelPriceTitle,
      @NonNull LinearLayout layoutCurrentPlan,
      @NonNull FrameLayout layoutCurrentPlanOriginalPrice, @NonNull FrameLayout layoutPrice,
      @NonNull ViewPlanBar viewPlanBar) {
    this.rootView = rootView;
    this.btnExpandPlan = btnExpandPlan;
    this.labelCurrentPlanDiscount = labelCurrentPlanDiscount;
    this.labelCurrentPlanPrice = labelCurrentPlanPrice;
    this.labelCurrentPlanPriceOriginal = labelCurrentPlanPriceOriginal;
    this.labelCurrentPlanPriceWithVat = labelCurrentPlanPriceWithVat;
    this.labelPriceTitle = labelPriceTitle;
    this.layoutCurrentPlan = layoutCurrentPlan;
    this.layoutCurrentPlanOriginalPrice = layoutCurrentPlanOriginalPrice;
    this.layoutPrice = layoutPrice;
    this.viewPlanBar = viewPlanBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderPlanPriceAndPacksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderPlanPriceAndPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_header_plan_price_and_packs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderPlanPriceAndPacksBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. With both btn_expand_plan and
      // view_plan_bar missing, only btn_expand_plan is reported, because the block exits at the
      // first null.
      id = R.ViewIds.btn_expand_plan;
      ImageButton btnExpandPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandPlan == null) {
        break missingId;
      }

      id = R.ViewIds.label_current_plan_discount;
      TextView labelCurrentPlanDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentPlanDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.label_current_plan_price;
      TextView labelCurrentPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentPlanPrice == null) {
        break missingId;
      }

      id = R.ViewIds.label_current_plan_price_original;
      // The generic lookup casts to DiagonalStrikethroughTextView on assignment. A plain TextView
      // under this ID fails here with ClassCastException, not with the missing-view error.
      DiagonalStrikethroughTextView labelCurrentPlanPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentPlanPriceOriginal == null) {
        break missingId;
      }

      id = R.ViewIds.label_current_plan_price_with_vat;
      TextView labelCurrentPlanPriceWithVat = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentPlanPriceWithVat == null) {
        break missingId;
      }

      id = R.ViewIds.label_price_title;
      TextView labelPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelPriceTitle == null) {
        break missingId;
      }

      id = R.ViewIds.layout_current_plan;
      LinearLayout layoutCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentPlan == null) {
        break missingId;
      }

      id = R.ViewIds.layout_current_plan_original_price;
      // layoutCurrentPlanOriginalPrice and layoutPrice are both FrameLayouts, so only their IDs
      // tell them apart.
      FrameLayout layoutCurrentPlanOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentPlanOriginalPrice == null) {
        break missingId;
      }

      id = R.ViewIds.layout_price;
      FrameLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.ViewIds.view_plan_bar;
      // The last lookup. Reaching the return below means all ten children were found.
      ViewPlanBar viewPlanBar = ViewBindings.findChildViewById(rootView, id);
      if (viewPlanBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root class fails here even after all ten
      // lookups succeed.
      return new ViewHeaderPlanPriceAndPacksBinding((LinearLayout) rootView, btnExpandPlan,
          labelCurrentPlanDiscount, labelCurrentPlanPrice, labelCurrentPlanPriceOriginal,
          labelCurrentPlanPriceWithVat, labelPriceTitle, layoutCurrentPlan,
          layoutCurrentPlanOriginalPrice, layoutPrice, viewPlanBar);
    }
    // id holds whichever of the ten IDs failed, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
