/*
 * Binds the recharge screen's toolbar and main container into the activity and clears both fields
 * on unbind. The container is kept as a plain View with no type check; a missing id fails in the
 * constructor, and unbinding twice throws.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class RechargeNowActivity_ViewBinding implements Unbinder {

  private RechargeNowActivity target;

  @UiThread
  public RechargeNowActivity_ViewBinding(RechargeNowActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.ViewId.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.mainContainer = Utils.findRequiredView(source, R.ViewId.container_main, "field 'mainContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeNowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mainContainer = null;
  }
}
