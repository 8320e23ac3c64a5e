/*
 * Binds GroupToggleTabView's title and count labels by id, requiring both to be TextViews, and
 * nulls them on unbind.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class GroupToggleTabView_ViewBinding implements Unbinder {
  private GroupToggleTabView target;

  @UiThread
  public GroupToggleTabView_ViewBinding(GroupToggleTabView target, View source) {
    this.target = target;

    target.titleLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_title, "field 'titleLabel'", TextView.class);
    target.countLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_count, "field 'countLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupToggleTabView target = this.target;
    // Guards against unbinding twice by throwing once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabel = null;
    target.countLabel = null;
  }
}
