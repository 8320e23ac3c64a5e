/*
 * Binds the activation landing layout, whose root is a NestedScrollView, to a continue button and
 * an image. The inflate overloads build the view tree and pass it to bind. bind finds both views
 * and fails with a NullPointerException naming the first one it cannot find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentSignUpActivationLandingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final VirginButton continueButton;

  /**
   * Bound from the view whose id is imageView6; the field drops the number.
   */
  @NonNull
  public final ImageView imageView;

  private FragmentSignUpActivationLandingBinding(@NonNull NestedScrollView rootView,
      @NonNull VirginButton continueButton, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpActivationLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpActivationLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_activation_landing, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpActivationLandingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // continueButton is checked first, so if both views are absent only its id is reported.
      id = R.ViewIds.continueButton;
      VirginButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.imageView6;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentSignUpActivationLandingBinding((NestedScrollView) rootView, continueButton,
          imageView);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
