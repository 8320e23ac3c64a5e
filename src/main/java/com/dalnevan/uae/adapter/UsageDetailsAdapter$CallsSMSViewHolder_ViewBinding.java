/*
 * Finds the calls/SMS detail view inside a row of that kind and assigns it to the holder; unbind
 * clears it later. unbind removes the target reference first, so a second call throws
 * IllegalStateException instead of clearing again.
 */
package com.dalnevan.uae.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.UsageDetailsCallsSMSView;

import butterknife.internal.Utils;

public class UsageDetailsAdapter$CallsSMSViewHolder_ViewBinding implements Unbinder {
  private UsageDetailsAdapter.CallsSMSViewHolder target;

  @UiThread
  public UsageDetailsAdapter$CallsSMSViewHolder_ViewBinding(
      UsageDetailsAdapter.CallsSMSViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a
    // UsageDetailsCallsSMSView.
    target.usageDetailsCallsSMSView = Utils.findRequiredViewAsType(source, R.id.view_usage_details_calls_sms, "field 'usageDetailsCallsSMSView'", UsageDetailsCallsSMSView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsageDetailsAdapter.CallsSMSViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usageDetailsCallsSMSView = null;
  }
}
