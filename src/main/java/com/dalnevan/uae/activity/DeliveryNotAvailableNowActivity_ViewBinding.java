/*
 * Binds a DeliveryNotAvailableNowActivity to its layout by finding the close button, title label,
 * hours label and animation view by id and storing them in the activity's fields. The close button
 * also gets a debouncing listener that calls onCloseClick. unbind, allowed only once, nulls those
 * fields and detaches the listener through the stored closeView.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;

public class DeliveryNotAvailableNowActivity_ViewBinding implements Unbinder {
  private DeliveryNotAvailableNowActivity target;

  private View closeView;

  @UiThread
  public DeliveryNotAvailableNowActivity_ViewBinding(DeliveryNotAvailableNowActivity target,
                                                     View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using the quoted description in its message.
    // The found view is then cast to Button and also kept as the click source.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'closeButton' and method 'onCloseClick'");
    target.closeButton = Utils.castView(view, R.id.btn_close, "field 'closeButton'", Button.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
    target.deliveryHoursLabel = Utils.findRequiredViewAsType(source, R.id.label_hours_delivery_available, "field 'deliveryHoursLabel'", TextView.class);
    target.mainAnimationView = Utils.findRequiredViewAsType(source, R.id.mainAnimationView, "field 'mainAnimationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryNotAvailableNowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.titleLabel = null;
    target.deliveryHoursLabel = null;
    target.mainAnimationView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
