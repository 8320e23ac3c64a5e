/*
 * Connects the fraud-failure screen's views. The toolbar is stored on the
 * VideoVerificationFailedFraudActivity, and the close button, held only in this class, forwards
 * debounced taps to onCloseClick. unbind may run once and undoes both.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class VideoVerificationFailedFraudActivity_ViewBinding implements Unbinder {
  private VideoVerificationFailedFraudActivity target;

  private View closeView;

  @UiThread
  public VideoVerificationFailedFraudActivity_ViewBinding(
      final VideoVerificationFailedFraudActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    // No activity field receives the close button; closeView is held here so unbind can remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoVerificationFailedFraudActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
