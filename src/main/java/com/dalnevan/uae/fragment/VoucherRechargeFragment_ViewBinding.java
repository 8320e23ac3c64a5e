/*
 * Binds VoucherRechargeFragment's fields to views in its layout and wires the annotated handlers.
 * The voucher field gets a focus listener, and the submit, scan and store locator buttons get
 * debounced click listeners. Each lookup throws if its id is missing. unbind clears the fragment
 * fields and every listener set here, and throws if called a second time.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class VoucherRechargeFragment_ViewBinding implements Unbinder {
  private VoucherRechargeFragment target;

  /**
   * Each view that received a listener is kept so that unbind can detach it. The scan and store
   * locator buttons have no field in the fragment, so these are their only references.
   */
  private View voucherCodeEditView;

  private View submitButtonView;

  private View scanQrButtonView;

  private View storeLocatorButtonView;

  @UiThread
  public VoucherRechargeFragment_ViewBinding(VoucherRechargeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_virgin_voucher_code, "field 'voucherCodeEdit' and method 'onVoucherEditFocusChange'");
    target.voucherCodeEdit = Utils.castView(view, R.id.view_virgin_voucher_code, "field 'voucherCodeEdit'", EditText.class);
    voucherCodeEditView = view;
    // Focus changes are forwarded as they arrive, with both arguments. Only the click listeners go
    // through the debouncer.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onVoucherEditFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitButton' and method 'onVoucherSubmitButtonClick'");
    target.submitButton = Utils.castView(view, R.id.btn_submit, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoucherSubmitButtonClick();
      }
    });
    // The info label is only bound to a field and gets no listener, so unbind just nulls it.
    target.infoLabel = Utils.findRequiredViewAsType(source, R.id.label_popup_info_title, "field 'infoLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onVoucherScanQrButtonClick'");
    scanQrButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoucherScanQrButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.storeLocatorButton, "method 'onStoreLocatorButtonClick'");
    storeLocatorButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreLocatorButtonClick();
      }
    });
  }

  @Override @CallSuper
  public void unbind() {
    VoucherRechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.voucherCodeEdit = null;
    target.submitButton = null;
    target.infoLabel = null;

    // Each view stored in the constructor has its listener removed with the matching setter before
    // its reference is dropped.
    voucherCodeEditView.setOnFocusChangeListener(null);
    voucherCodeEditView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    scanQrButtonView.setOnClickListener(null);
    scanQrButtonView = null;
    storeLocatorButtonView.setOnClickListener(null);
    storeLocatorButtonView = null;
  }
}
