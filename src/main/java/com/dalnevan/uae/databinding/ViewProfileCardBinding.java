/*
 * Holds references to the views of the view_profile_card layout, which has a FrameLayout, three
 * TextViews and a logout Button under a ConstraintLayout root. inflate builds the tree and calls
 * bind. bind resolves each child by ID, throws on the first one missing, and otherwise wraps them
 * in a holder with final fields.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewProfileCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ecoDonationIndicatorLayout;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView joinDateLabel;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final TextView nameLabel;

  /**
   * Reached only from bind, after all five child lookups have succeeded.
   */
  private ViewProfileCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ecoDonationIndicatorLayout, @NonNull TextView emailLabel,
      @NonNull TextView joinDateLabel, @NonNull Button logoutButton, @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.ecoDonationIndicatorLayout = ecoDonationIndicatorLayout;
    this.emailLabel = emailLabel;
    this.joinDateLabel = joinDateLabel;
    this.logoutButton = logoutButton;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but it is attached only by the addView
    // below, and only when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileCardBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried so that, after a break, the error can name the missing view.
    int id;
    // A null from any lookup leaves this block early, which skips the constructor call and goes to
    // the throw.
    missingId: {
      id = R.ViewIds.ecoDonationIndicatorLayout;
      FrameLayout ecoDonationIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (ecoDonationIndicatorLayout == null) {
        break missingId;
      }

      id = R.ViewIds.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.ViewIds.joinDateLabel;
      TextView joinDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (joinDateLabel == null) {
        break missingId;
      }

      id = R.ViewIds.logoutButton;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.ViewIds.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewProfileCardBinding((ConstraintLayout) rootView, ecoDonationIndicatorLayout,
          emailLabel, joinDateLabel, logoutButton, nameLabel);
    }
    // For example, if logoutButton is absent, the four earlier lookups succeed, id holds
    // R.ViewIds.logoutButton, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
