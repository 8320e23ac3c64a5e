/*
 * Holds typed, non-null references to the three views of the fingerprint-scanning login layout, an
 * image and two text labels, under a LinearLayout root. Callers either inflate the layout through
 * one of the inflate overloads or pass an existing view tree to bind. Both routes end in bind,
 * which looks up each child by id and then either builds the holder through the private
 * constructor or throws, naming the first id it could not find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class DialogFingerprintScanningLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fingerScanningImage;

  @NonNull
  public final TextView fingerScanningMessage;

  @NonNull
  public final TextView titleLabel;

  private DialogFingerprintScanningLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fingerScanningImage, @NonNull TextView fingerScanningMessage,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.fingerScanningImage = fingerScanningImage;
    this.fingerScanningMessage = fingerScanningMessage;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerprintScanningLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerprintScanningLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout parameters for the
    // root while still returning the inflated view rather than the parent. When attachToParent is
    // true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_fingerprint_scanning_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintScanningLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the value of the lookup that failed.
    missingId: {
      id = R.ViewIds.img_finger_scanning;
      ImageView fingerScanningImage = ViewBindings.findChildViewById(rootView, id);
      if (fingerScanningImage == null) {
        break missingId;
      }

      id = R.ViewIds.message_finger_scanning;
      TextView fingerScanningMessage = ViewBindings.findChildViewById(rootView, id);
      if (fingerScanningMessage == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout, or a ClassCastException is thrown
      // here.
      return new DialogFingerprintScanningLoginBinding((LinearLayout) rootView, fingerScanningImage,
          fingerScanningMessage, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
