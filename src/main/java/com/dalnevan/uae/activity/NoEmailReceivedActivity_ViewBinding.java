/*
 * Binds the toolbar of NoEmailReceivedActivity by id, leaving it null if the layout lacks it, and
 * clears it on unbind.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

public class NoEmailReceivedActivity_ViewBinding implements Unbinder {
  private NoEmailReceivedActivity target;

  @UiThread
  public NoEmailReceivedActivity_ViewBinding(NoEmailReceivedActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoEmailReceivedActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
