/*
 * Finds the name label of the profile-picture row by id, stores it in the holder and nulls it on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

public class NavigationAdapter$ProfileImageViewHolder_ViewBinding implements Unbinder {
  private NavigationAdapter.ProfileImageViewHolder target;

  @UiThread
  public NavigationAdapter$ProfileImageViewHolder_ViewBinding(
      NavigationAdapter.ProfileImageViewHolder target, View source) {
    this.target = target;
    // The brand row binding uses the same titleLabel id; each holder binds its own copy from its
    // own inflated row.
    target.titleLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.titleLabel, "field 'titleLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationAdapter.ProfileImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleLabel = null;
  }
}
