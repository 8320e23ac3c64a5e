/*
 * Binds FreePlanBadgeViewV2's root view, value label and info icon layout by id, and nulls all
 * three on unbind.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class FreePlanBadgeViewV2_ViewBinding implements Unbinder {
  private FreePlanBadgeViewV2 target;

  @UiThread
  public FreePlanBadgeViewV2_ViewBinding(FreePlanBadgeViewV2 target, View source) {
    this.target = target;

    // rootView and infoIconLayout only need to exist; valueLabel must also be a TextView or the
    // type check throws.
    target.rootView = Utils.findRequiredView(source, R.ViewIds.root_view, "field 'rootView'");
    target.valueLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_value, "field 'valueLabel'", TextView.class);
    target.infoIconLayout = Utils.findRequiredView(source, R.ViewIds.infoIconLayout, "field 'infoIconLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FreePlanBadgeViewV2 target = this.target;
    // Unbinding twice throws IllegalStateException because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.valueLabel = null;
    target.infoIconLayout = null;
  }
}
