/*
 * Binds the bottom_sheet_qr_code layout, whose RelativeLayout root holds a button and an image
 * view. inflate creates the views and calls bind, which looks both children up by id and builds
 * the holder, or throws a NullPointerException naming the first one absent.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class BottomSheetQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view again, taken from the same cast as rootView.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Button btnCheckStatus;

  @NonNull
  public final ImageView imgQrCode;

  private BottomSheetQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull Button btnCheckStatus,
      @NonNull ImageView imgQrCode) {
    this.rootView = rootView;
    this.container = container;
    this.btnCheckStatus = btnCheckStatus;
    this.imgQrCode = imgQrCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that attaching stays in the addView call below. parent still
    // supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetQrCodeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so that a missing one can be reported.
    int id;
    // Lookups run in field order, so when both children are missing, the error names
    // checkStatusButton.
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      // The view with this id is exposed as btnCheckStatus.
      id = R.ViewIds.checkStatusButton;
      Button btnCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckStatus == null) {
        break missingId;
      }

      id = R.ViewIds.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      return new BottomSheetQrCodeBinding((RelativeLayout) rootView, container, btnCheckStatus,
          imgQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
