/*
 * Binds one inflated view_consediration_offer layout: a ConstraintLayout root with an image and
 * four text views. Both inflate overloads inflate the layout and hand the root to bind. bind looks
 * up the five children in a fixed order and builds the binding only when all of them exist. If one
 * is missing, it throws with that view's resource name.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewConsedirationOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView introductionLabel;

  @NonNull
  public final TextView mainTitleLabel;

  /**
   * Held as a TextView, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView moreButton;

  @NonNull
  public final TextView subtitleLabel;

  /**
   * Only bind calls this, and only after all five lookups have returned non-null.
   */
  private ViewConsedirationOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardImage, @NonNull TextView introductionLabel,
      @NonNull TextView mainTitleLabel, @NonNull TextView moreButton,
      @NonNull TextView subtitleLabel) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.introductionLabel = introductionLabel;
    this.mainTitleLabel = mainTitleLabel;
    this.moreButton = moreButton;
    this.subtitleLabel = subtitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsedirationOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent, which leaves the root without container layout
    // params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsedirationOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root, which bind needs, instead
    // of the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.view_consediration_offer, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsedirationOfferBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The lookups run cardImage, introductionLabel, mainTitleLabel, moreButton, subtitleLabel. If
    // both mainTitleLabel and moreButton were absent, only mainTitleLabel would be reported,
    // because the first break ends the block.
    missingId: {
      id = R.ViewIds.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.ViewIds.introductionLabel;
      TextView introductionLabel = ViewBindings.findChildViewById(rootView, id);
      if (introductionLabel == null) {
        break missingId;
      }

      id = R.ViewIds.mainTitleLabel;
      TextView mainTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.moreButton;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.ViewIds.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewConsedirationOfferBinding((ConstraintLayout) rootView, cardImage,
          introductionLabel, mainTitleLabel, moreButton, subtitleLabel);
    }
    // id still holds the value set just before the failed lookup, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
