/*
 * Stores the tab layout and view pager from the inflated view on a HomeUsageDetailsFragment and
 * clears them on unbind, without attaching any listeners. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.dalnevan.uae.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.dalnevan.uae.R;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

public class HomeUsageDetailsFragment_ViewBinding implements Unbinder {
  private HomeUsageDetailsFragment target;

  @UiThread
  public HomeUsageDetailsFragment_ViewBinding(HomeUsageDetailsFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a missing view fails at bind time rather than when setupViews
    // first uses the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.ViewIds.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.ViewIds.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeUsageDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
