/*
 * Binds and releases the roaming pass holder's single view: the constructor finds the view with id
 * view_roaming inside the inflated row and stores it, cast to UserPacksRoamingPassHomeView, in the
 * holder's field, and unbind clears both the holder reference and that field.
 */
package com.dalnevan.uae.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.UserPacksRoamingPassHomeView;

import butterknife.internal.Utils;

public class RoamingHomeAdapter$ViewHolderRoamingPassWidget_ViewBinding implements Unbinder {
  private RoamingHomeAdapter.ViewHolderRoamingPassWidget target;

  @UiThread
  public RoamingHomeAdapter$ViewHolderRoamingPassWidget_ViewBinding(
      RoamingHomeAdapter.ViewHolderRoamingPassWidget target, View source) {
    this.target = target;

    target.roamingHomeView = Utils.findRequiredViewAsType(source, R.id.view_roaming, "field 'roamingHomeView'", UserPacksRoamingPassHomeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoamingHomeAdapter.ViewHolderRoamingPassWidget target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roamingHomeView = null;
  }
}
