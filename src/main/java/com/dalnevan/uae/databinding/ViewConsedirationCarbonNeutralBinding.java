/*
 * Wraps one inflated view_consediration_carbon_neutral layout and gives typed, non-null references
 * to its root ConstraintLayout and eight child views. Callers can inflate the layout through
 * either inflate overload, or pass an already inflated root to bind. Both paths end in bind, which
 * finds every child by id and only then calls the private constructor. The binding holds the live
 * views, so changes made through its fields act on the displayed layout. If a required view is
 * missing, construction throws instead of leaving a field null.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewConsedirationCarbonNeutralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Filled from the constraintLayout8 id, not from an id named constraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final ImageView iconImage;

  /**
   * Filled from the linearLayout8 id.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private, so the only instances are the ones bind builds after it has checked that every view
   * is present.
   */
  private ViewConsedirationCarbonNeutralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout container, @NonNull TextView descriptionLabel,
      @NonNull ImageView iconImage, @NonNull LinearLayout linearLayout,
      @NonNull TextView subtitleLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.descriptionLabel = descriptionLabel;
    this.iconImage = iconImage;
    this.linearLayout = linearLayout;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  /**
   * The return type is narrowed to ConstraintLayout because bind has already cast the root to that
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsedirationCarbonNeutralBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsedirationCarbonNeutralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater because, with attachToRoot true, inflate returns the
    // parent rather than this layout's root. The parent here only supplies layout params.
    View root = inflater.inflate(R.layout.view_consediration_carbon_neutral, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsedirationCarbonNeutralBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each step stores its id before it searches, so after a break id names the first missing view
    // in this order. For example, if backgroundImage is found but constraintLayout8 is not, the
    // message reports constraintLayout8, and no later view is searched.
    missingId: {
      id = R.ViewIds.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.ViewIds.constraintLayout8;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.ViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.ViewIds.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayout8;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.ViewIds.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast means a root of any other type makes bind throw ClassCastException, even when
      // every child is present.
      return new ViewConsedirationCarbonNeutralBinding((ConstraintLayout) rootView, backgroundImage,
          constraintLayout, container, descriptionLabel, iconImage, linearLayout, subtitleLabel,
          titleLabel);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
