/*
 * Inflates or binds the activity_belmetra tree and exposes its children as final fields. Both
 * inflate overloads hand the inflated root to bind, which checks the three children in field order
 * and throws with the resource name of the first absent ID.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Binding for activity_belmetra, holding a continue button, a profile details text view and a
 * scroll view. All three are required.
 */
public final class ActivityBelmetraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView profileDetails;

  @NonNull
  public final ScrollView scrollView;

  private ActivityBelmetraBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull TextView profileDetails,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.profileDetails = profileDetails;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBelmetraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBelmetraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding the root by hand keeps the returned view the layout's
    // root, which bind requires, while the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_belmetra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBelmetraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.profileDetails;
      TextView profileDetails = ViewBindings.findChildViewById(rootView, id);
      if (profileDetails == null) {
        break missingId;
      }

      // The field name scrollView does not match this layout ID, scrollView4, so a search of the
      // layout for the field name will not find it.
      id = R.ViewIds.scrollView4;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Example: with all three children present, the root is cast and wrapped. If profileDetails
      // is absent, id is left at R.ViewIds.profileDetails and the throw below names it.
      return new ActivityBelmetraBinding((ConstraintLayout) rootView, continueButton, profileDetails,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
