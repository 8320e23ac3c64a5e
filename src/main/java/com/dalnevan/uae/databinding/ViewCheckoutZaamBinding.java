/*
 * Binds the view_checkout_zaam layout to typed fields, so checkout code can fill its plan, device
 * subscription, promo, subtotal, VAT and total labels and handle its confirm button. Either
 * inflate overload inflates the layout and passes the root to bind, which can also take a tree
 * that was inflated elsewhere. bind checks every required id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding has no null
 * fields. Unlike the regular checkout binding, its content layout field is the root itself rather
 * than a looked-up child.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Immutable once built: every field is final and set once by the private constructor from the
 * views that bind found.
 */
public final class ViewCheckoutZaamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button zaamConfirmButton;

  /**
   * Holds the same object as rootView, because bind assigns the root here without any lookup; this
   * field and getRoot always refer to one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides all the views it references
   * in one step.
   */
  @NonNull
  public final Group zaamPromoGroup;

  @NonNull
  public final TextView includedFreeSimLabel;

  @NonNull
  public final TextView deviceSubscriptionLabel;

  @NonNull
  public final TextView deviceSubscriptionPriceLabel;

  @NonNull
  public final TextView zaamPlanLabel;

  @NonNull
  public final TextView zaamPlanPriceLabel;

  @NonNull
  public final TextView zaamPriceSubtotalLabel;

  @NonNull
  public final TextView zaamPriceTotalLabel;

  /**
   * The promo and VAT amounts each use three separate TextViews, a label, an AED label and a
   * value, and each one has to be set on its own.
   */
  @NonNull
  public final TextView zaamPromoLabel;

  @NonNull
  public final TextView zaamPromoAedLabel;

  @NonNull
  public final TextView zaamPromoValueLabel;

  @NonNull
  public final TextView zaamSubtotalLabel;

  @NonNull
  public final TextView zaamTotalLabel;

  @NonNull
  public final TextView zaamVatLabel;

  @NonNull
  public final TextView zaamVatAedLabel;

  @NonNull
  public final TextView zaamVatValueLabel;

  /**
   * Called only from bind after every lookup has passed. Most parameters are TextViews, so the
   * argument order in bind must match this list, or a label would silently land in the wrong
   * field.
   */
  private ViewCheckoutZaamBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button zaamConfirmButton, @NonNull ConstraintLayout contentLayout,
      @NonNull Group zaamPromoGroup, @NonNull TextView includedFreeSimLabel,
      @NonNull TextView deviceSubscriptionLabel, @NonNull TextView deviceSubscriptionPriceLabel,
      @NonNull TextView zaamPlanLabel, @NonNull TextView zaamPlanPriceLabel,
      @NonNull TextView zaamPriceSubtotalLabel, @NonNull TextView zaamPriceTotalLabel,
      @NonNull TextView zaamPromoLabel, @NonNull TextView zaamPromoAedLabel,
      @NonNull TextView zaamPromoValueLabel, @NonNull TextView zaamSubtotalLabel,
      @NonNull TextView zaamTotalLabel, @NonNull TextView zaamVatLabel,
      @NonNull TextView zaamVatAedLabel, @NonNull TextView zaamVatValueLabel) {
    this.rootView = rootView;
    this.zaamConfirmButton = zaamConfirmButton;
    this.contentLayout = contentLayout;
    this.zaamPromoGroup = zaamPromoGroup;
    this.includedFreeSimLabel = includedFreeSimLabel;
    this.deviceSubscriptionLabel = deviceSubscriptionLabel;
    this.deviceSubscriptionPriceLabel = deviceSubscriptionPriceLabel;
    this.zaamPlanLabel = zaamPlanLabel;
    this.zaamPlanPriceLabel = zaamPlanPriceLabel;
    this.zaamPriceSubtotalLabel = zaamPriceSubtotalLabel;
    this.zaamPriceTotalLabel = zaamPriceTotalLabel;
    this.zaamPromoLabel = zaamPromoLabel;
    this.zaamPromoAedLabel = zaamPromoAedLabel;
    this.zaamPromoValueLabel = zaamPromoValueLabel;
    this.zaamSubtotalLabel = zaamSubtotalLabel;
    this.zaamTotalLabel = zaamTotalLabel;
    this.zaamVatLabel = zaamVatLabel;
    this.zaamVatAedLabel = zaamVatAedLabel;
    this.zaamVatValueLabel = zaamVatValueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout parameters are not applied until the caller
   * places the root in a container.
   */
  @NonNull
  public static ViewCheckoutZaamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the returned root is the inflated view and not
   * the parent. A true attachToParent requires a non-null parent, because the root is then added
   * with addView.
   */
  @NonNull
  public static ViewCheckoutZaamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_checkout_zaam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so the break leaves id naming the missing view.
   * Lookups run in the order below and stop at the first miss.
   */
  @NonNull
  public static ViewCheckoutZaamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_zaam_confirm;
      Button zaamConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (zaamConfirmButton == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException as soon as btn_zaam_confirm has been found, even if
      // later ids are also missing. If btn_zaam_confirm is itself absent, the missing-id error
      // comes first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.group_zaam_promo;
      Group zaamPromoGroup = ViewBindings.findChildViewById(rootView, id);
      if (zaamPromoGroup == null) {
        break missingId;
      }

      id = R.id.label_included_free_sim_delivery;
      TextView includedFreeSimLabel = ViewBindings.findChildViewById(rootView, id);
      if (includedFreeSimLabel == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_device_subscription;
      TextView deviceSubscriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceSubscriptionLabel == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_device_subscription_price;
      TextView deviceSubscriptionPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceSubscriptionPriceLabel == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_plan;
      TextView zaamPlanLabel = ViewBindings.findChildViewById(rootView, id);
      if (zaamPlanLabel == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_plan_price;
      TextView zaamPlanPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (zaamPlanPriceLabel == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_price_subtotal;
      TextView zaamPriceSubtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (zaamPriceSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_price_total;
      TextView zaamPriceTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (zaamPriceTotalLabel == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_promo;
      TextView zaamPromoLabel = ViewBindings.findChildViewById(rootView, id);
      if (zaamPromoLabel == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_promo_aed;
      TextView zaamPromoAedLabel = ViewBindings.findChildViewById(rootView, id);
      if (zaamPromoAedLabel == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_promo_value;
      TextView zaamPromoValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (zaamPromoValueLabel == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_subtotal;
      TextView zaamSubtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (zaamSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_total;
      TextView zaamTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (zaamTotalLabel == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_vat;
      TextView zaamVatLabel = ViewBindings.findChildViewById(rootView, id);
      if (zaamVatLabel == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_vat_aed;
      TextView zaamVatAedLabel = ViewBindings.findChildViewById(rootView, id);
      if (zaamVatAedLabel == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_vat_value;
      TextView zaamVatValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (zaamVatValueLabel == null) {
        break missingId;
      }

      return new ViewCheckoutZaamBinding((ConstraintLayout) rootView, zaamConfirmButton,
          contentLayout, zaamPromoGroup, includedFreeSimLabel, deviceSubscriptionLabel,
          deviceSubscriptionPriceLabel, zaamPlanLabel, zaamPlanPriceLabel, zaamPriceSubtotalLabel,
          zaamPriceTotalLabel, zaamPromoLabel, zaamPromoAedLabel, zaamPromoValueLabel,
          zaamSubtotalLabel, zaamTotalLabel, zaamVatLabel, zaamVatAedLabel, zaamVatValueLabel);
    }
    // Reached only through a break. For example, if lbl_zaam_vat_value is the only absent view,
    // every earlier lookup passes, id stays R.id.lbl_zaam_vat_value, and the message ends with
    // id/lbl_zaam_vat_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
