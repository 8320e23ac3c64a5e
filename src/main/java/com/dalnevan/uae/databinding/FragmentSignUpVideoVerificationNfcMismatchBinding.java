/*
 * Gives typed access to a layout with a LinearLayout root holding a scan-again Button and a
 * send-a-driver TextView. Both inflate overloads reach bind, the only place the two views are
 * found and checked before the binding is built.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentSignUpVideoVerificationNfcMismatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnScanAgain;

  /**
   * Typed as a TextView rather than a Button, so callers get only TextView methods from it.
   */
  @NonNull
  public final TextView btnSendADriver;

  private FragmentSignUpVideoVerificationNfcMismatchBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnScanAgain, @NonNull TextView btnSendADriver) {
    this.rootView = rootView;
    this.btnScanAgain = btnScanAgain;
    this.btnSendADriver = btnSendADriver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpVideoVerificationNfcMismatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationNfcMismatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, using parent only for LayoutParams; the manual addView keeps the
    // returned root as the inflated layout.
    View root = inflater.inflate(R.layout.fragment_sign_up_video_verification_nfc_mismatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationNfcMismatchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Lookups go btn_scan_again, then btn_send_a_driver. The first null breaks here with id naming
    // it, so the throw reports that view.
    missingId: {
      id = R.ViewIds.btn_scan_again;
      // The found view must be a Button; a view of another type under this id causes a
      // ClassCastException on assignment.
      Button btnScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAgain == null) {
        break missingId;
      }

      id = R.ViewIds.btn_send_a_driver;
      TextView btnSendADriver = ViewBindings.findChildViewById(rootView, id);
      if (btnSendADriver == null) {
        break missingId;
      }

      return new FragmentSignUpVideoVerificationNfcMismatchBinding((LinearLayout) rootView,
          btnScanAgain, btnSendADriver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
