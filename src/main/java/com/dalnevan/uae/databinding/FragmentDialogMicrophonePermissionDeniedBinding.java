/*
 * Binds the fragment_dialog_microphone_permission_denied layout, a LinearLayout with a cancel and
 * an open-settings VirginButton. It uses the same ids, btn_cancel and btn_open_settings, and the
 * same lookup order as the location-permission dialog binding. inflate creates the tree and defers
 * to bind, which returns an instance only if both buttons are found.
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

/**
 * Instances are built only through bind, as the constructor is private.
 */
public final class FragmentDialogMicrophonePermissionDeniedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VirginButton cancelButton;

  @NonNull
  public final VirginButton openSettingsButton;

  private FragmentDialogMicrophonePermissionDeniedBinding(@NonNull final LinearLayout rootView,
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
  public static FragmentDialogMicrophonePermissionDeniedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have nothing to resolve against until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMicrophonePermissionDeniedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_dialog_microphone_permission_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMicrophonePermissionDeniedBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.ViewIds.btn_cancel;
      // Looked up first, so if both buttons are absent the exception names btn_cancel.
      VirginButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_open_settings;
      VirginButton openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after both
      // lookups have succeeded.
      return new FragmentDialogMicrophonePermissionDeniedBinding((LinearLayout) rootView,
          cancelButton, openSettingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
