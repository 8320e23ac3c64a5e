/*
 * Wires the suspicion result fragment's find-store button to onFindStoreClick through a debouncing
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

public class SignUpVideoVerificationResultFailedSuspicionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value makes a second unbind throw.
   */
  private SignUpVideoVerificationResultFailedSuspicionFragment target;

  private View findStoreButtonView;

  @UiThread
  public SignUpVideoVerificationResultFailedSuspicionFragment_ViewBinding(final SignUpVideoVerificationResultFailedSuspicionFragment fragment, View source) {
    this.target = fragment;

    View view;
    // Fails at once if the layout has no btn_find_your_nearest_store, with a message naming
    // onFindStoreClick.
    view = Utils.findRequiredView(source, R.id.btn_find_your_nearest_store, "method 'onFindStoreClick'");
    findStoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          fragment.onFindStoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpVideoVerificationResultFailedSuspicionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener stops the button from holding on to the fragment.
    findStoreButtonView.setOnClickListener(null);
    findStoreButtonView = null;
  }
}
