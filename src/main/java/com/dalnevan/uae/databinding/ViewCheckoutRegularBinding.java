/*
 * Holds typed references to the views of the view_checkout_regular layout, so checkout code can
 * set labels and attach listeners without doing its own lookups. Either inflate overload creates
 * the layout and hands the root to bind. bind also accepts a view tree that was inflated
 * elsewhere. bind resolves every required id under the root in a fixed order and builds the object
 * only once all of them are found, so every public field is non-null. A missing view aborts
 * binding with a NullPointerException that names the first absent id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Every field is final and is assigned once by the private constructor, so a binding stays tied to
 * the one view tree it was built from; inflating the layout again needs a new binding.
 */
public final class ViewCheckoutRegularBinding implements ViewBinding {
  /**
   * The layout root, handed out only through getRoot; it is the same object that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.btn_confirm and typed as a ConstraintLayout, so click listeners for it attach to
   * that container view.
   */
  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final TextView confirmationLabel;

  @NonNull
  public final Button freePlanConfirmButton;

  @NonNull
  public final LinearLayout vatContainer;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so those views are shown or hidden together through this one field.
   */
  @NonNull
  public final Group deviceGroup;

  @NonNull
  public final TextView includedFreeSimLabel;

  @NonNull
  public final TextView paymentNotesLabel;

  @NonNull
  public final TextView priceSubtotalLabel;

  /**
   * The total is split across two TextViews, with the fraction part here and the integer part in
   * priceTotalIntegerLabel; callers must update both to keep the shown total consistent.
   */
  @NonNull
  public final TextView priceTotalFractionLabel;

  @NonNull
  public final TextView priceTotalIntegerLabel;

  @NonNull
  public final TextView promoCurrencyLabel;

  @NonNull
  public final TextView promoValueLabel;

  @NonNull
  public final TextView subtotalLabel;

  @NonNull
  public final TextView totalLabel;

  /**
   * VAT is also split into fraction and integer TextViews, so both must be written together, as
   * with the total.
   */
  @NonNull
  public final TextView vatFractionLabel;

  @NonNull
  public final TextView vatIntegerLabel;

  @NonNull
  public final LinearLayout promoLayout;

  @NonNull
  public final TextView deviceAedLabel;

  @NonNull
  public final TextView deviceNameLabel;

  @NonNull
  public final TextView devicePriceLabel;

  @NonNull
  public final TextView planLabel;

  @NonNull
  public final TextView planAedLabel;

  @NonNull
  public final TextView planPriceLabel;

  @NonNull
  public final TextView extraTextView;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final TextView vatTitle;

  /**
   * discountRow, totalPriceLayout and freeTotalLayout are looked up last in bind, so a layout that
   * lacks one of them fails only after every other lookup has succeeded.
   */
  @NonNull
  public final LinearLayout discountRow;

  @NonNull
  public final LinearLayout totalPriceLayout;

  @NonNull
  public final LinearLayout freeTotalLayout;

  private ViewCheckoutRegularBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout confirmLayout, @NonNull TextView confirmationLabel,
      @NonNull Button freePlanConfirmButton, @NonNull LinearLayout vatContainer,
      @NonNull Group deviceGroup, @NonNull TextView includedFreeSimLabel,
      @NonNull TextView paymentNotesLabel, @NonNull TextView priceSubtotalLabel,
      @NonNull TextView priceTotalFractionLabel, @NonNull TextView priceTotalIntegerLabel,
      @NonNull TextView promoCurrencyLabel, @NonNull TextView promoValueLabel,
      @NonNull TextView subtotalLabel, @NonNull TextView totalLabel,
      @NonNull TextView vatFractionLabel, @NonNull TextView vatIntegerLabel,
      @NonNull LinearLayout promoLayout, @NonNull TextView deviceAedLabel,
      @NonNull TextView deviceNameLabel, @NonNull TextView devicePriceLabel,
      @NonNull TextView planLabel, @NonNull TextView planAedLabel, @NonNull TextView planPriceLabel,
      @NonNull TextView extraTextView, @NonNull TextView promoTitle, @NonNull TextView vatTitle,
      @NonNull LinearLayout discountRow,
      @NonNull LinearLayout totalPriceLayout,
      @NonNull LinearLayout freeTotalLayout) {
    this.rootView = rootView;
    this.confirmLayout = confirmLayout;
    this.confirmationLabel = confirmationLabel;
    this.freePlanConfirmButton = freePlanConfirmButton;
    this.vatContainer = vatContainer;
    this.deviceGroup = deviceGroup;
    this.includedFreeSimLabel = includedFreeSimLabel;
    this.paymentNotesLabel = paymentNotesLabel;
    this.priceSubtotalLabel = priceSubtotalLabel;
    this.priceTotalFractionLabel = priceTotalFractionLabel;
    this.priceTotalIntegerLabel = priceTotalIntegerLabel;
    this.promoCurrencyLabel = promoCurrencyLabel;
    this.promoValueLabel = promoValueLabel;
    this.subtotalLabel = subtotalLabel;
    this.totalLabel = totalLabel;
    this.vatFractionLabel = vatFractionLabel;
    this.vatIntegerLabel = vatIntegerLabel;
    this.promoLayout = promoLayout;
    this.deviceAedLabel = deviceAedLabel;
    this.deviceNameLabel = deviceNameLabel;
    this.devicePriceLabel = devicePriceLabel;
    this.planLabel = planLabel;
    this.planAedLabel = planAedLabel;
    this.planPriceLabel = planPriceLabel;
    this.extraTextView = extraTextView;
    this.promoTitle = promoTitle;
    this.vatTitle = vatTitle;
    this.discountRow = discountRow;
    this.totalPriceLayout = totalPriceLayout;
    this.freeTotalLayout = freeTotalLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the XML root are not resolved against any
   * container until the caller adds the root somewhere.
   */
  @NonNull
  public static ViewCheckoutRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the parent only supplies layout parameters, then adds the root
   * by hand when asked. This keeps the inflated root as the view that goes to bind, since
   * inflating with attach set to true returns the parent instead. A true attachToParent needs a
   * non-null parent, because addView is called on it.
   */
  @NonNull
  public static ViewCheckoutRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_checkout_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so when a lookup returns null the break
   * leaves id holding exactly the id that is missing. Lookups stop at the first miss, so only the
   * first absent view in this order is reported even when several are absent. rootView must be a
   * ConstraintLayout, since it is cast when the binding is built.
   */
  @NonNull
  public static ViewCheckoutRegularBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path below with a single break
    // instead of repeating the throw after each check; leaving the block without returning can
    // only happen through such a break.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the views under rootView, not rootView itself, so the root's
      // own id never satisfies a lookup.
      ConstraintLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.btn_confirmation_label;
      TextView confirmationLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLabel == null) {
        break missingId;
      }

      id = R.id.btn_free_plan_confirmation;
      Button freePlanConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (freePlanConfirmButton == null) {
        break missingId;
      }

      id = R.id.container_vat;
      LinearLayout vatContainer = ViewBindings.findChildViewById(rootView, id);
      if (vatContainer == null) {
        break missingId;
      }

      id = R.id.device_group;
      Group deviceGroup = ViewBindings.findChildViewById(rootView, id);
      if (deviceGroup == null) {
        break missingId;
      }

      id = R.id.label_included_free_sim_delivery;
      TextView includedFreeSimLabel = ViewBindings.findChildViewById(rootView, id);
      if (includedFreeSimLabel == null) {
        break missingId;
      }

      id = R.id.label_payment_notes;
      TextView paymentNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentNotesLabel == null) {
        break missingId;
      }

      id = R.id.label_price_subtotal;
      TextView priceSubtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.label_price_total_fraction;
      TextView priceTotalFractionLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceTotalFractionLabel == null) {
        break missingId;
      }

      id = R.id.label_price_total_integer;
      TextView priceTotalIntegerLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceTotalIntegerLabel == null) {
        break missingId;
      }

      id = R.id.label_promo_currency;
      TextView promoCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (promoCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.label_promo_value;
      TextView promoValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (promoValueLabel == null) {
        break missingId;
      }

      id = R.id.label_subtotal;
      TextView subtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLabel == null) {
        break missingId;
      }

      id = R.id.label_total;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.label_vat_fraction;
      TextView vatFractionLabel = ViewBindings.findChildViewById(rootView, id);
      if (vatFractionLabel == null) {
        break missingId;
      }

      id = R.id.label_vat_integer;
      TextView vatIntegerLabel = ViewBindings.findChildViewById(rootView, id);
      if (vatIntegerLabel == null) {
        break missingId;
      }

      id = R.id.layout_promo;
      LinearLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.lbl_device_aed;
      TextView deviceAedLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceAedLabel == null) {
        break missingId;
      }

      id = R.id.lbl_device_name;
      TextView deviceNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameLabel == null) {
        break missingId;
      }

      id = R.id.lbl_device_price;
      TextView devicePriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (devicePriceLabel == null) {
        break missingId;
      }

      id = R.id.lbl_plan;
      TextView planLabel = ViewBindings.findChildViewById(rootView, id);
      if (planLabel == null) {
        break missingId;
      }

      id = R.id.lbl_plan_aed;
      TextView planAedLabel = ViewBindings.findChildViewById(rootView, id);
      if (planAedLabel == null) {
        break missingId;
      }

      id = R.id.lbl_plan_price;
      TextView planPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (planPriceLabel == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView extraTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraTextView == null) {
        break missingId;
      }

      id = R.id.title_promo;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.title_vat;
      TextView vatTitle = ViewBindings.findChildViewById(rootView, id);
      if (vatTitle == null) {
        break missingId;
      }

      id = R.id.discount_row;
      LinearLayout discountRow = ViewBindings.findChildViewById(rootView, id);
      if (discountRow == null) {
        break missingId;
      }

      id = R.id.total_price_layout;
      LinearLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      id = R.id.free_total_layout;
      LinearLayout freeTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeTotalLayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-id message.
      return new ViewCheckoutRegularBinding((ConstraintLayout) rootView, confirmLayout,
          confirmationLabel, freePlanConfirmButton, vatContainer, deviceGroup, includedFreeSimLabel,
          paymentNotesLabel, priceSubtotalLabel, priceTotalFractionLabel, priceTotalIntegerLabel,
          promoCurrencyLabel, promoValueLabel, subtotalLabel, totalLabel, vatFractionLabel,
          vatIntegerLabel, promoLayout, deviceAedLabel, deviceNameLabel, devicePriceLabel, planLabel,
          planAedLabel, planPriceLabel, extraTextView, promoTitle, vatTitle, discountRow, totalPriceLayout, freeTotalLayout);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/entry name.
    // For example, if label_total is absent and every earlier lookup passed, id is
    // R.id.label_total and the message ends with id/label_total.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads end in bind, so this exception also reaches their callers when the
    // layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
