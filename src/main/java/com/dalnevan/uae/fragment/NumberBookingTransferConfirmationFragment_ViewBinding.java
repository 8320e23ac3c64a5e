/*
 * Binds the transfer confirmation screen's views into its fragment and routes the agreement
 * checkbox, the continue button and the agreement label to fragment handlers. The constructor
 * looks up each view in the given root and fails on any missing id. It keeps the three views that
 * get listeners so that unbind can detach them. unbind nulls the fragment's bound fields and those
 * listeners, and it can run only once.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NumberBookingTransferConfirmationFragment_ViewBinding implements Unbinder {
  private NumberBookingTransferConfirmationFragment target;

  /**
   * Kept only so that unbind can clear the listener set on each of these three views.
   */
  private View agreementCheckView;

  private View continueButtonView;

  private View labelAgreeView;

  @UiThread
  public NumberBookingTransferConfirmationFragment_ViewBinding(
      final NumberBookingTransferConfirmationFragment fragment, View source) {
    this.target = fragment;

    View view;
    fragment.operatorImage = Utils.findRequiredViewAsType(source, R.id.img_operator, "field 'operatorImage'", ImageView.class);
    fragment.labelNumber = Utils.findRequiredViewAsType(source, R.id.label_number, "field 'labelNumber'", TextView.class);
    fragment.transferFrom = Utils.findRequiredViewAsType(source, R.id.label_transfer_from, "field 'transferFrom'", TextView.class);
    // Bound as a plain View, so no type cast applies.
    fragment.agreementContainer = Utils.findRequiredView(source, R.id.container_agree, "field 'agreementContainer'");
    view = Utils.findRequiredView(source, R.id.check_agree, "field 'transferAgreement' and method 'onChecked'");
    fragment.transferAgreement = Utils.castView(view, R.id.check_agree, "field 'transferAgreement'", CheckBox.class);
    agreementCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the new state is forwarded; the fragment reads the box itself again in
        // adjustViewState.
        fragment.onChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'continueButton' and method 'onContinueButtonClick'");
    fragment.continueButton = Utils.castView(view, R.id.btn_continue, "field 'continueButton'", Button.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment's handler takes no view, so the clicked view is not passed on.
        fragment.onContinueButtonClick();
      }
    });
    fragment.attentionLabel = Utils.findRequiredViewAsType(source, R.id.label_attention, "field 'attentionLabel'", TextView.class);
    fragment.attentionBody = Utils.findRequiredView(source, R.id.layout_attention_body, "field 'attentionBody'");
    // The label is not stored on the fragment; it only gets a click handler, which toggles the
    // checkbox.
    view = Utils.findRequiredView(source, R.id.label_agree, "method 'onTransferAgreementLabelClick'");
    labelAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTransferAgreementLabelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberBookingTransferConfirmationFragment fragment = target;
    // A second unbind call fails here.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    fragment.operatorImage = null;
    fragment.labelNumber = null;
    fragment.transferFrom = null;
    fragment.agreementContainer = null;
    fragment.transferAgreement = null;
    fragment.continueButton = null;
    fragment.attentionLabel = null;
    fragment.attentionBody = null;
    ((CompoundButton) agreementCheckView).setOnCheckedChangeListener(null);
    agreementCheckView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    labelAgreeView.setOnClickListener(null);
    labelAgreeView = null;
  }
}
