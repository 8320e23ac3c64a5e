/*
 * Binds the fragmnet_pause_plan_instead layout, whose root is a ConstraintLayout, to typed fields.
 * These are two buttons for pausing the plan or closing the account, a description and a second
 * text label, an image and an overlay container. inflate always delegates to bind. bind either
 * returns a binding with every field resolved or throws a NullPointerException naming the first
 * view id it could not find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmnetPausePlanInsteadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeAccountButton;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final Button pausePlanButton;

  @NonNull
  public final TextView textView50;

  /**
   * The constructor is private, so only bind creates instances, after each lookup has returned a
   * view.
   */
  private FragmnetPausePlanInsteadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeAccountButton, @NonNull TextView descLabel,
      @NonNull ImageView imageView37, @NonNull FrameLayout overlayContainer,
      @NonNull Button pausePlanButton, @NonNull TextView textView50) {
    this.rootView = rootView;
    this.closeAccountButton = closeAccountButton;
    this.descLabel = descLabel;
    this.imageView37 = imageView37;
    this.overlayContainer = overlayContainer;
    this.pausePlanButton = pausePlanButton;
    this.textView50 = textView50;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetPausePlanInsteadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetPausePlanInsteadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below so that bind gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragmnet_pause_plan_instead, parent, false);
    // If attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetPausePlanInsteadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id set to that view's id. The six lookups run
    // in field order, so a layout missing both descLabel and pausePlanButton is reported as
    // descLabel.
    missingId: {
      id = R.ViewIds.closeAccountButton;
      // The result is cast to Button on assignment, so a different view class under this id throws
      // ClassCastException instead.
      Button closeAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountButton == null) {
        break missingId;
      }

      id = R.ViewIds.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.ViewIds.imageView37;
      ImageView imageView37 = ViewBindings.findChildViewById(rootView, id);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.ViewIds.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.ViewIds.pausePlanButton;
      Button pausePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (pausePlanButton == null) {
        break missingId;
      }

      id = R.ViewIds.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new FragmnetPausePlanInsteadBinding((ConstraintLayout) rootView, closeAccountButton,
          descLabel, imageView37, overlayContainer, pausePlanButton, textView50);
    }
    // Builds the error text from the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
