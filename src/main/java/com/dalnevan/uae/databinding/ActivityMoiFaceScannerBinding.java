/*
 * Binds the activity_moi_face_scanner layout, a ConstraintLayout root with an MFLView held as
 * faceView and a ProgressBar. inflate builds the layout and calls bind, which requires both
 * children and throws a NullPointerException naming whichever id is missing first.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvabex.mfl.face.MFLView;
import com.dalnevan.uae.R;

public final class ActivityMoiFaceScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id mflView; the field name does not match the id.
   */
  @NonNull
  public final MFLView faceView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityMoiFaceScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MFLView faceView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.faceView = faceView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoiFaceScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoiFaceScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate yields the layout root. The later
    // addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_moi_face_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoiFaceScannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // mflView is checked before progressBar, so when both are missing the message names mflView.
    missingId: {
      id = R.id.mflView;
      MFLView faceView = ViewBindings.findChildViewById(rootView, id);
      if (faceView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityMoiFaceScannerBinding((ConstraintLayout) rootView, faceView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
