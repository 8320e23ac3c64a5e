/*
 * Connects the toolbar with id toolbar_actionbar in an inflated view tree to the toolbar field of
 * a RouterStepActivity and clears it on unbind. The lookup is required and type-checked, and a
 * second unbind throws because the first one nulls target.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class RouterStepActivity_ViewBinding implements Unbinder {
  private RouterStepActivity target;

  @UiThread
  public RouterStepActivity_ViewBinding(RouterStepActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouterStepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
