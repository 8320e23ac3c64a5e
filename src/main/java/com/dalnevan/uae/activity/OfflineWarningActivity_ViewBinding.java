/*
 * Connects OfflineWarningActivity to its layout. It finds the Wi-Fi button, stores it in the
 * activity field and routes its clicks to onTurnOnWifiClicked, and it routes clicks on the
 * settings button to onGoToSettingsClicked. Both views are kept so that unbind can detach their
 * listeners and drop the target.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OfflineWarningActivity_ViewBinding implements Unbinder {
  private OfflineWarningActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity's own field is cleared
   * separately.
   */
  private View turnOnWifiView;

  private View goToSettingsView;

  @UiThread
  public OfflineWarningActivity_ViewBinding(final OfflineWarningActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports everything
    // that needed this view.
    view = Utils.findRequiredView(source, R.ViewIds.btn_turn_on_wifi, "field 'turnOnWifiButton' and method 'onTurnOnWifiClicked'");
    target.turnOnWifiButton = Utils.castView(view, R.ViewIds.btn_turn_on_wifi, "field 'turnOnWifiButton'", Button.class);
    turnOnWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTurnOnWifiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.btn_go_to_settings, "method 'onGoToSettingsClicked'");
    goToSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoToSettingsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineWarningActivity target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.turnOnWifiButton = null;

    turnOnWifiView.setOnClickListener(null);
    turnOnWifiView = null;
    goToSettingsView.setOnClickListener(null);
    goToSettingsView = null;
  }
}
