/*
 * Builds a typed handle over the view_marketing_offer layout: a FrameLayout root plus six required
 * child views exposed as final fields. inflate creates the view tree and passes it to bind, or
 * callers can call bind on a tree they already have. bind finds each child by id in a fixed order.
 * It builds the binding only if every lookup succeeds, and otherwise throws for the first id it
 * could not find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnevan.uae.R;

public final class ViewMarketingOfferBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to FrameLayout, so a root of any other
   * type fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ShapeableImageView cardImage;

  @NonNull
  public final TextView mainTitleLabel;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView subtitleLabel;

  private ViewMarketingOfferBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ShapeableImageView cardImage,
      @NonNull TextView mainTitleLabel, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull TextView subtitleLabel) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cardImage = cardImage;
    this.mainTitleLabel = mainTitleLabel;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitleLabel = subtitleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarketingOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its own layout_ attributes from the XML are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarketingOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from the
    // parent without attaching it. Attaching, if asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.view_marketing_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarketingOfferBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path while id still holds
    // the id that failed. If cardImage is absent, id equals R.ViewIds.cardImage when the break
    // happens, and the lookups after it are skipped.
    missingId: {
      id = R.ViewIds.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.ViewIds.cardImage;
      ShapeableImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.ViewIds.mainTitleLabel;
      TextView mainTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleLabel == null) {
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

      id = R.ViewIds.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      return new ViewMarketingOfferBinding((FrameLayout) rootView, buttonContainer, cardImage,
          mainTitleLabel, primaryButton, secondaryButton, subtitleLabel);
    }
    // Converts the numeric id to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
