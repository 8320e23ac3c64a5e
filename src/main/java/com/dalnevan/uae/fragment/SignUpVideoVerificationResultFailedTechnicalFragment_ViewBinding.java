/*
 * Wires the technical result fragment's try-again button to onTryAgainClick through a debouncing
 * listener and removes that listener on unbind; no fields are bound.
 */
package com.dalnevan.uae.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUpVideoVerificationResultFailedTechnicalFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value makes a second unbind throw.
   */
  private SignUpVideoVerificationResultFailedTechnicalFragment target;

  private View tryAgainButtonView;

  @UiThread
  public SignUpVideoVerificationResultFailedTechnicalFragment_ViewBinding(final SignUpVideoVerificationResultFailedTechnicalFragment fragment, View source) {
    this.target = fragment;

    View view;
    // Fails at once if the layout has no btn_try_again, with a message naming onTryAgainClick.
    view = Utils.findRequiredView(source, R.id.btn_try_again, "method 'onTryAgainClick'");
    tryAgainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          fragment.onTryAgainClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpVideoVerificationResultFailedTechnicalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener stops the button from holding on to the fragment.
    tryAgainButtonView.setOnClickListener(null);
    tryAgainButtonView = null;
  }
}
