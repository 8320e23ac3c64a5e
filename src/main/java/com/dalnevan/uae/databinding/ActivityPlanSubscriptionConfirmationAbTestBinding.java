/*
 * Gives typed access to the sixteen views of the activity_plan_subscription_confirmation_ab_test
 * layout and to its LinearLayout root. Callers either inflate the layout, which hands the new root
 * straight to bind, or call bind on a view tree they already have. bind looks up each view by id
 * and calls the private constructor only once all sixteen are found, so every public field of a
 * returned instance is non-null. Otherwise the first missing view ends binding with a
 * NullPointerException that names its id. Instances share no state.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.VirginButton;

public final class ActivityPlanSubscriptionConfirmationAbTestBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and reached through getRoot, while the child views
   * below are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is final and is set once in the constructor, from a lookup in bind that has
   * already been checked against null.
   */
  @NonNull
  public final VirginButton btnContinue;

  @NonNull
  public final VirginButton btnStay;

  @NonNull
  public final ConstraintLayout cardMonth;

  @NonNull
  public final ConstraintLayout containerPrices;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView lblCardTitle;

  @NonNull
  public final TextView lblDesc;

  @NonNull
  public final TextView lblDiscount;

  @NonNull
  public final TextView lblOriginPricePerMonth;

  @NonNull
  public final TextView lblPerMonth;

  @NonNull
  public final TextView lblPriceDiscount;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblUpfontPrice;

  @NonNull
  public final TextView lblVat;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final GreenSwitch vatToggle;

  /**
   * Private, so bind is the only caller; the constructor stores the views exactly as bind found
   * them and makes no checks of its own.
   */
  private ActivityPlanSubscriptionConfirmationAbTestBinding(@NonNull LinearLayout rootView,
      @NonNull VirginButton btnContinue, @NonNull VirginButton btnStay,
      @NonNull ConstraintLayout cardMonth, @NonNull ConstraintLayout containerPrices,
      @NonNull ImageView imgTop, @NonNull TextView lblCardTitle, @NonNull TextView lblDesc,
      @NonNull TextView lblDiscount, @NonNull TextView lblOriginPricePerMonth,
      @NonNull TextView lblPerMonth, @NonNull TextView lblPriceDiscount,
      @NonNull TextView lblTitle, @NonNull TextView lblUpfontPrice, @NonNull TextView lblVat,
      @NonNull Toolbar toolbarActionbar, @NonNull GreenSwitch vatToggle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnStay = btnStay;
    this.cardMonth = cardMonth;
    this.containerPrices = containerPrices;
    this.imgTop = imgTop;
    this.lblCardTitle = lblCardTitle;
    this.lblDesc = lblDesc;
    this.lblDiscount = lblDiscount;
    this.lblOriginPricePerMonth = lblOriginPricePerMonth;
    this.lblPerMonth = lblPerMonth;
    this.lblPriceDiscount = lblPriceDiscount;
    this.lblTitle = lblTitle;
    this.lblUpfontPrice = lblUpfontPrice;
    this.lblVat = lblVat;
    this.toolbarActionbar = toolbarActionbar;
    this.vatToggle = vatToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without layout params from any parent
   * and comes back detached.
   */
  @NonNull
  public static ActivityPlanSubscriptionConfirmationAbTestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
   * return parent instead of the new root. A non-null parent still lets the root's layout params
   * be built. The root is then added by hand, so attachToParent true with a null parent fails with
   * a NullPointerException from addView.
   */
  @NonNull
  public static ActivityPlanSubscriptionConfirmationAbTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plan_subscription_confirmation_ab_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes id before its lookup, so when a lookup returns null and the block is left, id
   * still holds the id of the missing view.
   */
  @NonNull
  public static ActivityPlanSubscriptionConfirmationAbTestBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Lookups run in field order, from btn_continue to vat_toggle. If btn_stay is absent,
    // btn_continue is found, id becomes btn_stay, the lookup returns null and the break fires, and
    // the remaining fourteen views are never looked up.
    missingId: {
      id = R.ViewIds.btn_continue;
      // findChildViewById returns the view cast to the local's type, so a view with this id that
      // is not a VirginButton fails with ClassCastException instead of breaking out.
      VirginButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.btn_stay;
      VirginButton btnStay = ViewBindings.findChildViewById(rootView, id);
      if (btnStay == null) {
        break missingId;
      }

      id = R.ViewIds.card_month;
      ConstraintLayout cardMonth = ViewBindings.findChildViewById(rootView, id);
      if (cardMonth == null) {
        break missingId;
      }

      id = R.ViewIds.container_prices;
      ConstraintLayout containerPrices = ViewBindings.findChildViewById(rootView, id);
      if (containerPrices == null) {
        break missingId;
      }

      id = R.ViewIds.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_card_title;
      TextView lblCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblCardTitle == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_desc;
      TextView lblDesc = ViewBindings.findChildViewById(rootView, id);
      if (lblDesc == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_discount;
      TextView lblDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_origin_price_per_month;
      TextView lblOriginPricePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (lblOriginPricePerMonth == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_per_month;
      TextView lblPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (lblPerMonth == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_price_discount;
      TextView lblPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lblPriceDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_upfont_price;
      TextView lblUpfontPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblUpfontPrice == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_vat;
      TextView lblVat = ViewBindings.findChildViewById(rootView, id);
      if (lblVat == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.vat_toggle;
      GreenSwitch vatToggle = ViewBindings.findChildViewById(rootView, id);
      if (vatToggle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast assumes the root is a
      // LinearLayout, so any other root type fails here with ClassCastException, after every
      // lookup has run.
      return new ActivityPlanSubscriptionConfirmationAbTestBinding((LinearLayout) rootView,
          btnContinue, btnStay, cardMonth, containerPrices, imgTop, lblCardTitle, lblDesc,
          lblDiscount, lblOriginPricePerMonth, lblPerMonth, lblPriceDiscount, lblTitle,
          lblUpfontPrice, lblVat, toolbarActionbar, vatToggle);
    }
    // Converts the saved id into its full resource name, so the message names the layout entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
