/*
 * Binds the notice layout shown before video verification, a LinearLayout root with required
 * cancel and continue buttons, to a typed object. The inflate methods build the tree and hand it
 * to bind. bind finds both buttons by id in that order and throws with the first missing id's
 * resource name.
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

public final class FragmentSignUpVideoVerificationStartNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final VirginButton cancelButton;

  @NonNull
  public final VirginButton continueButton;

  /**
   * Both button parameters share one type, so swapping them here or in bind's call compiles but
   * wires cancel to continue and vice versa.
   */
  private FragmentSignUpVideoVerificationStartNoticeBinding(@NonNull LinearLayout root,
      @NonNull VirginButton cancelButton, @NonNull VirginButton continueButton) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSignUpVideoVerificationStartNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationStartNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only provides layout parameters, and the
    // explicit addView does any attaching.
    View root = inflater.inflate(R.layout.fragment_sign_up_video_verification_start_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationStartNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same ids appear in other layouts, but bind searches only below this rootView, so it
      // cannot pick up views from another screen.
      id = R.id.btn_cancel;
      VirginButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      VirginButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Reached only when both buttons exist; the cast requires a LinearLayout at the layout's
      // top.
      return new FragmentSignUpVideoVerificationStartNoticeBinding((LinearLayout) rootView,
          cancelButton, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
