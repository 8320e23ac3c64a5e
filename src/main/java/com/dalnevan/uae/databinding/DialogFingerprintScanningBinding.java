/*
 * Binds the dialog_fingerprint_scanning layout, exposing the scanning image and the message text
 * under a LinearLayout root. inflate creates the view tree and delegates to bind, which resolves
 * img_finger_scanning and then message_finger_scanning, and throws naming whichever is missing
 * first. The field names differ from the resource IDs, so a search by ID must use
 * img_finger_scanning and message_finger_scanning.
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

public final class DialogFingerprintScanningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fingerScanningImage;

  @NonNull
  public final TextView fingerScanningMessage;

  private DialogFingerprintScanningBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fingerScanningImage, @NonNull TextView fingerScanningMessage) {
    this.rootView = rootView;
    this.fingerScanningImage = fingerScanningImage;
    this.fingerScanningMessage = fingerScanningMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerprintScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerprintScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fingerprint_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintScanningBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it still names the view that came
    // back null; with only the message missing, the error names message_finger_scanning.
    missingId: {
      id = R.id.img_finger_scanning;
      ImageView fingerScanningImage = ViewBindings.findChildViewById(rootView, id);
      if (fingerScanningImage == null) {
        break missingId;
      }

      id = R.id.message_finger_scanning;
      TextView fingerScanningMessage = ViewBindings.findChildViewById(rootView, id);
      if (fingerScanningMessage == null) {
        break missingId;
      }

      // The cast happens only after both children are found, so a root of the wrong type throws
      // ClassCastException, not the missing-view message.
      return new DialogFingerprintScanningBinding((LinearLayout) rootView, fingerScanningImage,
          fingerScanningMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
