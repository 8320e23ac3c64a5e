/*
 * Links a TabsView to its layout: the constructor finds the LinearLayout with the tabsContainer id
 * under source and stores it in tabsContainerView, and unbind clears that field.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class TabsView_ViewBinding implements Unbinder {
  private TabsView target;

  @UiThread
  public TabsView_ViewBinding(TabsView target, View source) {
    this.target = target;

    target.tabsContainerView = Utils.findRequiredViewAsType(source, R.ViewIds.tabsContainer, "field 'tabsContainerView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabsView target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsContainerView = null;
  }
}
