/*
 * Assigns the usage screen's toolbar, tab layout and pager, found by id in source, to the
 * activity's fields, and nulls them on unbind.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.dalnevan.uae.R;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

public class UsageDetailsActivity_ViewBinding implements Unbinder {
  private UsageDetailsActivity target;

  @UiThread
  public UsageDetailsActivity_ViewBinding(UsageDetailsActivity target, View source) {
    this.target = target;

    // Throws when source lacks the view or the view is of the wrong class, so all three views are
    // required.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsageDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
