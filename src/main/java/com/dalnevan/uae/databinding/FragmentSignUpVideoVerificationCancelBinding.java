/*
 * Gives typed access to a layout with a LinearLayout root holding a no button and a yes button.
 * Both inflate overloads finish in bind, which looks up each button by id and either returns a
 * complete binding or throws, naming the missing one.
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

public final class FragmentSignUpVideoVerificationCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VirginButton btnNo;

  @NonNull
  public final VirginButton btnYes;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private FragmentSignUpVideoVerificationCancelBinding(@NonNull LinearLayout rootView,
      @NonNull VirginButton btnNo, @NonNull VirginButton btnYes) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpVideoVerificationCancelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationCancelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching LayoutParams while leaving
    // attachment to the next step.
    View root = inflater.inflate(R.layout.fragment_sign_up_video_verification_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationCancelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // btn_no is checked first, so if both buttons are absent the message names btn_no; btn_yes is
    // reported only when btn_no exists.
    missingId: {
      id = R.ViewIds.btn_no;
      VirginButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.ViewIds.btn_yes;
      VirginButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and fails with a ClassCastException otherwise.
      return new FragmentSignUpVideoVerificationCancelBinding((LinearLayout) rootView, btnNo,
          btnYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
