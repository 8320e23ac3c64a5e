/*
 * Binds the verification layout, a progress bar and a title label under a ConstraintLayout root,
 * and exposes them as typed fields. Both inflate overloads end in bind, which looks up the two
 * children in order before building the instance.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Typed handle onto fragment_belmetra_verification, with two required children. The root must be a
 * ConstraintLayout, or bind throws ClassCastException.
 */
public final class FragmentBelmetraVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleLabel;

  private FragmentBelmetraVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBelmetraVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelmetraVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout parameters. Attaching is left to the next
    // step, so the returned view is the layout root.
    View root = inflater.inflate(R.layout.fragment_belmetra_verification, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelmetraVerificationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Children are looked up in this order, so if both are absent the error names progressBar2.
      id = R.ViewIds.progressBar2;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewIds.titlLabele;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a missing child is reported ahead
      // of a wrong root type.
      return new FragmentBelmetraVerificationBinding((ConstraintLayout) rootView, progressBar,
          titleLabel);
    }
    // getResourceName gives the ID in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
