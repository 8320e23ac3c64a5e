/*
 * Wires a DeliveryNoCoverageActivity to its layout. The constructor finds the toolbar, the store
 * pickup button and the map container in source and writes them into the activity's fields. It
 * then attaches debouncing click listeners that forward taps to onStorePickupClicked and
 * onChooseDifferentLocationClicked. The two clickable views are kept here so that unbind, which
 * may run only once, can detach their listeners and drop every reference.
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

public class DeliveryNoCoverageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as released and makes a second unbind
   * throw.
   */
  private DeliveryNoCoverageActivity target;

  private View storePickupView;

  private View chooseDifferentLocationView;

  @UiThread
  public DeliveryNoCoverageActivity_ViewBinding(DeliveryNoCoverageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    View view;
    // findRequiredView throws if the id is missing, and the quoted description names the field and
    // method in that error. The same view serves as both the bound field and the click source.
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
    view = Utils.findRequiredView(source, R.id.btn_choose_diff_location, "method 'onChooseDifferentLocationClicked'");
    chooseDifferentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseDifferentLocationClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryNoCoverageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.storePickupButton = null;
    target.mapContainer = null;

    storePickupView.setOnClickListener(null);
    storePickupView = null;
    chooseDifferentLocationView.setOnClickListener(null);
    chooseDifferentLocationView = null;
  }
}
