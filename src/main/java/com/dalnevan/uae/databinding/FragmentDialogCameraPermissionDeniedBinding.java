/*
 * Binds the cancel and open-settings buttons, both of type VirginButton, from the
 * fragment_dialog_camera_permission_denied layout under a LinearLayout root. inflate creates the
 * tree and calls bind, which looks up btn_cancel and then btn_open_settings beneath the root. The
 * binding is built only when both are present; otherwise a NullPointerException names the missing
 * id.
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

public final class FragmentDialogCameraPermissionDeniedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VirginButton btnCancel;

  @NonNull
  public final VirginButton btnOpenSettings;

  private FragmentDialogCameraPermissionDeniedBinding(@NonNull LinearLayout rootView,
      @NonNull VirginButton btnCancel, @NonNull VirginButton btnOpenSettings) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOpenSettings = btnOpenSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCameraPermissionDeniedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCameraPermissionDeniedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here returns the inflated layout, not parent. parent only lends layout
    // parameters, and the attach step below is explicit.
    View root = inflater.inflate(R.layout.fragment_dialog_camera_permission_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCameraPermissionDeniedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // The found view must be a VirginButton or a subclass of it; any other class under
      // btn_cancel fails with ClassCastException here.
      VirginButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_open_settings;
      VirginButton btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSettings == null) {
        break missingId;
      }

      return new FragmentDialogCameraPermissionDeniedBinding((LinearLayout) rootView, btnCancel,
          btnOpenSettings);
    }
    // For example, a layout without btn_open_settings gets here with id set to that resource, and
    // the message ends in "id/btn_open_settings".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
