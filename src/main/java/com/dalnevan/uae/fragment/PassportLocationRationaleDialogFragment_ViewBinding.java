/*
 * Attaches debounced click listeners to the okay and cancel buttons of the rationale dialog,
 * forwarding them to onOkayClick and onCancelClick; the fragment gets no view fields. unbind may
 * run once, and it detaches both listeners.
 */
package com.dalnevan.uae.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class PassportLocationRationaleDialogFragment_ViewBinding implements Unbinder {
  private PassportLocationRationaleDialogFragment target;

  /**
   * Held only so that unbind can clear its listener.
   */
  private View okayButtonView;

  private View cancelButtonView;

  @UiThread
  public PassportLocationRationaleDialogFragment_ViewBinding(
      final PassportLocationRationaleDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.ViewIds.btn_okay, "method 'onOkayClick'");
    okayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkayClick();
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.btn_cancel, "method 'onCancelClick'");
    cancelButtonView = view;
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
    PassportLocationRationaleDialogFragment target = this.target;
    // Clearing the bindings twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    okayButtonView.setOnClickListener(null);
    okayButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
