/*
 * Looks up the children of list_item_unmerged_number and stores them in public final fields. These
 * are the card, guideline, hint label and layout, three indicator images, two indicator columns,
 * status and number labels, and the checkbox. inflate creates the layout detached and can add it
 * to a parent; both paths end in bind. bind either returns a binding with every field set or
 * throws naming the first absent child. The root ConstraintLayout is both the private root
 * returned by getRoot and the public contentLayout field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemUnmergedNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final ImageView firstIndicatorImage;

  @NonNull
  public final ImageView secondIndicatorImage;

  @NonNull
  public final ImageView thirdIndicatorImage;

  @NonNull
  public final LinearLayout indicatorColumn;

  @NonNull
  public final LinearLayout indicatorColumnFull;

  @NonNull
  public final TextView numberStatusLabel;

  @NonNull
  public final TextView mobileNumberLabel;

  @NonNull
  public final CheckBox numberCheckbox;

  /**
   * Not a looked-up child: bind sets it to the root view itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private ListItemUnmergedNumberBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CardView cardView, @NonNull Guideline guideline, @NonNull TextView hintLabel,
      @NonNull LinearLayout hintLayout, @NonNull ImageView firstIndicatorImage,
      @NonNull ImageView secondIndicatorImage, @NonNull ImageView thirdIndicatorImage,
      @NonNull LinearLayout indicatorColumn, @NonNull LinearLayout indicatorColumnFull,
      @NonNull TextView numberStatusLabel, @NonNull TextView mobileNumberLabel,
      @NonNull CheckBox numberCheckbox, @NonNull ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.guideline = guideline;
    this.hintLabel = hintLabel;
    this.hintLayout = hintLayout;
    this.firstIndicatorImage = firstIndicatorImage;
    this.secondIndicatorImage = secondIndicatorImage;
    this.thirdIndicatorImage = thirdIndicatorImage;
    this.indicatorColumn = indicatorColumn;
    this.indicatorColumnFull = indicatorColumnFull;
    this.numberStatusLabel = numberStatusLabel;
    this.mobileNumberLabel = mobileNumberLabel;
    this.numberCheckbox = numberCheckbox;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListItemUnmergedNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUnmergedNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned root as the row view. A null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.list_item_unmerged_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUnmergedNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when more than one is absent:
      // cardView first, numberCheckbox last.
      id = R.ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.ViewIds.guideline3;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.ViewIds.hintLabel;
      TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.ViewIds.hintLayout;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      // The indicator images are matched by position: imageView, imageView2 and imageView3 become
      // the first, second and third indicator fields.
      id = R.ViewIds.imageView;
      ImageView firstIndicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (firstIndicatorImage == null) {
        break missingId;
      }

      id = R.ViewIds.imageView2;
      ImageView secondIndicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (secondIndicatorImage == null) {
        break missingId;
      }

      id = R.ViewIds.imageView3;
      ImageView thirdIndicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdIndicatorImage == null) {
        break missingId;
      }

      id = R.ViewIds.indicatorColumn;
      LinearLayout indicatorColumn = ViewBindings.findChildViewById(rootView, id);
      if (indicatorColumn == null) {
        break missingId;
      }

      id = R.ViewIds.indicatorColumnFull;
      LinearLayout indicatorColumnFull = ViewBindings.findChildViewById(rootView, id);
      if (indicatorColumnFull == null) {
        break missingId;
      }

      id = R.ViewIds.label_number_status;
      TextView numberStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberStatusLabel == null) {
        break missingId;
      }

      id = R.ViewIds.mobileNumberLabel;
      TextView mobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.numberCheckbox;
      CheckBox numberCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (numberCheckbox == null) {
        break missingId;
      }

      // contentLayout has no lookup: the root is cast and reused, so it can never be the missing
      // view. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ListItemUnmergedNumberBinding((ConstraintLayout) rootView, cardView, guideline,
          hintLabel, hintLayout, firstIndicatorImage, secondIndicatorImage, thirdIndicatorImage,
          indicatorColumn, indicatorColumnFull, numberStatusLabel, mobileNumberLabel, numberCheckbox,
          contentLayout);
    }
    // Runs only after a break, with id holding the ID whose lookup just returned null.
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not an inflation error, when the layout lacks any
    // required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
