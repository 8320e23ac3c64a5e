/*
 * Binds the primary forgotten-password layout, rooted in a FrameLayout, to its fragment container,
 * status bar spacer and toolbar. Either inflate overload yields the layout root and passes it to
 * bind. bind checks the three IDs in order and builds the binding through the private constructor
 * only when all are found; otherwise it throws a NullPointerException naming the first missing
 * one.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.StatusBarSpacer;

public final class ActivityForgetPasswordPrimaryBinding implements ViewBinding {
  /**
   * Holds the root after the cast in bind; passing a view that is not a FrameLayout fails there
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final StatusBarSpacer statusSpacer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityForgetPasswordPrimaryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull StatusBarSpacer statusSpacer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.statusSpacer = statusSpacer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it while still
    // returning the layout root.
    View root = inflater.inflate(R.layout.activity_forget_password_primary, parent, false);
    // Needs a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordPrimaryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so on a break id names the view that was missing. For example,
    // if status_spacer is absent, the message uses its resource name and the toolbar is never
    // searched for.
    missingId: {
      id = R.ViewIds.container_fragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.ViewIds.status_spacer;
      StatusBarSpacer statusSpacer = ViewBindings.findChildViewById(rootView, id);
      if (statusSpacer == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityForgetPasswordPrimaryBinding((FrameLayout) rootView, fragmentContainer,
          statusSpacer, toolbar);
    }
    // Only runs after a break, turning the stored ID into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
