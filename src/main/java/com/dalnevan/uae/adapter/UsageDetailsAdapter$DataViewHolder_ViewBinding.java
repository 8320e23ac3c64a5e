/*
 * Assigns the data-usage detail view of a data row to its holder and clears it on unbind. The
 * holder reference is dropped first, so unbinding twice throws IllegalStateException.
 */
package com.dalnevan.uae.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.UsageDetailsDataView;

import butterknife.internal.Utils;

public class UsageDetailsAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private UsageDetailsAdapter.DataViewHolder target;

  @UiThread
  public UsageDetailsAdapter$DataViewHolder_ViewBinding(UsageDetailsAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws with the quoted field name if view_usage_details_data is absent or is of
    // another class.
    target.usageDetailsDataView = Utils.findRequiredViewAsType(source, R.id.view_usage_details_data, "field 'usageDetailsDataView'", UsageDetailsDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsageDetailsAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usageDetailsDataView = null;
  }
}
