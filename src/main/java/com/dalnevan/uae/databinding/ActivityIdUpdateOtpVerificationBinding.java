/*
 * Gives the OTP-verification screen typed access to its destination label, OTP entry view, error
 * label, resend button, resend timer label, change-email button and toolbar. Both inflate
 * overloads end in bind, which looks up the seven views in a fixed order and constructs the
 * binding only when all are present. The private constructor only stores them, so every public
 * field is set once and is never null.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalnevan.uae.R;
import com.mukesh.OtpView;

/**
 * Binds the views of R.layout.activity_id_update_otp_verification; bind throws instead of building a binding with a null
 * field.
 */
public final class ActivityIdUpdateOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final TextView resendTimerText;

  @NonNull
  public final Button changeEmailButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after checking each argument, which keeps the NonNull annotations true.
   */
  private ActivityIdUpdateOtpVerificationBinding(@NonNull RelativeLayout rootView, @NonNull TextView destinationText, @NonNull OtpView otpView, @NonNull TextView errorText, @NonNull Button resendButton, @NonNull TextView resendTimerText, @NonNull Button changeEmailButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.destinationText = destinationText;
    this.otpView = otpView;
    this.errorText = errorText;
    this.resendButton = resendButton;
    this.resendTimerText = resendTimerText;
    this.changeEmailButton = changeEmailButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdUpdateOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached and the root's layout params from the layout file
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdUpdateOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the returned view is the layout root that bind expects,
    // not parent. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_id_update_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdUpdateOtpVerificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.ViewIds.destinationLabel;
      TextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.ViewIds.otpView;
      // findChildViewById is generic, so the result is cast to OtpView on assignment; a view of
      // another class under this id throws ClassCastException rather than breaking out.
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.ViewIds.errorLabel;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // A null here stops the search, so resendTimerLabel, changeEmailButton and toolbar are never
      // checked and only resendButton is named.
      id = R.ViewIds.resendButton;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.ViewIds.resendTimerLabel;
      TextView resendTimerText = ViewBindings.findChildViewById(rootView, id);
      if (resendTimerText == null) {
        break missingId;
      }

      id = R.ViewIds.changeEmailButton;
      Button changeEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailButton == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityIdUpdateOtpVerificationBinding((RelativeLayout) rootView, destinationText, otpView, errorText, resendButton, resendTimerText, changeEmailButton, toolbar);
    }
    // id still holds the first failed lookup, which is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
