/*
 * Connects the toolbar and the main container view of an inflated view tree to fields of a
 * SensitiveTransactionActivity and clears both on unbind. The toolbar lookup is also checked as a
 * Toolbar, while the container is taken as any View; a missing id fails either lookup.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class SensitiveTransactionActivity_ViewBinding implements Unbinder {
  private SensitiveTransactionActivity target;

  @UiThread
  public SensitiveTransactionActivity_ViewBinding(SensitiveTransactionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.mainContainer = Utils.findRequiredView(source, R.id.container_main, "field 'mainContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SensitiveTransactionActivity target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mainContainer = null;
  }
}
