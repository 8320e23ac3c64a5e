/*
 * Binds the delivery timing and locations info layout: a NestedScrollView holding constraint
 * sections, a LinearLayoutCompat container, guidelines, an image, several labels and a got-it
 * VirginButton. Both inflate overloads end in bind, which searches below the root for twelve ids
 * in a fixed order. Only when all twelve are found does it build the holder; otherwise it throws a
 * NullPointerException naming the first absent id. The resulting fields are final and non-null, so
 * later code can read them directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogDeliveryTimingAndLocationsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView abuDhabiDeliveryHoursLabel;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final ConstraintLayout constraintLayout19;

  @NonNull
  public final LinearLayoutCompat containerEmirates;

  @NonNull
  public final VirginButton gotItButton;

  /**
   * Guidelines are bound like ordinary views, so removing one from the layout makes bind throw
   * even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final TextView storeLocatorLabel;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final Guideline verticalGuideline;

  private FragmentDialogDeliveryTimingAndLocationsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView abuDhabiDeliveryHoursLabel,
      @NonNull ConstraintLayout constraintLayout18, @NonNull ConstraintLayout constraintLayout19,
      @NonNull LinearLayoutCompat containerEmirates, @NonNull VirginButton gotItButton,
      @NonNull Guideline horizontalGuideline, @NonNull ImageView imageView22,
      @NonNull TextView storeLocatorLabel, @NonNull TextView textView39,
      @NonNull TextView textView40, @NonNull TextView textView50,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.abuDhabiDeliveryHoursLabel = abuDhabiDeliveryHoursLabel;
    this.constraintLayout18 = constraintLayout18;
    this.constraintLayout19 = constraintLayout19;
    this.containerEmirates = containerEmirates;
    this.gotItButton = gotItButton;
    this.horizontalGuideline = horizontalGuideline;
    this.imageView22 = imageView22;
    this.storeLocatorLabel = storeLocatorLabel;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView50 = textView50;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDeliveryTimingAndLocationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDeliveryTimingAndLocationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached here even when attachToParent is true; the separate
    // addView keeps bind working on the root rather than on parent.
    View root = inflater.inflate(R.layout.fragment_dialog_delivery_timing_and_locations, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDeliveryTimingAndLocationsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the next id before searching, so the exit below the labeled block can
    // report whichever lookup broke out.
    missingId: {
      id = R.ViewIds.abuDhabiDeliveryHoursLabel;
      TextView abuDhabiDeliveryHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (abuDhabiDeliveryHoursLabel == null) {
        break missingId;
      }

      // The lookup descends into the root's children and their subtrees, so these sections are
      // found even when nested inside another container under the scroll view.
      id = R.ViewIds.constraintLayout18;
      ConstraintLayout constraintLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout18 == null) {
        break missingId;
      }

      id = R.ViewIds.constraintLayout19;
      ConstraintLayout constraintLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout19 == null) {
        break missingId;
      }

      id = R.ViewIds.containerEmirates;
      LinearLayoutCompat containerEmirates = ViewBindings.findChildViewById(rootView, id);
      if (containerEmirates == null) {
        break missingId;
      }

      id = R.ViewIds.gotItButton;
      VirginButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.ViewIds.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.ViewIds.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.ViewIds.storeLocatorLabel;
      TextView storeLocatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorLabel == null) {
        break missingId;
      }

      id = R.ViewIds.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.ViewIds.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.ViewIds.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.ViewIds.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; if the layout's top element changes type, this cast
      // throws ClassCastException after all twelve lookups succeeded.
      return new FragmentDialogDeliveryTimingAndLocationsBinding((NestedScrollView) rootView,
          abuDhabiDeliveryHoursLabel, constraintLayout18, constraintLayout19, containerEmirates,
          gotItButton, horizontalGuideline, imageView22, storeLocatorLabel, textView39, textView40,
          textView50, verticalGuideline);
    }
    // Worked case: if textView40 is absent, lookups one to nine succeed and the tenth breaks out.
    // The message then carries textView40's resource name, and textView50 and verticalGuideline
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
