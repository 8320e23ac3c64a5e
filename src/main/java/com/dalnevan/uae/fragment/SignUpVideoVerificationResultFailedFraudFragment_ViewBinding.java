/*
 * Wires the fraud result fragment's close button to onCloseClick through a debouncing listener and
 * removes that listener on unbind; no fields are bound.
 */
package com.dalnevan.uae.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUpVideoVerificationResultFailedFraudFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value makes a second unbind throw.
   */
  private SignUpVideoVerificationResultFailedFraudFragment target;

  private View closeButtonView;

  @UiThread
  public SignUpVideoVerificationResultFailedFraudFragment_ViewBinding(final SignUpVideoVerificationResultFailedFraudFragment fragment, View source) {
    this.target = fragment;

    View view;
    // Fails at once if the layout has no btn_close, with a message naming onCloseClick.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          fragment.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpVideoVerificationResultFailedFraudFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener stops the button from holding on to the fragment.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
