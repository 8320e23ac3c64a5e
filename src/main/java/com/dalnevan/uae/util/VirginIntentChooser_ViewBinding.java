/*
 * ButterKnife binding for VirginIntentChooser. The constructor looks up the recycler view by id
 * and stores it in the fragment, and unbind clears both that field and the target.
 */
package com.dalnevan.uae.util;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class VirginIntentChooser_ViewBinding implements Unbinder {
  private VirginIntentChooser target;

  @UiThread
  public VirginIntentChooser_ViewBinding(VirginIntentChooser target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, naming the field
    // in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VirginIntentChooser target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
