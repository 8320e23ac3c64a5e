/*
 * Connects RequestDriverForIdVerificationActivity's toolbar, labels and animation view to views
 * found in a source view. It sends debounced clicks on the request-driver button to
 * onRequestDriverClick. unbind clears those fields and the click listener, and throws if it is
 * called a second time.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RequestDriverForIdVerificationActivity_ViewBinding implements Unbinder {

  private RequestDriverForIdVerificationActivity target;

  private View requestDriverButtonView;

  @UiThread
  public RequestDriverForIdVerificationActivity_ViewBinding(final RequestDriverForIdVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.titleLabel = Utils.findOptionalViewAsType(source, R.id.titleLabel, "field 'titleLabel'", TextView.class);
    target.bodyLabel = Utils.findOptionalViewAsType(source, R.id.label_request_driver_for_id_verification_body, "field 'bodyLabel'", TextView.class);
    target.animationView = Utils.findOptionalViewAsType(source, R.id.animation_view_delivery, "field 'animationView'", LottieAnimationView.class);
    // The button has no field in the activity; its view is kept here only so that unbind can
    // remove the listener.
    view = Utils.findOptionalViewAsType(source, R.id.btn_request_driver, "method 'onRequestDriverClick'", View.class);
    requestDriverButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRequestDriverClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestDriverForIdVerificationActivity target = this.target;
    // Guards against a second unbind, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleLabel = null;
    target.bodyLabel = null;
    target.animationView = null;

    // The listener is removed so that a click after unbinding cannot reach the released activity.
    requestDriverButtonView.setOnClickListener(null);
    requestDriverButtonView = null;
  }
}
