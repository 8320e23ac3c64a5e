/*
 * Assigns the separator holder's title label from its item view and releases it on unbind. unbind
 * nulls the holder reference first, so calling it twice throws instead of silently succeeding.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class UsageAdapter$SeparatorViewHolder_ViewBinding implements Unbinder {
  private UsageAdapter.SeparatorViewHolder target;

  @UiThread
  public UsageAdapter$SeparatorViewHolder_ViewBinding(UsageAdapter.SeparatorViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming titleLabel, if label_title is missing or is not a TextView.
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsageAdapter.SeparatorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabel = null;
  }
}
