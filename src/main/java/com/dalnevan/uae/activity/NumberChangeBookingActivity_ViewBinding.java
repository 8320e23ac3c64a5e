/*
 * Binds six views of the number-change booking layout to the fields of
 * NumberChangeBookingActivity. The constructor sets each field by resource id and unbind nulls
 * each one. No click handlers are attached, so unbind only has to clear the fields and the stored
 * target, and a second call throws.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

import invitation.ScrimInsetsContainer;

public class NumberChangeBookingActivity_ViewBinding implements Unbinder {
  private NumberChangeBookingActivity target;

  @UiThread
  public NumberChangeBookingActivity_ViewBinding(NumberChangeBookingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source hierarchy or the view cannot be cast
    // to the field's type.
    target.scrimInsetsContainer = Utils.findRequiredViewAsType(source, R.id.container_root, "field 'scrimInsetsContainer'", ScrimInsetsContainer.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    // Overlay and title views are bound as plain View, so any view type in the layout is accepted.
    target.numberConfirmationOverlay = Utils.findRequiredView(source, R.id.container_number_confirmation_overlay, "field 'numberConfirmationOverlay'");
    target.confirmationTextTitle = Utils.findRequiredView(source, R.id.title_reserved_number, "field 'confirmationTextTitle'");
    target.numberConfirmationLabel = Utils.findRequiredViewAsType(source, R.id.label_number_confirmation, "field 'numberConfirmationLabel'", TextView.class);
    target.lightConfirmationOverlay = Utils.findRequiredView(source, R.id.view_light_dim_overlay, "field 'lightConfirmationOverlay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberChangeBookingActivity target = this.target;
    // Nulling the target right after this check is what makes any later unbind call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrimInsetsContainer = null;
    target.toolbar = null;
    target.numberConfirmationOverlay = null;
    target.confirmationTextTitle = null;
    target.numberConfirmationLabel = null;
    target.lightConfirmationOverlay = null;
  }
}
