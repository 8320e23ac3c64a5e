/*
 * Links DeliveryRequestConfirmation's view fields to views found under the given root and sends
 * the request-driver button's clicks to onRequestDriverClick. unbind reverses this by clearing
 * every field and the listener, so the activity's views are no longer referenced.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginPaymentView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliveryRequestConfirmation_ViewBinding implements Unbinder {
  private DeliveryRequestConfirmation target;

  /**
   * Kept separately so that unbind can detach the click listener after the target's fields are
   * cleared.
   */
  private View requestDriverView;

  @UiThread
  public DeliveryRequestConfirmation_ViewBinding(final DeliveryRequestConfirmation target,
      View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType gives null instead of throwing when the id is absent from the layout.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.titleLabel = Utils.findOptionalViewAsType(source, R.id.titleLabel, "field 'titleLabel'", TextView.class);
    target.bodyLabel = Utils.findOptionalViewAsType(source, R.id.bodyLabel, "field 'bodyLabel'", TextView.class);
    view = Utils.findOptionalViewAsType(source, R.id.btn_request_driver, "field 'requestDriverButton' and method 'onRequestDriverClick'", View.class);
    target.requestDriverButton = Utils.castView(view, R.id.btn_request_driver, "field 'requestDriverButton'", Button.class);
    requestDriverView = view;
    // DebouncingOnClickListener ignores clicks that follow one another in quick succession, so a
    // double tap opens the location screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRequestDriverClick();
      }
    });
    target.paymentView = Utils.findOptionalViewAsType(source, R.id.paymentView, "field 'paymentView'", VirginPaymentView.class);
    target.animationView = Utils.findOptionalViewAsType(source, R.id.animation_view_delivery, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryRequestConfirmation target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleLabel = null;
    target.bodyLabel = null;
    target.requestDriverButton = null;
    target.paymentView = null;
    target.animationView = null;

    requestDriverView.setOnClickListener(null);
    requestDriverView = null;
  }
}
