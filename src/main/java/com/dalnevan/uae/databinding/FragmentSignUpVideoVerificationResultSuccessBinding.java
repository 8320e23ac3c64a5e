/*
 * Binds the verification-success layout to a typed object. The root is a RelativeLayout containing
 * a body LinearLayout, a continue button and a Lottie animation view. The inflate methods build
 * the tree and pass it to bind, which resolves three ids in order and constructs the binding only
 * if all are present. The root is exposed both through getRoot and as the rootLayout field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentSignUpVideoVerificationResultSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final VirginButton continueButton;

  /**
   * Filled from the id animation_view_lock_local1; the field name does not match the id.
   */
  @NonNull
  public final LottieAnimationView lockAnimationView;

  /**
   * Same object as root: bind casts rootView itself for it, with no id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Each parameter has a distinct type except root and rootLayout, which always receive the same
   * view, so a reordering of the three child arguments would fail to compile.
   */
  private FragmentSignUpVideoVerificationResultSuccessBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout bodyLayout, @NonNull VirginButton continueButton,
      @NonNull LottieAnimationView lockAnimationView, @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.bodyLayout = bodyLayout;
    this.continueButton = continueButton;
    this.lockAnimationView = lockAnimationView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSignUpVideoVerificationResultSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationResultSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off in the inflater; attaching, when requested, happens through the
    // explicit addView, after the root has taken layout parameters from the parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_video_verification_result_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpVideoVerificationResultSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run animation, button, body in that order; the first miss ends the search, so only
      // that id is reported.
      id = R.id.animation_view_lock_local1;
      LottieAnimationView animationViewLockLocal1 = ViewBindings.findChildViewById(rootView, id);
      if (animationViewLockLocal1 == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      VirginButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.layout_body;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      // Needs no lookup because the root is rootView itself; a non-RelativeLayout top element
      // throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new FragmentSignUpVideoVerificationResultSuccessBinding((RelativeLayout) rootView,
          bodyLayout, continueButton, animationViewLockLocal1, rootLayout);
    }
    // Example: if the animation and button are found but layout_body is missing, id still holds
    // R.id.layout_body, and the message ends with a name of the form package:id/layout_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
