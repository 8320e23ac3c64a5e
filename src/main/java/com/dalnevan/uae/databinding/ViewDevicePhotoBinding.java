/*
 * Binds the device photo layout: a FrameLayout root holding an image view and a progress bar.
 * inflate creates the layout, attaches it only when asked, and passes it to bind. bind finds both
 * children and throws, naming the first id that is missing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewDevicePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by the phoneImage id, not one named after the field, so a missing image is reported
   * as phoneImage.
   */
  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ProgressBar progress;

  private ViewDevicePhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPhone,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.imgPhone = imgPhone;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDevicePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDevicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_device_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDevicePhotoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id tracks the current lookup, so the throw names whichever of phoneImage or progress was
    // absent first.
    missingId: {
      id = R.ViewIds.phoneImage;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.ViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a FrameLayout.
      return new ViewDevicePhotoBinding((FrameLayout) rootView, imgPhone, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
