/*
 * Binds the three views of fragment_otp_verification, beneath a RelativeLayout root: two buttons
 * and an EditText for the code. inflate creates the layout and calls bind. bind requires each of
 * the three IDs to resolve, in order, and throws a NullPointerException naming the first one that
 * does not.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button resendSmsButton;

  /**
   * A plain EditText, so any input limits or filtering must come from the layout or from the code
   * that uses this field.
   */
  @NonNull
  public final EditText otpCodeEditText;

  private FragmentOtpVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmButton, @NonNull Button resendSmsButton,
      @NonNull EditText otpCodeEditText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.resendSmsButton = resendSmsButton;
    this.otpCodeEditText = otpCodeEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and attaching is done only by the addView below when
    // attachToParent is true. A null parent with true throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath the given root. If btn_confirm and edit_otp_code are both absent, btn_confirm
   * is checked first and is the one reported.
   */
  @NonNull
  public static FragmentOtpVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_resend_sms;
      Button resendSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsButton == null) {
        break missingId;
      }

      id = R.ViewIds.edit_otp_code;
      EditText otpCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpCodeEditText == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views. The root is cast to RelativeLayout
      // here.
      return new FragmentOtpVerificationBinding((RelativeLayout) rootView, confirmButton,
          resendSmsButton, otpCodeEditText);
    }
    // id still holds the failing lookup's ID, which is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
