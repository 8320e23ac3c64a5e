/*
 * Wraps the fragment_device_photo layout, a FrameLayout root with a single ImageView. Either
 * inflate overload creates the tree and passes it to bind, which requires the phoneImage child
 * before building the holder; without that child no binding is created and a NullPointerException
 * names the ID.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentDevicePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView phoneImage;

  private FragmentDevicePhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView phoneImage) {
    this.rootView = rootView;
    this.phoneImage = phoneImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false keeps the returned view as the FrameLayout
    // itself. Attaching is then done by addView only when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_device_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.phoneImage;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException.
      return new FragmentDevicePhotoBinding((FrameLayout) rootView, phoneImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
