/*
 * Binds the cancel-booking screen's toolbar, confirm button and fee labels from the given root,
 * and sends debounced confirm clicks to onConfirmCancelClicked. unbind clears all of this and may
 * run only once.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CancelNumberBookingActivity_ViewBinding implements Unbinder {
  private CancelNumberBookingActivity target;

  private View confirmButtonView;

  @UiThread
  public CancelNumberBookingActivity_ViewBinding(final CancelNumberBookingActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.ViewIds.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.ViewIds.btn_confirm, "field 'btnConfirm' and method 'onConfirmCancelClicked'");
    // The view is looked up once and cast to Button for the field, while the untyped reference is
    // kept for removing its listener later.
    target.btnConfirm = Utils.castView(view, R.ViewIds.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmCancelClicked();
      }
    });
    target.tvFee = Utils.findRequiredViewAsType(source, R.ViewIds.label_cancellation_fee, "field 'tvFee'", TextView.class);
    target.tvFeeTitle = Utils.findRequiredViewAsType(source, R.ViewIds.title_cancellation_fee, "field 'tvFeeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelNumberBookingActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnConfirm = null;
    target.tvFee = null;
    target.tvFeeTitle = null;

    // The listener is cleared through the kept reference because the target's button field was
    // already nulled.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
