/*
 * Gives typed access to a layout with a LinearLayout root holding one required send-a-driver
 * button. inflate builds the tree and hands it to bind, which finds the button and throws a
 * NullPointerException naming R.ViewIds.btn_send_a_driver if it is absent.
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

public final class FragmentSignUpVideoVerificationNfcNotSupportedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VirginButton btnSendADriver;

  /**
   * Private, so the single button field is only ever set from a successful bind.
   */
  private FragmentSignUpVideoVerificationNfcNotSupportedBinding(@NonNull LinearLayout rootView,
      @NonNull VirginButton btnSendADriver) {
    this.rootView = rootView;
    this.btnSendADriver = btnSendADriver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpVideoVerificationNfcNotSupportedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationNfcNotSupportedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_video_verification_nfc_not_supported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationNfcNotSupportedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Only one lookup can fail, so a break here always leaves id as R.ViewIds.btn_send_a_driver
    // for the message.
    missingId: {
      id = R.ViewIds.btn_send_a_driver;
      VirginButton btnSendADriver = ViewBindings.findChildViewById(rootView, id);
      if (btnSendADriver == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new FragmentSignUpVideoVerificationNfcNotSupportedBinding((LinearLayout) rootView,
          btnSendADriver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
