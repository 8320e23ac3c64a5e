/*
 * Binds the view_sign_in_step_2 layout, holding its LinearLayout root and five required children,
 * among them a VirginPasswordEditText, in final fields. inflate optionally attaches to a parent
 * and then delegates to bind. bind resolves each id in declaration order and either returns a
 * complete binding or throws a NullPointerException naming the first absent view.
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
import com.dalnevan.uae.view.VirginPasswordEditText;

public final class ViewSignInStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnForgottenPassword;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final VirginPasswordEditText editPassword;

  @NonNull
  public final TextView labelEmail;

  private ViewSignInStep2Binding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnForgottenPassword, @NonNull Button btnSignIn,
      @NonNull VirginPasswordEditText editPassword, @NonNull TextView labelEmail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnForgottenPassword = btnForgottenPassword;
    this.btnSignIn = btnSignIn;
    this.editPassword = editPassword;
    this.labelEmail = labelEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignInStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false and attachment is done by hand afterwards, so bind always
    // receives the inflated layout's own root rather than the parent. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_sign_in_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignInStep2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.ViewIds.btn_forgotten_password;
      Button btnForgottenPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgottenPassword == null) {
        break missingId;
      }

      id = R.ViewIds.btn_sign_in;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.ViewIds.edit_password;
      // The view found under this id must be a VirginPasswordEditText, because the generic lookup
      // is cast to the declared type on assignment.
      VirginPasswordEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.ViewIds.label_email;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      return new ViewSignInStep2Binding((LinearLayout) rootView, btnBack, btnForgottenPassword,
          btnSignIn, editPassword, labelEmail);
    }
    // Only the failure path reaches here, and id still names the lookup that returned null. For
    // example, it is btn_sign_in's if the first two children were found and the sign-in button was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
