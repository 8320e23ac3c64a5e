/*
 * Binds FreePlanBadgeView's root view and value label by id, throwing with the field name if
 * either is missing, and nulls both on unbind.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class FreePlanBadgeView_ViewBinding implements Unbinder {
  private FreePlanBadgeView target;

  @UiThread
  public FreePlanBadgeView_ViewBinding(FreePlanBadgeView target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.ViewIds.root_view, "field 'rootView'");
    target.valueLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_value, "field 'valueLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreePlanBadgeView target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.valueLabel = null;
  }
}
