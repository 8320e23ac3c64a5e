/*
 * Binds the signature screen's toolbar, pad, labels, continue and clear buttons and agreement
 * checkbox from the given root. It wires three handlers: terms-label clicks, checkbox changes and
 * clear clicks. The continue button gets no listener here. unbind nulls each field, detaches the
 * three listeners and may run only once.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CaptureSignatureActivity_ViewBinding implements Unbinder {
  private CaptureSignatureActivity target;

  private View termsLabelView;

  private View agreeCheckboxView;

  private View clearButtonView;

  @UiThread
  public CaptureSignatureActivity_ViewBinding(CaptureSignatureActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.ViewIds.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.signaturePad = Utils.findRequiredViewAsType(source, R.ViewIds.signature_pad, "field 'signaturePad'", SignaturePad.class);
    target.signatureHereLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_signature_here, "field 'signatureHereLabel'", TextView.class);
    // The agreement label is both a field and a click target, so the raw view is kept for
    // unbinding and its TextView cast goes to the field.
    view = Utils.findRequiredView(source, R.ViewIds.label_agree, "field 'agreeTermsLabel' and method 'onTermsClick'");
    target.agreeTermsLabel = Utils.castView(view, R.ViewIds.label_agree, "field 'agreeTermsLabel'", TextView.class);
    termsLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsClick();
      }
    });
    target.continueButton = Utils.findRequiredViewAsType(source, R.ViewIds.btn_continue, "field 'continueButton'", Button.class);
    view = Utils.findRequiredView(source, R.ViewIds.cb_agree_to_terms, "field 'agreeToTermsCheckbox' and method 'onAgreeToTermsCheckChange'");
    target.agreeToTermsCheckbox = Utils.castView(view, R.ViewIds.cb_agree_to_terms, "field 'agreeToTermsCheckbox'", CheckBox.class);
    agreeCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onAgreeToTermsCheckChange();
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.btn_clear, "field 'clearButton' and method 'onClearClick'");
    target.clearButton = Utils.castView(view, R.ViewIds.btn_clear, "field 'clearButton'", Button.class);
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureSignatureActivity target = this.target;
    // A second unbind throws instead of failing later on nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.signaturePad = null;
    target.signatureHereLabel = null;
    target.agreeTermsLabel = null;
    target.continueButton = null;
    target.agreeToTermsCheckbox = null;
    target.clearButton = null;

    termsLabelView.setOnClickListener(null);
    termsLabelView = null;
    ((CompoundButton) agreeCheckboxView).setOnCheckedChangeListener(null);
    agreeCheckboxView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
