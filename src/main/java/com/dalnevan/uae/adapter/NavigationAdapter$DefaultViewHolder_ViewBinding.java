/*
 * Looks up the icon and title views of a plain navigation row by id and stores them in the holder.
 * Unbind nulls both, and a second unbind throws IllegalStateException.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

public class NavigationAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
  private NavigationAdapter.DefaultViewHolder target;

  @UiThread
  public NavigationAdapter$DefaultViewHolder_ViewBinding(NavigationAdapter.DefaultViewHolder target,
      View source) {
    this.target = target;
    // The inbox and data-share bindings look up these same two ids, so all three row layouts must
    // declare them.
    target.navigationImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_navigation, "field 'navigationImage'", ImageView.class);
    target.navigationTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.label_navigation, "field 'navigationTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationAdapter.DefaultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.navigationImage = null;
    target.navigationTitle = null;
  }
}
