/*
 * Looks up the confirmation screen's toolbar, root container, progress view, body and email
 * labels, QR image and cancel button in the inflated layout and stores them in the activity's
 * fields. It then routes taps on the cancel and close buttons to the activity's handlers. The
 * constructor must run before the activity touches any of those fields, and unbind must run once
 * afterwards to drop them.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginProgress;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RequestDriverForIdVerificationConfirmationActivity_ViewBinding implements Unbinder {
  private RequestDriverForIdVerificationConfirmationActivity target;

  /**
   * These views are kept so unbind can detach their click listeners. The close button is bound to
   * a method only, so closeView is the sole reference to it here.
   */
  private View cancelDriverRequestView;

  private View closeView;

  @UiThread
  public RequestDriverForIdVerificationConfirmationActivity_ViewBinding(
      final RequestDriverForIdVerificationConfirmationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing from the layout or, for the
    // typed variant, the view has another class. The quoted text names the field in that message,
    // so a layout change fails at bind time rather than later with a null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.ViewIds.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.rootView = Utils.findRequiredView(source, R.ViewIds.container_root, "field 'rootView'");
    target.progressView = Utils.findRequiredViewAsType(source, R.ViewIds.view_progress, "field 'progressView'", VirginProgress.class);
    target.bodyLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_body, "field 'bodyLabel'", TextView.class);
    target.emailLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_email, "field 'emailLabel'", TextView.class);
    target.qrCodeImage = Utils.findRequiredViewAsType(source, R.ViewIds.img_qr_code, "field 'qrCodeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.ViewIds.btn_cancel_driver_request, "field 'cancelRequestButton' and method 'onCancelDriverRequestClick'");
    target.cancelRequestButton = Utils.castView(view, R.ViewIds.btn_cancel_driver_request, "field 'cancelRequestButton'", Button.class);
    cancelDriverRequestView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its reset, so a
    // double tap calls onCancelDriverRequestClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelDriverRequestClick();
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.btn_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestDriverForIdVerificationConfirmationActivity target = this.target;
    // A second unbind throws here, because target was already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rootView = null;
    target.progressView = null;
    target.bodyLabel = null;
    target.emailLabel = null;
    target.qrCodeImage = null;
    target.cancelRequestButton = null;

    // Clearing the listeners removes the anonymous classes' reference to the activity, so the
    // views no longer keep it reachable.
    cancelDriverRequestView.setOnClickListener(null);
    cancelDriverRequestView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
