/*
 * Binds the shimmer container of the load-more row to its holder, so startShimmer can animate it,
 * and clears it on unbind. A second unbind throws because target is already null.
 */
package com.dalnevan.uae.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class UsageDetailsAdapter$LoadMoreViewHolder_ViewBinding implements Unbinder {
  private UsageDetailsAdapter.LoadMoreViewHolder target;

  @UiThread
  public UsageDetailsAdapter$LoadMoreViewHolder_ViewBinding(
      UsageDetailsAdapter.LoadMoreViewHolder target, View source) {
    this.target = target;

    // Must be a ShimmerLayout in the layout, or the lookup throws, naming shimmerLayout.
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.layout_shimmer, "field 'shimmerLayout'", ShimmerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsageDetailsAdapter.LoadMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shimmerLayout = null;
  }
}
