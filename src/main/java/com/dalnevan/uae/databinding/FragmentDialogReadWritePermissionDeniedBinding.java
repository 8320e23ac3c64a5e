/*
 * Wraps the read/write-permission-denied dialog layout in an object holding its LinearLayout root
 * and two buttons, cancel and open-settings. The one-argument inflate works without a parent,
 * while the three-argument one may attach the root to parent; both pass the root to bind, which
 * fills both fields or throws NullPointerException naming the missing id.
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

public final class FragmentDialogReadWritePermissionDeniedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOpenSettings;

  /**
   * Called only by bind, once both buttons are found.
   */
  private FragmentDialogReadWritePermissionDeniedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOpenSettings) {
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
  public static FragmentDialogReadWritePermissionDeniedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogReadWritePermissionDeniedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_read_write_permission_denied, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogReadWritePermissionDeniedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.btn_cancel;
      // The view found must be a Button or a subclass; otherwise the assignment throws
      // ClassCastException instead of taking the missing-id path.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_open_settings;
      Button btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSettings == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new FragmentDialogReadWritePermissionDeniedBinding((LinearLayout) rootView, btnCancel,
          btnOpenSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
