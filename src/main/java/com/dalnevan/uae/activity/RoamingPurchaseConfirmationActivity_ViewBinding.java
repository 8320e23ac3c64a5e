/*
 * Binds the confirmation activity's background image and three labels, and sends debounced clicks
 * on the close button to onCloseClicked. unbind clears those fields and the click listener, and
 * throws IllegalStateException on a second call.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RoamingPurchaseConfirmationActivity_ViewBinding implements Unbinder {
  private RoamingPurchaseConfirmationActivity target;

  /**
   * Held only so unbind can remove its click listener; the activity has no matching field.
   */
  private View closeButton;

  @UiThread
  public RoamingPurchaseConfirmationActivity_ViewBinding(
      final RoamingPurchaseConfirmationActivity target, View source) {
    this.target = target;

    target.backgroundImage = Utils.findRequiredViewAsType(source, R.ViewIds.img_bg, "field 'backgroundImage'", ImageView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.ViewIds.titleLabel, "field 'titleLabel'", TextView.class);
    target.subtitleLabel = Utils.findRequiredViewAsType(source, R.ViewIds.subtitleLabel, "field 'subtitleLabel'", TextView.class);
    target.bodyLabel = Utils.findRequiredViewAsType(source, R.ViewIds.bodyLabel, "field 'bodyLabel'", TextView.class);
    // Looked up only to attach the click handler, so a missing button fails construction.
    closeButton = Utils.findRequiredView(source, R.ViewIds.btn_close, "method 'onCloseClicked'");
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoamingPurchaseConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the check above.
    this.target = null;

    target.backgroundImage = null;
    target.titleLabel = null;
    target.subtitleLabel = null;
    target.bodyLabel = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
