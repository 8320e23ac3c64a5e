/*
 * Connects an InboxActivity to its layout. The constructor finds the toolbar view in the given
 * root view and stores it in the activity's toolbar field. unbind clears that field; it works once
 * only and throws on a second call, because the stored activity is cleared the first time.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class InboxActivity_ViewBinding implements Unbinder {
  private InboxActivity target;

  @UiThread
  public InboxActivity_ViewBinding(InboxActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
