/*
 * Wraps the activity_video_verification_failed_fraud layout, exposing only a Button and an
 * androidx Toolbar besides the root. The inflate overloads build the layout and hand its root to
 * bind. bind resolves both views by id and builds the binding, or throws a NullPointerException
 * naming the first id not found.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityVideoVerificationFailedFraudBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityVideoVerificationFailedFraudBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closeButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoVerificationFailedFraudBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoVerificationFailedFraudBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // the returned view stays the layout root. Attaching happens afterwards and requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_video_verification_failed_fraud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoVerificationFailedFraudBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The lookup is limited to rootView's descendants, so toolbar_actionbar, which the other
      // verification layouts also use, cannot pick up a view from another tree.
      id = R.id.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the layout's top element is not a RelativeLayout.
      return new ActivityVideoVerificationFailedFraudBinding((RelativeLayout) rootView, closeButton,
          toolbar);
    }
    // Reached only through a break, with id holding btn_close or toolbar_actionbar, whichever was
    // found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
