/*
 * Connects a checkout screen's layout to its fragment. The constructor looks up each view by
 * resource id in the inflated `source` view, casts most of them to the type the fragment expects,
 * and assigns them to the fragment's fields. For tappable views it also installs a debouncing
 * click listener that calls into the fragment, and it keeps its own reference to each such view.
 * `unbind` undoes both steps: it nulls the fragment's view fields and then strips the listeners
 * from the views it kept. The two calls are meant to be paired, construction first and `unbind` at
 * most once after.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class MBCheckoutFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and click calls. It is set to null by `unbind`, which is also
   * how a second `unbind` call is detected.
   */
  private MBCheckoutFragment target;

  /**
   * Each of these private View fields holds a view that got a click listener in the constructor.
   * `unbind` uses them to remove those listeners, including on views the fragment itself never
   * stores.
   */
  private View agreeTermsView;

  private View locationLegalStuffCheckboxLabelView;

  private View confirmButtonView;

  private View promoCodeButtonView;

  private View payNowButtonView;

  private View spotiiButtonView;

  private View onDeliveryPaymentButtonView;

  private View terms1LabelView;

  private View terms3LabelView;

  /**
   * This field and the next four hold views wired only for clicks. No fragment field is assigned
   * for them, so these references are the only handle `unbind` has to clear their listeners.
   */
  private View editPlanButton;

  private View editLocationButton;

  private View changePaymentMethodButton;

  private View confirmSpotiiButton;

  private View moreDetailsSpotiiButton;

  /**
   * Must run on the main thread. `Utils.findRequiredView` throws when an id is absent from
   * `source`, so a layout missing any of these ids fails here rather than later with a null field.
   * The quoted description string is what appears in that error message.
   */
  @UiThread
  public MBCheckoutFragment_ViewBinding(final MBCheckoutFragment target, View source) {
    this.target = target;

    // Reused scratch reference for every view that gets a listener. It is reassigned before each
    // use, so no value carries over between blocks.
    View view;
    target.monthlyPriceDescriptionLabel = Utils.findRequiredViewAsType(source, R.id.label_subscription, "field 'monthlyPriceDescriptionLabel'", TextView.class);
    target.monthlyPriceLabel = Utils.findRequiredViewAsType(source, R.id.label_subscription_monthly_price, "field 'monthlyPriceLabel'", TextView.class);
    target.monthlyPriceFrequencyLabel = Utils.findRequiredViewAsType(source, R.id.label_subscription_monthly_price_frequency, "field 'monthlyPriceFrequencyLabel'", TextView.class);
    target.devicePriceLabel = Utils.findRequiredViewAsType(source, R.id.label_device_price, "field 'devicePriceLabel'", TextView.class);
    target.deviceNameLabel = Utils.findRequiredViewAsType(source, R.id.label_device_name, "field 'deviceNameLabel'", TextView.class);
    target.deviceImage = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'deviceImage'", ImageView.class);
    // `findRequiredView` without a type returns a plain View. This fits fields the fragment only
    // needs for things like visibility, not for text or image calls.
    target.devicePriceLayout = Utils.findRequiredView(source, R.id.layout_device_price, "field 'devicePriceLayout'");
    target.placeNameLabel = Utils.findRequiredViewAsType(source, R.id.label_place_name, "field 'placeNameLabel'", TextView.class);
    target.keepMeInformedContainer = Utils.findRequiredView(source, R.id.container_keep_me_informed, "field 'keepMeInformedContainer'");
    target.subtotalPriceLabel = Utils.findRequiredViewAsType(source, R.id.label_price_subtotal, "field 'subtotalPriceLabel'", TextView.class);
    target.totalPriceIntegerLabel = Utils.findRequiredViewAsType(source, R.id.label_price_total_integer, "field 'totalPriceIntegerLabel'", TextView.class);
    target.totalPriceFractionLabel = Utils.findRequiredViewAsType(source, R.id.label_price_total_fraction, "field 'totalPriceFractionLabel'", TextView.class);
    target.totalPriceContainer = Utils.findRequiredView(source, R.id.container_total_price, "field 'totalPriceContainer'");
    target.promotionTitle = Utils.findRequiredView(source, R.id.title_promo, "field 'promotionTitle'");
    target.promotionValueLayout = Utils.findRequiredView(source, R.id.layout_promo, "field 'promotionValueLayout'");
    target.promoValueLabel = Utils.findRequiredViewAsType(source, R.id.label_promo_value, "field 'promoValueLabel'", TextView.class);
    target.promoCurrencyLabel = Utils.findRequiredViewAsType(source, R.id.label_promo_currency, "field 'promoCurrencyLabel'", TextView.class);
    // Lookup, cast and listener setup are split here because this one view serves both as a typed
    // field and as a click target. The same pattern repeats for every view that has both roles.
    view = Utils.findRequiredView(source, R.id.label_agree_terms, "field 'agreeTermsLabel' and method 'onTermsTextClick'");
    target.agreeTermsLabel = Utils.castView(view, R.id.label_agree_terms, "field 'agreeTermsLabel'", TextView.class);
    agreeTermsView = view;
    // `DebouncingOnClickListener` forwards to `doClick` only when its shared enabled flag is set.
    // It then clears the flag until the main thread re-enables it. Rapid repeated taps, even
    // across different bound views, trigger only the first handler call in that window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // This tap and a tap on `terms3Label` both call `onTermsTextClick`, while `terms1Label`
        // calls `onTermsClick`.
        target.onTermsTextClick();
      }
    });
    target.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.check_agree_terms, "field 'agreeCheckBox'", CheckBox.class);
    target.keepMeInformedCheckBox = Utils.findRequiredViewAsType(source, R.id.check_keep_me_informed, "field 'keepMeInformedCheckBox'", CheckBox.class);
    target.locationLegalStuffCheckBox = Utils.findRequiredViewAsType(source, R.id.check_location_legal_stuff, "field 'locationLegalStuffCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.label_check_location, "field 'locationLegalStuffCheckboxLabel' and method 'onLocationLegalStuffClick'");
    target.locationLegalStuffCheckboxLabel = Utils.castView(view, R.id.label_check_location, "field 'locationLegalStuffCheckboxLabel'", TextView.class);
    locationLegalStuffCheckboxLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLocationLegalStuffClick();
      }
    });
    target.locationLegalStuffContainer = Utils.findRequiredView(source, R.id.container_location_legal_stuff, "field 'locationLegalStuffContainer'");
    target.acceptAgreementContainer = Utils.findRequiredView(source, R.id.container_accept_agreement, "field 'acceptAgreementContainer'");
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmButton' and method 'onConfirmButtonClick'");
    // The confirm button is stored as an untyped View. No cast is applied, so any view class in
    // the layout is accepted.
    target.confirmButton = view;
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onConfirmButtonClick();
      }
    });
    target.vatTitle = Utils.findRequiredViewAsType(source, R.id.title_vat, "field 'vatTitle'", TextView.class);
    target.vatInteger = Utils.findRequiredViewAsType(source, R.id.label_vat_integer, "field 'vatInteger'", TextView.class);
    target.vatFraction = Utils.findRequiredViewAsType(source, R.id.label_vat_fraction, "field 'vatFraction'", TextView.class);
    target.paymentNotesLabel = Utils.findRequiredViewAsType(source, R.id.label_payment_notes, "field 'paymentNotesLabel'", TextView.class);
    target.freeSimDeliveryIncludedLabel = Utils.findRequiredViewAsType(source, R.id.label_included_free_sim_delivery, "field 'freeSimDeliveryIncludedLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_promo_code, "field 'promoCodeButton' and method 'onUsePromoCodeClick'");
    target.promoCodeButton = Utils.castView(view, R.id.btn_promo_code, "field 'promoCodeButton'", TextView.class);
    promoCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onUsePromoCodeClick();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'scrollView'", ScrollView.class);
    target.payNowRb = Utils.findRequiredViewAsType(source, R.id.rb_pay_now, "field 'payNowRb'", RadioButton.class);
    target.onDeliveryPaymentRb = Utils.findRequiredViewAsType(source, R.id.rb_on_delivery_payment, "field 'onDeliveryPaymentRb'", RadioButton.class);
    target.paySpotiiRb = Utils.findRequiredViewAsType(source, R.id.rb_pay_spotii, "field 'paySpotiiRb'", RadioButton.class);
    // The pay-now and on-delivery buttons share one handler.
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'payNowButton' and method 'onPaymentMethodClick'");
    target.payNowButton = view;
    payNowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Passing the clicked view lets `onPaymentMethodClick` distinguish the caller by its id or
        // identity. For example, a tap on `btn_on_delivery_payment` arrives with that view as the
        // argument.
        target.onPaymentMethodClick(view);
      }
    });
    target.payNowDetailsLayout = Utils.findRequiredView(source, R.id.layout_pay_now_details, "field 'payNowDetailsLayout'");
    // Spotii gets its own handler but, like the shared payment handler, still receives the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.btn_pay_spotii, "field 'spotiiButton' and method 'onSpotiiPaymentMethodClick'");
    target.spotiiButton = view;
    spotiiButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSpotiiPaymentMethodClick(view);
      }
    });
    target.spotiiTitleLabel = Utils.findRequiredViewAsType(source, R.id.label_pay_spotii, "field 'spotiiTitleLabel'", TextView.class);
    target.spotiiDetailsLabel = Utils.findRequiredViewAsType(source, R.id.label_pay_spotii_details, "field 'spotiiDetailsLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_on_delivery_payment, "field 'onDeliveryPaymentButton' and method 'onPaymentMethodClick'");
    target.onDeliveryPaymentButton = view;
    onDeliveryPaymentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPaymentMethodClick(view);
      }
    });
    target.payNowDetailsLabel = Utils.findRequiredViewAsType(source, R.id.label_pay_now_details, "field 'payNowDetailsLabel'", TextView.class);
    target.podNoteLabel = Utils.findRequiredViewAsType(source, R.id.label_on_delivery_payment_note, "field 'podNoteLabel'", TextView.class);
    target.confirmationButtonLabel = Utils.findRequiredViewAsType(source, R.id.btn_confirmation_label, "field 'confirmationButtonLabel'", TextView.class);
    target.keepMeInformedCheckboxLabel = Utils.findRequiredViewAsType(source, R.id.label_keep_me_informed, "field 'keepMeInformedCheckboxLabel'", TextView.class);
    // Two of the terms labels are bound with click handlers. `terms1Label` routes to
    // `onTermsClick` and `terms3Label` to `onTermsTextClick`.
    view = Utils.findRequiredView(source, R.id.label_term1, "field 'terms1Label' and method 'onTermsClick'");
    target.terms1Label = Utils.castView(view, R.id.label_term1, "field 'terms1Label'", TextView.class);
    terms1LabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTermsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.label_term3, "field 'terms3Label' and method 'onTermsTextClick'");
    target.terms3Label = Utils.castView(view, R.id.label_term3, "field 'terms3Label'", TextView.class);
    terms3LabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTermsTextClick();
      }
    });
    target.spotiiPriceContainer = Utils.findRequiredView(source, R.id.container_spotii, "field 'spotiiPriceContainer'");
    target.spotiiFirstInstallmentValueLabel = Utils.findRequiredViewAsType(source, R.id.spotii_first_installment_label, "field 'spotiiFirstInstallmentValueLabel'", TextView.class);
    // The description names only a method, not a field, because this view is never assigned to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.btn_edit_plan, "method 'onEditPlanClick'");
    editPlanButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditPlanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_location, "method 'onEditLocationClick'");
    editLocationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_payment_method, "method 'onChangePaymentMethodClicked'");
    changePaymentMethodButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onChangePaymentMethodClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmSpotiiButton, "method 'onConfirmSpotiiClick'");
    confirmSpotiiButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onConfirmSpotiiClick();
      }
    });
    // The installments schedule label is used as a button here. Its tap calls
    // `onMoreDetailsSpotiiClick`, and the view is tracked only for listener removal.
    view = Utils.findRequiredView(source, R.id.installments_schedule_label, "method 'onMoreDetailsSpotiiClick'");
    moreDetailsSpotiiButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMoreDetailsSpotiiClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MBCheckoutFragment target = this.target;
    // A null `target` means `unbind` already ran. The field is never null right after
    // construction, because the constructor assigns it first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the fragment's fields are reset means a repeated call hits the
    // exception above even if this call later fails partway.
    this.target = null;

    // Releases the fragment's references to every bound view, typed and untyped alike. The
    // fragment can then outlive its view hierarchy without holding onto it. After this the
    // fragment's fields read as null until a new binding is created.
    target.monthlyPriceDescriptionLabel = null;
    target.monthlyPriceLabel = null;
    target.monthlyPriceFrequencyLabel = null;
    target.devicePriceLabel = null;
    target.deviceNameLabel = null;
    target.deviceImage = null;
    target.devicePriceLayout = null;
    target.placeNameLabel = null;
    target.keepMeInformedContainer = null;
    target.subtotalPriceLabel = null;
    target.totalPriceIntegerLabel = null;
    target.totalPriceFractionLabel = null;
    target.totalPriceContainer = null;
    target.promotionTitle = null;
    target.promotionValueLayout = null;
    target.promoValueLabel = null;
    target.promoCurrencyLabel = null;
    target.agreeTermsLabel = null;
    target.agreeCheckBox = null;
    target.keepMeInformedCheckBox = null;
    target.locationLegalStuffCheckBox = null;
    target.locationLegalStuffCheckboxLabel = null;
    target.locationLegalStuffContainer = null;
    target.acceptAgreementContainer = null;
    target.confirmButton = null;
    target.vatTitle = null;
    target.vatInteger = null;
    target.vatFraction = null;
    target.paymentNotesLabel = null;
    target.freeSimDeliveryIncludedLabel = null;
    target.promoCodeButton = null;
    target.scrollView = null;
    target.payNowRb = null;
    target.onDeliveryPaymentRb = null;
    target.paySpotiiRb = null;
    target.payNowButton = null;
    target.payNowDetailsLayout = null;
    target.spotiiButton = null;
    target.spotiiTitleLabel = null;
    target.spotiiDetailsLabel = null;
    target.onDeliveryPaymentButton = null;
    target.payNowDetailsLabel = null;
    target.podNoteLabel = null;
    target.confirmationButtonLabel = null;
    target.keepMeInformedCheckboxLabel = null;
    target.terms1Label = null;
    target.terms3Label = null;
    target.spotiiPriceContainer = null;
    target.spotiiFirstInstallmentValueLabel = null;

    // The anonymous listeners capture the constructor's `target` parameter, not the field nulled
    // above. Removing them is what drops the views' references back to the fragment. Each view
    // reference is nulled after its listener is cleared. This covers all fourteen tracked views,
    // including the five that never reach a fragment field.
    agreeTermsView.setOnClickListener(null);
    agreeTermsView = null;
    locationLegalStuffCheckboxLabelView.setOnClickListener(null);
    locationLegalStuffCheckboxLabelView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    promoCodeButtonView.setOnClickListener(null);
    promoCodeButtonView = null;
    payNowButtonView.setOnClickListener(null);
    payNowButtonView = null;
    spotiiButtonView.setOnClickListener(null);
    spotiiButtonView = null;
    onDeliveryPaymentButtonView.setOnClickListener(null);
    onDeliveryPaymentButtonView = null;
    terms1LabelView.setOnClickListener(null);
    terms1LabelView = null;
    terms3LabelView.setOnClickListener(null);
    terms3LabelView = null;
    // These last five views exist only in this class, so clearing their listeners here is the only
    // place their link to the fragment is cut.
    editPlanButton.setOnClickListener(null);
    editPlanButton = null;
    editLocationButton.setOnClickListener(null);
    editLocationButton = null;
    changePaymentMethodButton.setOnClickListener(null);
    changePaymentMethodButton = null;
    confirmSpotiiButton.setOnClickListener(null);
    confirmSpotiiButton = null;
    moreDetailsSpotiiButton.setOnClickListener(null);
    moreDetailsSpotiiButton = null;
  }
}
