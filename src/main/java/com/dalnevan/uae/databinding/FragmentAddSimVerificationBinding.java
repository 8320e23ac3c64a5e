/*
 * Wraps the fragment_add_sim_verification layout so callers reach its two buttons and two linear
 * layouts through typed final fields instead of repeated lookups. Either inflate overload inflates
 * the layout and hands the new root to bind, which finds each required child and builds the
 * binding through the private constructor. bind can also be called directly on a view that is
 * already inflated. A missing child ends bind with a NullPointerException naming that view's
 * resource, so a binding is never built with a null field.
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

public final class FragmentAddSimVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, cast to LinearLayout in bind rather than looked up as a child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final VirginButton gotItButton;

  @NonNull
  public final VirginButton scanButton;

  @NonNull
  public final LinearLayout underReviewLayout;

  @NonNull
  public final LinearLayout verificationLayout;

  private FragmentAddSimVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull VirginButton gotItButton,
      @NonNull VirginButton scanButton, @NonNull LinearLayout underReviewLayout,
      @NonNull LinearLayout verificationLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.gotItButton = gotItButton;
    this.scanButton = scanButton;
    this.underReviewLayout = underReviewLayout;
    this.verificationLayout = verificationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSimVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSimVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout parameters from
    // the parent while still returning the layout's own root, which bind needs. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_add_sim_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSimVerificationBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first view that could not be found.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id on the view that
    // failed. For example, if scanButton is absent, id is ViewIds.scanButton and the message names
    // that resource.
    missingId: {
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.gotItButton;
      // findChildViewById searches below rootView, not rootView itself. The result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException here.
      VirginButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = ViewIds.scanButton;
      VirginButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = ViewIds.underReviewLayout;
      LinearLayout underReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (underReviewLayout == null) {
        break missingId;
      }

      id = ViewIds.verificationLayout;
      LinearLayout verificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationLayout == null) {
        break missingId;
      }

      return new FragmentAddSimVerificationBinding((LinearLayout) rootView, rootLayout,
          gotItButton, scanButton, underReviewLayout, verificationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
