/*
 * Attaches a DeliveryRejectedActivity to its layout. The toolbar and the store pickup button, cast
 * to Button, are written into the activity. Debouncing listeners route taps on the store pickup
 * and try again views to onStorePickupClicked and onTryAgainClicked. Both views are held here so
 * that unbind, which throws when called twice, can remove the listeners after clearing the
 * activity's fields.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class DeliveryRejectedActivity_ViewBinding implements Unbinder {
  private DeliveryRejectedActivity target;

  private View storePickupView;

  private View tryAgainView;

  @UiThread
  public DeliveryRejectedActivity_ViewBinding(DeliveryRejectedActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_store_pickup, "field 'storePickupButton' and method 'onStorePickupClicked'");
    target.storePickupButton = Utils.castView(view, R.id.btn_store_pickup, "field 'storePickupButton'", Button.class);
    storePickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStorePickupClicked();
      }
    });
    // Try again has no field in the activity, so this view is kept only for its listener and for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_try_again, "method 'onTryAgainClicked'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgainClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryRejectedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.storePickupButton = null;

    storePickupView.setOnClickListener(null);
    storePickupView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
