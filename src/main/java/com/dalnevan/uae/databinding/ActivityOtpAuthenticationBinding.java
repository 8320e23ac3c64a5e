/*
 * Binds the activity_otp_authentication layout. The inflate methods build the views and pass the
 * root to bind. bind finds five widget children and one included toolbar view by id, in a fixed
 * order, and wraps the toolbar in its own ToolbarRedBinding. It returns a binding whose root is a
 * LinearLayout. The first child that cannot be found stops the lookups and raises a
 * NullPointerException naming its id, so no partly filled binding is ever returned.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mukesh.OtpView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class ActivityOtpAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invalidOTPLabel;

  @NonNull
  public final TextView otpDestinationLabel;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final VirginButton resendOTPButton;

  @NonNull
  public final TextView resendOTPRemainingTimeLabel;

  /**
   * A nested binding rather than a view: the included toolbar's children are reached through this
   * object instead of through fields of this class.
   */
  @NonNull
  public final ToolbarRedBinding toolbarActionbar;

  /**
   * Private; bind is the only caller, and every argument it passes has already passed a null
   * check.
   */
  private ActivityOtpAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invalidOTPLabel, @NonNull TextView otpDestinationLabel,
      @NonNull OtpView otpView, @NonNull VirginButton resendOTPButton,
      @NonNull TextView resendOTPRemainingTimeLabel, @NonNull ToolbarRedBinding toolbarActionbar) {
    this.rootView = rootView;
    this.invalidOTPLabel = invalidOTPLabel;
    this.otpDestinationLabel = otpDestinationLabel;
    this.otpView = otpView;
    this.resendOTPButton = resendOTPButton;
    this.resendOTPRemainingTimeLabel = resendOTPRemainingTimeLabel;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The root is added by hand below only when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_otp_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpAuthenticationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Each step stores its id in id before searching, so after a break id holds exactly the one
    // that failed. For example, if otpView is absent, both labels were already found, id is
    // R.id.otpView, and the later lookups never run.
    missingId: {
      id = R.id.invalidOTPLabel;
      TextView invalidOTPLabel = ViewBindings.findChildViewById(rootView, id);
      if (invalidOTPLabel == null) {
        break missingId;
      }

      id = R.id.otpDestinationLabel;
      TextView otpDestinationLabel = ViewBindings.findChildViewById(rootView, id);
      if (otpDestinationLabel == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.resendOTPButton;
      VirginButton resendOTPButton = ViewBindings.findChildViewById(rootView, id);
      if (resendOTPButton == null) {
        break missingId;
      }

      id = R.id.resendOTPRemainingTimeLabel;
      TextView resendOTPRemainingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (resendOTPRemainingTimeLabel == null) {
        break missingId;
      }

      // The XML id is toolbar_actionbar while the field is toolbarActionbar. The view is fetched
      // as a plain View because it is only handed to ToolbarRedBinding.bind below.
      id = R.id.toolbar_actionbar;
      View toolbar_actionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_actionbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarRedBinding.bind never receives null here.
      // Any checks on the toolbar's own children happen inside that call.
      ToolbarRedBinding binding_toolbarActionbar = ToolbarRedBinding.bind(toolbar_actionbar);

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityOtpAuthenticationBinding((LinearLayout) rootView, invalidOTPLabel,
          otpDestinationLabel, otpView, resendOTPButton, resendOTPRemainingTimeLabel,
          binding_toolbarActionbar);
    }
    // getResourceName gives the full package:id/name form. For example, a missing resendOTPButton
    // is reported with ":id/resendOTPButton" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
