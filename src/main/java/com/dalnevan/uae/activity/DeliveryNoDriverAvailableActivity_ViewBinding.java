/*
 * Connects a DeliveryNoDriverAvailableActivity to its layout. The constructor finds the toolbar,
 * the store pickup button and the map container by id and writes them into the activity. It then
 * attaches debouncing listeners that call onStorePickupClicked and onTryAgainClicked. The try
 * again button has no field in the activity, so its view is held only here, along with the store
 * pickup view, for unbind to detach.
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
import com.dalnevan.uae.view.IconBoxView;

public class DeliveryNoDriverAvailableActivity_ViewBinding implements Unbinder {
  private DeliveryNoDriverAvailableActivity target;

  private View storePickupView;

  private View tryAgainView;

  @UiThread
  public DeliveryNoDriverAvailableActivity_ViewBinding(DeliveryNoDriverAvailableActivity target,
                                                       View source) {
    // The click listeners call the target passed in here and keep doing so until unbind removes
    // them.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_store_pickup, "field 'storePickupButton' and method 'onStorePickupClicked'");
    target.storePickupButton = Utils.castView(view, R.id.btn_store_pickup, "field 'storePickupButton'", IconBoxView.class);
    storePickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStorePickupClicked();
      }
    });
    target.mapContainer = Utils.findRequiredView(source, R.id.container_map, "field 'mapContainer'");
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
    DeliveryNoDriverAvailableActivity target = this.target;
    // A second unbind throws. Clearing this.target first marks the bindings as released before the
    // fields and listeners are dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.storePickupButton = null;
    target.mapContainer = null;

    storePickupView.setOnClickListener(null);
    storePickupView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
