/*
 * Connects a UsageDetailsDataView to its layout. The constructor looks up the four views by id
 * under source and assigns them, throwing if any is missing or has the wrong type, and unbind
 * nulls them.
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

public class UsageDetailsDataView_ViewBinding implements Unbinder {
  private UsageDetailsDataView target;

  @UiThread
  public UsageDetailsDataView_ViewBinding(UsageDetailsDataView target, View source) {
    this.target = target;

    target.nameLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_name, "field 'nameLabel'", TextView.class);
    target.dataValueLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_usage_value, "field 'dataValueLabel'", TextView.class);
    target.dataPercentageLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_data_percentage, "field 'dataPercentageLabel'", TextView.class);
    target.typeDataIcon = Utils.findRequiredViewAsType(source, R.ViewIds.img_data_type, "field 'typeDataIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsageDetailsDataView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameLabel = null;
    target.dataValueLabel = null;
    target.dataPercentageLabel = null;
    target.typeDataIcon = null;
  }
}
