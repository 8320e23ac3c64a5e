/*
 * Connects a StoreLocatorActivity to its inflated layout. The constructor finds the required
 * toolbar view by id and stores it in the activity's toolbar field. unbind clears that field and
 * works only once; a second call throws.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class StoreLocatorActivity_ViewBinding implements Unbinder {
  private StoreLocatorActivity target;

  @UiThread
  public StoreLocatorActivity_ViewBinding(StoreLocatorActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreLocatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
