/*
 * Connects a UserPacksStarterHomeView to the three pack views in its layout by id and releases
 * them again. The constructor fills the target's fields from the source view; unbind clears them
 * and may run only once.
 */
package com.dalnevan.uae.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import binding.ButterKnifeUtils;

public class UserPacksStarterHomeView_ViewBinding implements Unbinder {
  private UserPacksStarterHomeView target;

  @UiThread
  public UserPacksStarterHomeView_ViewBinding(UserPacksStarterHomeView target, View source) {
    this.target = target;

    // Each lookup passes the expected type and a description string naming the field it fills.
    target.dataPackView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.view_pack_data, "field 'dataPackView'", UserPackDetailsStarterView.class);
    target.localPackView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.view_pack_local, "field 'localPackView'", UserPackDetailsStarterView.class);
    target.internationalPackView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.view_pack_international, "field 'internationalPackView'", UserPackDetailsStarterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPacksStarterHomeView target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataPackView = null;
    target.localPackView = null;
    target.internationalPackView = null;
  }
}
