/*
 * Binds a payment-history transaction details dialog to its layout. The constructor looks up each
 * required view in the given root by resource id and stores it in a field of the dialog. It also
 * attaches click listeners that forward presses on the download-invoice and dismiss buttons to the
 * dialog's handler methods. The binding keeps the dialog and the two clickable views so that
 * unbind can later clear every field it assigned and detach both listeners. Construction comes
 * first, and unbind may succeed only once: after it clears the target reference, a second call
 * throws IllegalStateException.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import binding.ClickListener;
import binding.ViewFinder;

/**
 * Implements butterknife's Unbinder so the owner can release all view references through a single
 * unbind call.
 */
public class PaymentHistoryTransactionDetailsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled in. It becomes null after unbind, and that null is how a
   * repeated unbind is detected and rejected.
   */
  private PaymentHistoryTransactionDetailsDialogFragment target;

  /**
   * Kept only so that unbind can remove the listener from the download button.
   */
  private View downloadInvoiceView;

  /**
   * The dismiss button is not stored in any dialog field, so this reference is the only handle
   * unbind has to detach its listener.
   */
  private View dismissView;

  /**
   * Annotated to run on the UI thread. Source is the root view that must contain every id looked
   * up below, because each lookup is for a required view.
   */
  @UiThread
  public PaymentHistoryTransactionDetailsDialogFragment_ViewBinding(
      final PaymentHistoryTransactionDetailsDialogFragment target, View source) {
    this.target = target;

    // Scratch variable reused for the two clickable views, which need both a lookup result and a
    // listener.
    View view;
    // Each quoted string names the field or method the view serves, giving the lookup for that id
    // a readable label.
    target.transactionDescriptionLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_transaction_description, "field 'transactionDescriptionLabel'", TextView.class);
    target.transactionDateLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_transaction_date, "field 'transactionDateLabel'", TextView.class);
    // Container layouts are bound as plain View with no type given, unlike the labels, which are
    // requested as TextView.
    target.mobileBroadbandPurchaseLayout = ViewFinder.findRequiredView(source, R.ViewIds.layout_details_mb_purchase, "field 'mobileBroadbandPurchaseLayout'");
    target.mobileBroadbandPlanTitle = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_mb_title, "field 'mobileBroadbandPlanTitle'", TextView.class);
    target.mobileBroadbandDataPlanValueAndPriceTitle = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_mb_data_value, "field 'mobileBroadbandDataPlanValueAndPriceTitle'", TextView.class);
    target.mobileBroadbandDevicePlanValueAndPriceTitle = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_mb_device_value, "field 'mobileBroadbandDevicePlanValueAndPriceTitle'", TextView.class);
    target.vipIPhonePurchaseLayout = ViewFinder.findRequiredView(source, R.ViewIds.layout_details_vip_iphone_purchase, "field 'vipIPhonePurchaseLayout'");
    target.vipIPhonePlanTitle = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_vip_iphone_title, "field 'vipIPhonePlanTitle'", TextView.class);
    target.vipIPhoneDataPlanValueAndPriceLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_vip_iphone_data_value, "field 'vipIPhoneDataPlanValueAndPriceLabel'", TextView.class);
    target.vipIPhoneLocalPlanValueAndPriceLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_vip_iphone_local_value, "field 'vipIPhoneLocalPlanValueAndPriceLabel'", TextView.class);
    target.vipIPhoneInternationalPlanValueAndPriceLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_vip_iphone_international_value, "field 'vipIPhoneInternationalPlanValueAndPriceLabel'", TextView.class);
    target.vipIPhoneDevicePlanValueAndPriceLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_vip_iphone_device_value, "field 'vipIPhoneDevicePlanValueAndPriceLabel'", TextView.class);
    target.planDetailsLayout = ViewFinder.findRequiredView(source, R.ViewIds.layout_details_plan, "field 'planDetailsLayout'");
    target.planTypeLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_plan_type, "field 'planTypeLabel'", TextView.class);
    target.planValueLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_plan_value, "field 'planValueLabel'", TextView.class);
    target.planRenewalDetailsLayout = ViewFinder.findRequiredView(source, R.ViewIds.layout_details_plan_renewal, "field 'planRenewalDetailsLayout'");
    target.planDurationLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_plan_duration, "field 'planDurationLabel'", TextView.class);
    target.dataPlanLayout = ViewFinder.findRequiredView(source, R.ViewIds.layout_data_plan, "field 'dataPlanLayout'");
    target.dataValueLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_data_value, "field 'dataValueLabel'", TextView.class);
    target.localPlanLayout = ViewFinder.findRequiredView(source, R.ViewIds.layout_local_plan, "field 'localPlanLayout'");
    target.localValueLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_local_value, "field 'localValueLabel'", TextView.class);
    target.internationalPlanLayout = ViewFinder.findRequiredView(source, R.ViewIds.layout_international_plan, "field 'internationalPlanLayout'");
    target.internationalValueLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_international_value, "field 'internationalValueLabel'", TextView.class);
    target.totalAmountLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_total_amount, "field 'totalAmountLabel'", TextView.class);
    target.paymentMethodLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_payment_method, "field 'paymentMethodLabel'", TextView.class);
    target.amountLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_amount, "field 'amountLabel'", TextView.class);
    target.paymentMethodOtherLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_payment_method_other, "field 'paymentMethodOtherLabel'", TextView.class);
    target.amountOtherLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_amount_other, "field 'amountOtherLabel'", TextView.class);
    target.PAYGDetailsLayout = ViewFinder.findRequiredView(source, R.ViewIds.layout_details_payg, "field 'PAYGDetailsLayout'");
    target.localCallsValueLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_local_calls_value, "field 'localCallsValueLabel'", TextView.class);
    target.localSMSValueLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_local_sms_value, "field 'localSMSValueLabel'", TextView.class);
    target.internationalCallsValueLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_international_calls_value, "field 'internationalCallsValueLabel'", TextView.class);
    target.internationalSMSValueLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_international_sms_value, "field 'internationalSMSValueLabel'", TextView.class);
    target.roamingCallsIncomingValueLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_roaming_calls_incoming_value, "field 'roamingCallsIncomingValueLabel'", TextView.class);
    target.roamingCallsOutgoingValueLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_roaming_calls_outgoing_value, "field 'roamingCallsOutgoingValueLabel'", TextView.class);
    target.roamingSMSValueLabel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.label_roaming_sms_value, "field 'roamingSMSValueLabel'", TextView.class);
    // The download button is looked up once as a View. That same object is then cast to Button for
    // the field and also receives the listener, which is why its description names both the field
    // and the method.
    view = ViewFinder.findRequiredView(source, R.ViewIds.btn_download_invoice, "field 'downloadInvoiceButton' and method 'onDownloadInvoiceClick'");
    target.downloadInvoiceButton = ViewFinder.castView(view, R.ViewIds.btn_download_invoice, "field 'downloadInvoiceButton'", Button.class);
    downloadInvoiceView = view;
    // The anonymous listener captures the final constructor parameter, not this.target. Clearing
    // this.target in unbind therefore would not stop clicks from reaching the dialog; removing the
    // listener does.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p) {
        // The click is handed straight to the dialog; the binding adds no logic of its own around
        // the invoice download.
        target.onDownloadInvoiceClick();
      }
    });
    // Only a listener is bound here; no dialog field receives this view.
    view = ViewFinder.findRequiredView(source, R.ViewIds.btn_dismiss, "method 'onDismissButtonClick'");
    dismissView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p) {
        // The dismiss action is delegated entirely to the dialog's handler; the binding itself
        // closes nothing.
        target.onDismissButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before clearing so that the fields below can still be reached after
    // this.target is set to null.
    PaymentHistoryTransactionDetailsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so once this line has run, any later unbind call fails at
    // the null check above.
    this.target = null;

    target.transactionDescriptionLabel = null;
    target.transactionDateLabel = null;
    target.mobileBroadbandPurchaseLayout = null;
    target.mobileBroadbandPlanTitle = null;
    target.mobileBroadbandDataPlanValueAndPriceTitle = null;
    target.mobileBroadbandDevicePlanValueAndPriceTitle = null;
    target.vipIPhonePurchaseLayout = null;
    target.vipIPhonePlanTitle = null;
    target.vipIPhoneDataPlanValueAndPriceLabel = null;
    target.vipIPhoneLocalPlanValueAndPriceLabel = null;
    target.vipIPhoneInternationalPlanValueAndPriceLabel = null;
    target.vipIPhoneDevicePlanValueAndPriceLabel = null;
    target.planDetailsLayout = null;
    target.planTypeLabel = null;
    target.planValueLabel = null;
    target.planRenewalDetailsLayout = null;
    target.planDurationLabel = null;
    target.dataPlanLayout = null;
    target.dataValueLabel = null;
    target.localPlanLayout = null;
    target.localValueLabel = null;
    target.internationalPlanLayout = null;
    target.internationalValueLabel = null;
    target.totalAmountLabel = null;
    target.paymentMethodLabel = null;
    target.amountLabel = null;
    target.paymentMethodOtherLabel = null;
    target.amountOtherLabel = null;
    target.PAYGDetailsLayout = null;
    target.localCallsValueLabel = null;
    target.localSMSValueLabel = null;
    target.internationalCallsValueLabel = null;
    target.internationalSMSValueLabel = null;
    target.roamingCallsIncomingValueLabel = null;
    target.roamingCallsOutgoingValueLabel = null;
    target.roamingSMSValueLabel = null;
    // The fields are reset in the same order the constructor assigned them, and each assigned
    // field is reset here. A field added to the constructor needs a matching reset in this method.
    target.downloadInvoiceButton = null;

    // Detaching the listeners drops the anonymous objects that hold the captured dialog, so the
    // views no longer keep the dialog reachable after unbind.
    downloadInvoiceView.setOnClickListener(null);
    downloadInvoiceView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
