/*
 * Holds typed references to the root and seven child views of the eligibility-check error layout.
 * inflate builds the view tree, attaches it if asked, then calls bind, which checks each id in
 * order. bind builds the binding only when every view is found; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityEligibilityCheckErrorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView bodyLabel;

  /**
   * Found by id imageView43 and exposed under this field name.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * Found by id linearLayout7 and exposed under this field name.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Found by id among the root's descendants, so it is always a different view from rootLayout
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleLabel;

  private ActivityEligibilityCheckErrorsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView bodyLabel, @NonNull ImageView iconImage,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout mainContainer,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull TextView titleLabel) {
    this.rootLayout = rootLayout;
    this.bodyLabel = bodyLabel;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.mainContainer = mainContainer;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityEligibilityCheckErrorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since the root is added to it by addView.
   */
  @NonNull
  public static ActivityEligibilityCheckErrorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the call returns the layout root that bind needs, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_eligibility_check_errors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all seven ids below its own level; the search
   * skips rootView itself.
   */
  @NonNull
  public static ActivityEligibilityCheckErrorsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out here with id holding the missing view's id; for example, an
    // absent primaryButton stops the search before secondaryButton and titleLabel are checked.
    missingId: {
      id = R.ViewIds.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.imageView43;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayout7;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.ViewIds.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.ViewIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.ViewIds.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Runs only after all seven views are found; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityEligibilityCheckErrorsBinding((ConstraintLayout) rootView, bodyLabel,
          iconImage, contentLayout, mainContainer, primaryButton, secondaryButton, titleLabel);
    }
    // The resource name of the id goes into the message, so no binding with null fields is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
