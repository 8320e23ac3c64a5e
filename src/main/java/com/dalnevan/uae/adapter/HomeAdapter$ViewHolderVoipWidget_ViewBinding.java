/*
 * Binds the VoIP widget holder by assigning its single voipView field from the item view and
 * nulling it in unbind. No listeners are set, and a second unbind throws IllegalStateException
 * because target is cleared the first time.
 */
package com.dalnevan.uae.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VoipView;

import binding.ButterKnifeUtils;

public class HomeAdapter$ViewHolderVoipWidget_ViewBinding implements Unbinder {
  private HomeAdapter.ViewHolderVoipWidget target;

  @UiThread
  public HomeAdapter$ViewHolderVoipWidget_ViewBinding(HomeAdapter.ViewHolderVoipWidget target, View source) {
    this.target = target;

    target.voipView = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.view_voip, "field 'voipView'", VoipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ViewHolderVoipWidget target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.voipView = null;
  }
}
