/*
 * Binds the fragment_dialog_mbb layout: a ConstraintLayout root with three containers, two images,
 * a title, a container held as vButtonsContainer, and two CardViews held as homeInternetButton and
 * mobilePlanButton. bind resolves nine children by id in a fixed order and exposes the root again
 * as contentLayout. It stops at the first missing child with a NullPointerException naming it.
 * Both inflate overloads end in bind, and all eleven stored references are final.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentDialogMbbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id constraintLayout10 as a LinearLayoutCompat, while secondContainer and
   * thirdContainer come from constraintLayout11 and constraintLayout12 as ConstraintLayouts.
   */
  @NonNull
  public final LinearLayoutCompat firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final ConstraintLayout thirdContainer;

  @NonNull
  public final CardView homeInternetButton;

  /**
   * firstImage and secondImage come from ids imageView27 and imageView28 respectively.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final CardView mobilePlanButton;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayoutCompat vButtonsContainer;

  private FragmentDialogMbbBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayoutCompat firstContainer,
      @NonNull final ConstraintLayout secondContainer,
      @NonNull final ConstraintLayout thirdContainer,
      @NonNull final CardView homeInternetButton, @NonNull final ImageView firstImage,
      @NonNull final ImageView secondImage, @NonNull final CardView mobilePlanButton,
      @NonNull final ConstraintLayout contentLayout, @NonNull final TextView titleLabel,
      @NonNull final LinearLayoutCompat vButtonsContainer) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.homeInternetButton = homeInternetButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.mobilePlanButton = mobilePlanButton;
    this.contentLayout = contentLayout;
    this.titleLabel = titleLabel;
    this.vButtonsContainer = vButtonsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMbbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-specific layout params while
    // keeping the root as the returned value. Attaching, when requested, is done by addView, which
    // requires a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_dialog_mbb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMbbBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The id constraintLayout10 is also used by the login dialog's container; each lookup
      // searches only rootView's tree, so this binding finds only the view in its own inflated
      // layout.
      id = R.ViewIds.constraintLayout10;
      LinearLayoutCompat firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.ViewIds.constraintLayout11;
      ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.ViewIds.constraintLayout12;
      ConstraintLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.ViewIds.homeInternetButton;
      CardView homeInternetButton = ViewBindings.findChildViewById(rootView, id);
      if (homeInternetButton == null) {
        break missingId;
      }

      id = R.ViewIds.imageView27;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.ViewIds.imageView28;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.ViewIds.mobilePlanButton;
      CardView mobilePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (mobilePlanButton == null) {
        break missingId;
      }

      // Reusing the root needs no lookup and cannot report a missing id; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast instead.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.vButtonsContainer;
      LinearLayoutCompat vButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (vButtonsContainer == null) {
        break missingId;
      }

      // Example: if only vButtonsContainer is missing, the eight earlier lookups succeed, id ends
      // as R.ViewIds.vButtonsContainer, and the exception names that id, so a binding with only
      // some fields filled is never returned.
      return new FragmentDialogMbbBinding((ConstraintLayout) rootView, firstContainer,
          secondContainer, thirdContainer, homeInternetButton, firstImage, secondImage,
          mobilePlanButton, contentLayout, titleLabel, vButtonsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
