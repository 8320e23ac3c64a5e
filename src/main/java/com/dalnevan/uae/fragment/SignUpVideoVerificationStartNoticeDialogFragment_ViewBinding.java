/*
 * Wires the notice dialog's continue and cancel buttons to onContinueClick and onCancelClick
 * through debouncing listeners. It keeps both buttons so unbind can remove the listeners, and the
 * dialog has no bound fields.
 */
package com.dalnevan.uae.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUpVideoVerificationStartNoticeDialogFragment_ViewBinding implements Unbinder {
  private SignUpVideoVerificationStartNoticeDialogFragment target;

  private View continueView;

  private View cancelView;

  @UiThread
  public SignUpVideoVerificationStartNoticeDialogFragment_ViewBinding(
      final SignUpVideoVerificationStartNoticeDialogFragment target, View source) {
    this.target = target;

    View view;
    // Both ids are required: a layout lacking btn_continue or btn_cancel makes the constructor
    // throw, with the quoted method name in the message.
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueClick'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target here makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    continueView.setOnClickListener(null);
    continueView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
