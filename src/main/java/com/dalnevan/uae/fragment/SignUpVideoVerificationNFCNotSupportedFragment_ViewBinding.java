/*
 * Binds the send-a-driver button of the NFC-not-supported screen to onCloseClick with a debounced
 * click listener and removes it in unbind, which throws on a second call.
 */
package com.dalnevan.uae.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class SignUpVideoVerificationNFCNotSupportedFragment_ViewBinding implements Unbinder {
  private SignUpVideoVerificationNFCNotSupportedFragment target;

  private View closeButtonView;

  @UiThread
  public SignUpVideoVerificationNFCNotSupportedFragment_ViewBinding(
      final SignUpVideoVerificationNFCNotSupportedFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted description if the layout lacks this id; the handler's name
    // differs from the button's id.
    view = Utils.findRequiredView(source, R.id.btn_send_a_driver, "method 'onCloseClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpVideoVerificationNFCNotSupportedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener stops a late tap from reaching the fragment after unbind.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
