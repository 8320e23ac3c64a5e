/*
 * Connects the toolbar and its title and subtitle text views in an inflated view tree to fields of
 * a RouterMultiStepActivity, and clears them again on unbind. Each lookup is required and checked
 * against its type, so the tree must hold all three ids with views of the matching kinds.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class RouterMultiStepActivity_ViewBinding implements Unbinder {
  private RouterMultiStepActivity target;

  @UiThread
  public RouterMultiStepActivity_ViewBinding(RouterMultiStepActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitleLabel'", TextView.class);
    target.toolbarSubtitleLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitleLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouterMultiStepActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitleLabel = null;
    target.toolbarSubtitleLabel = null;
  }
}
