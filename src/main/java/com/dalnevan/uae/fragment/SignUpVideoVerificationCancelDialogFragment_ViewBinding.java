/*
 * Binds the Yes and No buttons to the target's onYesClick and onNoClick, each through a debounced
 * click listener that drops a click arriving before the previous one is handled. The buttons are
 * kept here, not in the target, so unbind can remove both listeners. unbind clears target first
 * and throws if called again.
 */
package com.dalnevan.uae.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class SignUpVideoVerificationCancelDialogFragment_ViewBinding implements Unbinder {
  private SignUpVideoVerificationCancelDialogFragment target;

  private View yesButtonView;

  private View noButtonView;

  @UiThread
  public SignUpVideoVerificationCancelDialogFragment_ViewBinding(
      final SignUpVideoVerificationCancelDialogFragment target, View source) {
    this.target = target;

    View view;
    // Both ids must exist in the target's layout, or the lookup fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onYesClick'");
    yesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'onNoClick'");
    noButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpVideoVerificationCancelDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops a late click from calling into a target that has been unbound.
    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
    noButtonView.setOnClickListener(null);
    noButtonView = null;
  }
}
