/*
 * Connects the data-sharing row holder to its views, each looked up by id in the inflated row: the
 * icon, the title, the expandable container, the two sub-items and the arrow. Unbind drops all
 * seven references. Unbinding twice throws, because the first call clears the holder reference.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

public class NavigationAdapter$DataShareViewHolder_ViewBinding implements Unbinder {
  private NavigationAdapter.DataShareViewHolder target;

  @UiThread
  public NavigationAdapter$DataShareViewHolder_ViewBinding(NavigationAdapter.DataShareViewHolder target,
      View source) {
    this.target = target;
    target.navigationImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_navigation, "field 'navigationImage'", ImageView.class);
    target.navigationTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.label_navigation, "field 'navigationTitle'", TextView.class);
    // The header, the container and the sub-items are bound as plain View with no type check,
    // since the holder only toggles their visibility and attaches click listeners to them.
    target.shareOrRequestContainer = butterknife.internal.Utils.findRequiredView(source, R.id.list_item_share_or_request, "field 'shareOrRequestContainer'");
    target.dataOrCreditContainer = butterknife.internal.Utils.findRequiredView(source, R.id.container_data_or_credit, "field 'dataOrCreditContainer'");
    target.dataItem = butterknife.internal.Utils.findRequiredView(source, R.id.list_item_data, "field 'dataItem'");
    target.creditItem = butterknife.internal.Utils.findRequiredView(source, R.id.list_item_credit, "field 'creditItem'");
    target.arrowImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'arrowImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationAdapter.DataShareViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the holder reference first makes any later unbind fail at once instead of nulling
    // fields on a holder already released.
    this.target = null;
    target.navigationImage = null;
    target.navigationTitle = null;
    target.shareOrRequestContainer = null;
    target.dataOrCreditContainer = null;
    target.dataItem = null;
    target.creditItem = null;
    target.arrowImage = null;
  }
}
