/*
 * Connects only the Continue button of ShiftingToeSIMFragment to its click handler through a
 * debounced listener, and detaches it in unbind. No view is written into the fragment's fields.
 */
package com.dalnevan.uae.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class ShiftingToeSIMFragment_ViewBinding implements Unbinder {
  private ShiftingToeSIMFragment target;

  private View continueButtonView;

  @UiThread
  public ShiftingToeSIMFragment_ViewBinding(final ShiftingToeSIMFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout has no such button.
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueButtonClick'");
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftingToeSIMFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
