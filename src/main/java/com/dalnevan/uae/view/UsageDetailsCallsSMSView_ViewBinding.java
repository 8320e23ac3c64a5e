/*
 * Connects a UsageDetailsCallsSMSView to its inflated layout. The constructor looks up each of the
 * eight labels and images by id under source and assigns them to the view's fields, and unbind
 * sets them back to null. The lookups use findRequiredViewAsType, which throws when a view is
 * missing or has another type, so the layout must contain every id.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class UsageDetailsCallsSMSView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private UsageDetailsCallsSMSView target;

  @UiThread
  public UsageDetailsCallsSMSView_ViewBinding(UsageDetailsCallsSMSView target, View source) {
    this.target = target;

    target.phoneNumberLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_phone_number, "field 'phoneNumberLabel'", TextView.class);
    target.callDateLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_call_date, "field 'callDateLabel'", TextView.class);
    target.callTimeLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_call_time, "field 'callTimeLabel'", TextView.class);
    target.callDurationLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_call_duration, "field 'callDurationLabel'", TextView.class);
    target.callCostLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_call_cost, "field 'callCostLabel'", TextView.class);
    target.callDiscountSourceLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_call_discount_source, "field 'callDiscountSourceLabel'", TextView.class);
    target.callTypeImage = Utils.findRequiredViewAsType(source, R.ViewIds.img_call_type, "field 'callTypeImage'", ImageView.class);
    target.callCountryFlagImage = Utils.findRequiredViewAsType(source, R.ViewIds.img_call_country_flag, "field 'callCountryFlagImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsageDetailsCallsSMSView target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberLabel = null;
    target.callDateLabel = null;
    target.callTimeLabel = null;
    target.callDurationLabel = null;
    target.callCostLabel = null;
    target.callDiscountSourceLabel = null;
    target.callTypeImage = null;
    target.callCountryFlagImage = null;
  }
}
