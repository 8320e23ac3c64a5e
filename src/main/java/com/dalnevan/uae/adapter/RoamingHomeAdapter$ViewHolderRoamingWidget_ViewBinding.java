/*
 * Does the same lookup as the pass binding, but for the plan holder: the view_roaming view is cast
 * to UserPacksRoamingHomeView and stored in the holder's field, which unbind later sets to null.
 */
package com.dalnevan.uae.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.UserPacksRoamingHomeView;

import butterknife.internal.Utils;

public class RoamingHomeAdapter$ViewHolderRoamingWidget_ViewBinding implements Unbinder {
  private RoamingHomeAdapter.ViewHolderRoamingWidget target;

  @UiThread
  public RoamingHomeAdapter$ViewHolderRoamingWidget_ViewBinding(
      RoamingHomeAdapter.ViewHolderRoamingWidget target, View source) {
    this.target = target;

    target.roamingHomeView = Utils.findRequiredViewAsType(source, R.id.view_roaming, "field 'roamingHomeView'", UserPacksRoamingHomeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoamingHomeAdapter.ViewHolderRoamingWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means any later unbind call hits the check above and throws
    // rather than unbinding twice.
    this.target = null;

    target.roamingHomeView = null;
  }
}
