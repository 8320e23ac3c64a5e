/*
 * Binds VoipView's child views and click handlers. The constructor finds nine views in source,
 * assigns them to the view's fields, and sets debouncing listeners that call
 * onVoipAddServiceButtonClicked, onDismissButtonClicked and onVoipRetryButtonClicked. The three
 * clickable views are kept in fields of their own so unbind can detach them. unbind nulls the
 * target's fields first, then removes the listeners, and throws if run twice.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class VoipView_ViewBinding implements Unbinder {
  private VoipView target;

  private View getButtonView;

  private View dismissButtonView;

  private View retryButtonView;

  @UiThread
  public VoipView_ViewBinding(VoipView target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    // A missing id or a view of the wrong type here throws at construction, with the quoted field
    // name in the message.
    target.statusLabel = Utils.findRequiredViewAsType(source, R.id.label_status, "field 'statusLabel'", PriceTextView.class);
    target.descLabel = Utils.findRequiredViewAsType(source, R.id.label_desc, "field 'descLabel'", TextView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
    target.originalPriceLabel = Utils.findRequiredViewAsType(source, R.id.label_price_original, "field 'originalPriceLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'getButton' and method 'onVoipAddServiceButtonClicked'");
    target.getButton = Utils.castView(view, R.id.btn_get, "field 'getButton'", Button.class);
    getButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onVoipAddServiceButtonClicked();
      }
    });
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'backgroundImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "field 'dismissButton' and method 'onDismissButtonClicked'");
    target.dismissButton = Utils.castView(view, R.id.btn_dismiss, "field 'dismissButton'", ImageView.class);
    dismissButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDismissButtonClicked();
      }
    });
    target.paymentFailedLayout = Utils.findRequiredView(source, R.id.layout_payment_failed_msg, "field 'paymentFailedLayout'");
    // The retry button has no field on VoipView; this id is used only for its click listener, so
    // retryButtonView is the sole reference kept to it.
    view = Utils.findRequiredView(source, R.id.btn_retry_payment, "method 'onVoipRetryButtonClicked'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onVoipRetryButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoipView target = this.target;
    // A repeated unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.statusLabel = null;
    target.descLabel = null;
    target.titleLabel = null;
    target.originalPriceLabel = null;
    target.getButton = null;
    target.backgroundImage = null;
    target.dismissButton = null;
    target.paymentFailedLayout = null;

    getButtonView.setOnClickListener(null);
    getButtonView = null;
    dismissButtonView.setOnClickListener(null);
    dismissButtonView = null;
    // Removing the listeners drops their hold on the target through the reference the anonymous
    // listeners captured.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
