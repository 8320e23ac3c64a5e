/*
 * Binds the fragment_add_sim_verification_mismatch layout, whose only required child is the
 * update-ID button. The root LinearLayout is exposed twice, as getRoot and as rootLayout.
 * Inflating goes through bind, which throws a NullPointerException naming the resource when the
 * button is missing.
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
import com.dalnevan.uae.R.ViewIds;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentAddSimVerificationMismatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final VirginButton updateIdButton;

  private FragmentAddSimVerificationMismatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull VirginButton updateIdButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.updateIdButton = updateIdButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSimVerificationMismatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSimVerificationMismatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_sim_verification_mismatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSimVerificationMismatchBinding bind(@NonNull View rootView) {
    // The root view itself becomes rootLayout. A root that is not a LinearLayout throws
    // ClassCastException here, before any lookup.
    LinearLayout rootLayout = (LinearLayout) rootView;

    VirginButton updateIdButton = ViewBindings.findChildViewById(rootView, ViewIds.updateIDButton);
    // With a single required view no labelled block is needed, so the id is passed straight to
    // getResourceName for the error message.
    if (updateIdButton == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.updateIDButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentAddSimVerificationMismatchBinding((LinearLayout) rootView, rootLayout,
        updateIdButton);
  }
}
