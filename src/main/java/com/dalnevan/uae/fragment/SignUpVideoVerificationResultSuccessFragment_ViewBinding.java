package com.dalnevan.uae.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import d0.b_2;
import d0.d_2;

/**
 * Binds the success fragment's root, body and continue button. Each binding may be unbound only
 * once.
 */
public class SignUpVideoVerificationResultSuccessFragment_ViewBinding implements Unbinder {
  private SignUpVideoVerificationResultSuccessFragment target;

  private View continueView;

  @UiThread
  public SignUpVideoVerificationResultSuccessFragment_ViewBinding(final SignUpVideoVerificationResultSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    target.rootView = d_2.f(source, R.id.root, "field 'rootView'", ViewGroup.class);
    target.bodyView = d_2.e(source, R.id.layout_body, "field 'bodyView'");
    view = d_2.e(source, R.id.btn_continue, "method 'onContinueClick'");
    // Kept here so unbind can remove the click listener from the same view.
    continueView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpVideoVerificationResultSuccessFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.bodyView = null;

    continueView.setOnClickListener(null);
    continueView = null;
  }
}
