/*
 * Binds the single title label of a tip row onto TipsAnimationAdapter.ShowTipsAnimationViewHolder
 * and clears it on unbind. ButterKnife's lookup throws if label_title is absent. A second unbind
 * throws IllegalStateException because the target is already cleared.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class TipsAnimationAdapter$ShowTipsAnimationViewHolder_ViewBinding implements Unbinder {
  private TipsAnimationAdapter.ShowTipsAnimationViewHolder target;

  @UiThread
  public TipsAnimationAdapter$ShowTipsAnimationViewHolder_ViewBinding(
      TipsAnimationAdapter.ShowTipsAnimationViewHolder target, View source) {
    this.target = target;

    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsAnimationAdapter.ShowTipsAnimationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabel = null;
  }
}
