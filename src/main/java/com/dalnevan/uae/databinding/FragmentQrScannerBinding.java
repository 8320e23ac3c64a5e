/*
 * Binds the QR scanner layout, rooted in a ConstraintLayout, to its back button, barcode scanner
 * view, manual entry button and flashlight switch. Either inflate overload produces the root and
 * passes it to bind. bind checks the four children in order and throws a NullPointerException
 * naming the first absent ID.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.dalnevan.uae.R;

public final class FragmentQrScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CompoundBarcodeView barcodeScanner;

  @NonNull
  public final Button enterManualButton;

  @NonNull
  public final ImageView flashLightSwitch;

  private FragmentQrScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull CompoundBarcodeView barcodeScanner,
      @NonNull Button enterManualButton, @NonNull ImageView flashLightSwitch) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.barcodeScanner = barcodeScanner;
    this.enterManualButton = enterManualButton;
    this.flashLightSwitch = flashLightSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflate so the returned view is the layout root that bind casts.
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrScannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.ViewIds.barcodeScanner;
      CompoundBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      // The ID name enterManuallButton is spelled differently from the field it fills, so both
      // must be kept as they are for the lookup to match the layout.
      id = R.ViewIds.enterManuallButton;
      Button enterManualButton = ViewBindings.findChildViewById(rootView, id);
      if (enterManualButton == null) {
        break missingId;
      }

      id = R.ViewIds.flashLightSwitch;
      ImageView flashLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flashLightSwitch == null) {
        break missingId;
      }

      // Only here is the root cast; a root of another type throws ClassCastException instead of
      // reaching the missing-ID error.
      return new FragmentQrScannerBinding((ConstraintLayout) rootView, backButton, barcodeScanner,
          enterManualButton, flashLightSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
