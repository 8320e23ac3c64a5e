/*
 * Binds the activity_offline_warning layout, a LinearLayout root, to its go-to-settings and
 * turn-on-wifi buttons and to contentLayout, which is the root reused. bind looks up the two
 * buttons in order and throws with the missing one's resource name; inflate builds the tree and
 * passes its root to bind.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityOfflineWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button goToSettingsButton;

  @NonNull
  public final Button turnOnWifiButton;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * rootLayout and contentLayout receive the same LinearLayout from bind.
   */
  private ActivityOfflineWarningBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button goToSettingsButton, @NonNull Button turnOnWifiButton,
      @NonNull LinearLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.goToSettingsButton = goToSettingsButton;
    this.turnOnWifiButton = turnOnWifiButton;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityOfflineWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attachment to the addView step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_offline_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineWarningBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the last id tried names the missing view.
    int id;
    // Only the two button lookups can break here, so the thrown message names either
    // btn_go_to_settings or btn_turn_on_wifi.
    missingId: {
      id = R.ViewIds.btn_go_to_settings;
      Button goToSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_turn_on_wifi;
      Button turnOnWifiButton = ViewBindings.findChildViewById(rootView, id);
      if (turnOnWifiButton == null) {
        break missingId;
      }

      // Cast of the root after both buttons were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ActivityOfflineWarningBinding((LinearLayout) rootView, goToSettingsButton,
          turnOnWifiButton, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
