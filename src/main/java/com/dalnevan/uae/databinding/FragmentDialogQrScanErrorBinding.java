/*
 * Wraps the QR-scan error dialog layout, rooted at a LinearLayout, in an object exposing its two
 * buttons. inflate builds the tree from R.layout.fragment_dialog_qr_scan_error and passes the root
 * to bind, which looks up btn_enter_manually and then btn_scan_again and throws if either is
 * absent.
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

public final class FragmentDialogQrScanErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VirginButton btnEnterManually;

  @NonNull
  public final VirginButton btnScanAgain;

  /**
   * Private, so the only instances are the complete ones that bind builds.
   */
  private FragmentDialogQrScanErrorBinding(@NonNull LinearLayout rootView,
      @NonNull VirginButton btnEnterManually, @NonNull VirginButton btnScanAgain) {
    this.rootView = rootView;
    this.btnEnterManually = btnEnterManually;
    this.btnScanAgain = btnScanAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogQrScanErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogQrScanErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than parent, and bind
    // needs that root as its argument.
    View root = inflater.inflate(R.layout.fragment_dialog_qr_scan_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogQrScanErrorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Because id is set before each search, a missing btn_enter_manually ends the block at once
    // and is the id reported, even if btn_scan_again is also missing.
    missingId: {
      id = R.ViewIds.btn_enter_manually;
      VirginButton btnEnterManually = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterManually == null) {
        break missingId;
      }

      id = R.ViewIds.btn_scan_again;
      VirginButton btnScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAgain == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new FragmentDialogQrScanErrorBinding((LinearLayout) rootView, btnEnterManually,
          btnScanAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
