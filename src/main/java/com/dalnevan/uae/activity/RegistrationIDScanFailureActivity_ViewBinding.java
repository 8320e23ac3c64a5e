/*
 * Binds the ID scan failure screen: two labels go into activity fields, and two buttons call the
 * activity's handlers. The change-ID button is routed to onOkClick, not to a method named after
 * the button. The button views are kept only here, so unbind can remove their listeners after it
 * clears the labels; calling unbind twice throws.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class RegistrationIDScanFailureActivity_ViewBinding implements Unbinder {

  private RegistrationIDScanFailureActivity target;

  private View changeIdView;

  private View cancelView;

  @UiThread
  public RegistrationIDScanFailureActivity_ViewBinding(final RegistrationIDScanFailureActivity target, View source) {
    this.target = target;

    target.titleLabel = Utils.findRequiredViewAsType(source, R.ViewId.label_title, "field 'titleLabel'", TextView.class);
    target.subtitleLabel = Utils.findRequiredViewAsType(source, R.ViewId.label_subtitle, "field 'subtitleLabel'", TextView.class);
    (changeIdView = Utils.findRequiredView(source, R.ViewId.btn_change_id, "method 'onOkClick'")).setOnClickListener(new DebouncingOnClickListener() {
      // Tapping the change-ID button calls onOkClick; the debouncing listener ignores rapid repeat
      // taps.
      @Override
      public void doClick(View view) {
        target.onOkClick(
        );
      }
    });
    (cancelView = Utils.findRequiredView(source, R.ViewId.btn_cancel, "method 'onCancelClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancelClick(
        );
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationIDScanFailureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabel = null;
    target.subtitleLabel = null;

    // Both listeners are detached because each one holds the activity.
    changeIdView.setOnClickListener(null);
    changeIdView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
