/*
 * Binds NumbersForIDActivity's toolbar and numbers RecyclerView from a root view when constructed
 * and clears both again in unbind. The binding holds the target only between those two calls, so
 * unbind can run just once.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class NumbersForIDActivity_ViewBinding implements Unbinder {
  private NumbersForIDActivity target;

  @UiThread
  public NumbersForIDActivity_ViewBinding(NumbersForIDActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.ViewIds.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.myNumbersRecycler = Utils.findRequiredViewAsType(source, R.ViewIds.recycler_my_numbers, "field 'myNumbersRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumbersForIDActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.myNumbersRecycler = null;
  }
}
