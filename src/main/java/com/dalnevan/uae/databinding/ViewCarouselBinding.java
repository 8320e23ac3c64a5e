/*
 * Binds the view_carousel layout: a ConstraintLayout root holding a buttons container, title and
 * description labels, an image inside a card, and primary and secondary buttons. inflate builds
 * the tree and passes its root to bind. bind looks up all seven children by id, in declaration
 * order, and stores them in public final fields. The root is reached only through getRoot. bind
 * returns a binding only when every lookup succeeds and otherwise throws naming the first missing
 * view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.R.ViewIds;

/**
 * @noinspection NullableProblems
 */
public final class ViewCarouselBinding implements ViewBinding {
  /**
   * Root of the tree; no public field refers to it, so getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final TextView description1Label;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleLabel;

  private ViewCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull TextView description1Label,
      @NonNull ImageView image, @NonNull CardView imageCard, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.description1Label = description1Label;
    this.image = image;
    this.imageCard = imageCard;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarouselBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Seven lookups run in order, and the first null one exits the block. For example, if image is
    // missing, buttonsContainer and description1Label have been found, id holds image, and
    // imageCard, the buttons and titleLabel are never searched.
    missingId: {
      id = ViewIds.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, ViewIds.buttonsContainer);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = ViewIds.description1Label;
      TextView description1Label = ViewBindings.findChildViewById(rootView, ViewIds.description1Label);
      if (description1Label == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, ViewIds.image);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.imageCard;
      CardView imageCard = ViewBindings.findChildViewById(rootView, ViewIds.imageCard);
      if (imageCard == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, ViewIds.primaryButton);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, ViewIds.secondaryButton);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, ViewIds.titleLabel);
      if (titleLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException rather than
      // the missing-view exception.
      return new ViewCarouselBinding((ConstraintLayout) rootView, buttonsContainer,
          description1Label, image, imageCard, primaryButton, secondaryButton, titleLabel);
    }
    // The message uses the id's package:type/entry resource name, so the failing view can be found
    // in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
