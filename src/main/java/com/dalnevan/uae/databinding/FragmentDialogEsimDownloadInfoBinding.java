/*
 * Holds the two buttons of the fragment_dialog_esim_download_info layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and pass it to bind. bind resolves the
 * activate button and then the cancel button by id before building the instance. The stored
 * references are final, so each binding describes exactly one inflated tree.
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

public final class FragmentDialogEsimDownloadInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final Button cancelButton;

  private FragmentDialogEsimDownloadInfoBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button activateButton, @NonNull final Button cancelButton) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogEsimDownloadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogEsimDownloadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_dialog_esim_download_info, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent; a null parent with attachToParent
      // true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogEsimDownloadInfoBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.ViewIds.btn_activate;
      Button activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // If the layout's root is some other type, this cast to LinearLayout makes bind throw
      // ClassCastException instead of the missing-view error.
      return new FragmentDialogEsimDownloadInfoBinding((LinearLayout) rootView, activateButton,
          cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
