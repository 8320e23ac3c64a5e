/*
 * Binds the store header row's icon, title, subtitle, distance label and expand arrow onto a
 * StoresRecyclerAdapter.HeaderViewHolder, and clears the same five fields on unbind. No listeners
 * are attached here, because the holder registers its own click handler.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class StoresRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private StoresRecyclerAdapter.HeaderViewHolder target;

  @UiThread
  public StoresRecyclerAdapter$HeaderViewHolder_ViewBinding(
      StoresRecyclerAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // ButterKnife's Utils.findRequiredViewAsType throws IllegalStateException when the id is
    // missing from source, so the header layout needs all five ids.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
    target.subtitleLabel = Utils.findRequiredViewAsType(source, R.id.label_subtitle, "field 'subtitleLabel'", TextView.class);
    target.distanceLabel = Utils.findRequiredViewAsType(source, R.id.label_distance, "field 'distanceLabel'", TextView.class);
    target.expandIndicator = Utils.findRequiredViewAsType(source, R.id.img_expand_indicator, "field 'expandIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoresRecyclerAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.titleLabel = null;
    target.subtitleLabel = null;
    target.distanceLabel = null;
    target.expandIndicator = null;
  }
}
