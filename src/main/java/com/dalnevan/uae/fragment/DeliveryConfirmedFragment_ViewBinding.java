/*
 * Connects DeliveryConfirmedFragment to its inflated layout. The constructor finds each required
 * view by id, casts the text views, assigns them to the fragment's fields and routes clicks and
 * touches to the fragment's handler methods. The views that carry listeners are kept here as well,
 * so that unbind can detach them after clearing the fragment's fields.
 */
package com.dalnevan.uae.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class DeliveryConfirmedFragment_ViewBinding implements Unbinder {
  private DeliveryConfirmedFragment target;

  private View cancelDeliveryView;

  private View estimatedDeliveryTimeView;

  private View hiddenLogoutView;

  /**
   * Each description string ends up in the failure message when a required id is missing from the
   * layout. DebouncingOnClickListener drops a click that follows another too closely.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public DeliveryConfirmedFragment_ViewBinding(final DeliveryConfirmedFragment target, View source) {
    this.target = target;

    View view;
    target.mapContainer = Utils.findRequiredView(source, R.id.container_map, "field 'mapContainer'");
    view = Utils.findRequiredView(source, R.id.btn_cancel_delivery, "field 'cancelDeliveryButton' and method 'onCancelDeliveryClicked'");
    target.cancelDeliveryButton = Utils.castView(view, R.id.btn_cancel_delivery, "field 'cancelDeliveryButton'", TextView.class);
    cancelDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancelDeliveryClicked();
      }
    });
    target.cancellationFeeLabel = Utils.findRequiredViewAsType(source, R.id.label_cancellation_fee, "field 'cancellationFeeLabel'", TextView.class);
    target.submitTimeLabel = Utils.findRequiredViewAsType(source, R.id.label_order_submit_time, "field 'submitTimeLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.label_order_estimated_delivery_time, "field 'estimatedDeliveryTimeLabel' and method 'onEstimatedDeliveryClicked'");
    target.estimatedDeliveryTimeLabel = Utils.castView(view, R.id.label_order_estimated_delivery_time, "field 'estimatedDeliveryTimeLabel'", TextView.class);
    estimatedDeliveryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEstimatedDeliveryClicked();
      }
    });
    target.estematedTimeLabel = Utils.findRequiredViewAsType(source, R.id.label_estimated_time, "field 'estematedTimeLabel'", TextView.class);
    target.bottomSheetView = Utils.findRequiredView(source, R.id.container_bottom_sheet, "field 'bottomSheetView'");
    view = Utils.findRequiredView(source, R.id.btn_hidden_logout, "method 'onHiddenLogoutButtonTouch'");
    hiddenLogoutView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        // Returns the fragment's result, which is always true, so the view keeps delivering the
        // rest of the gesture.
        return target.onHiddenLogoutButtonTouch(event);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DeliveryConfirmedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapContainer = null;
    target.cancelDeliveryButton = null;
    target.cancellationFeeLabel = null;
    target.submitTimeLabel = null;
    target.estimatedDeliveryTimeLabel = null;
    target.estematedTimeLabel = null;
    target.bottomSheetView = null;

    // Detaching the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    cancelDeliveryView.setOnClickListener(null);
    cancelDeliveryView = null;
    estimatedDeliveryTimeView.setOnClickListener(null);
    estimatedDeliveryTimeView = null;
    hiddenLogoutView.setOnTouchListener(null);
    hiddenLogoutView = null;
  }
}
