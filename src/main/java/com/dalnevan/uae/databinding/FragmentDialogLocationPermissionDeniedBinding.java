/*
 * Binds the fragment_dialog_location_permission_denied layout: a LinearLayout root with a cancel
 * and an open-settings VirginButton. Both inflate overloads funnel into bind, which resolves
 * btn_cancel before btn_open_settings, so when both are missing the error names btn_cancel. The
 * binding keeps final references only, with no listeners or state of its own.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogLocationPermissionDeniedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VirginButton cancelButton;

  @NonNull
  public final VirginButton openSettingsButton;

  private FragmentDialogLocationPermissionDeniedBinding(@NonNull final LinearLayout rootView,
      @NonNull final VirginButton cancelButton,
      @NonNull final VirginButton openSettingsButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.openSettingsButton = openSettingsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLocationPermissionDeniedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root is neither attached nor
    // given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLocationPermissionDeniedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_dialog_location_permission_denied, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLocationPermissionDeniedBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.ViewIds.btn_cancel;
      VirginButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_open_settings;
      VirginButton openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      return new FragmentDialogLocationPermissionDeniedBinding((LinearLayout) rootView,
          cancelButton, openSettingsButton);
    }
    // getResourceName turns the numeric id into its package-qualified resource name so the message
    // is readable, for example naming btn_open_settings when only the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
