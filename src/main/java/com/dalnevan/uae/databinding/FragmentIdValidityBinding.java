/*
 * Gives typed access to an eleven-view screen: three LinearLayout sections, three point labels,
 * title, description and warning texts, and a primary and a secondary button. The inflate
 * overloads create the view tree and defer to bind, which looks up each view by ID in a fixed
 * order. bind returns a binding only when all eleven are found, and otherwise throws with the
 * first missing ID's resource name. The root is cast to ConstraintLayout, so the layout's top
 * element must be that type.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentIdValidityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final TextView point1Label;

  @NonNull
  public final TextView point2Label;

  @NonNull
  public final TextView point3Label;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView warningLabel;

  private FragmentIdValidityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionTwo,
      @NonNull LinearLayout sectionThree, @NonNull TextView point1Label,
      @NonNull TextView point2Label, @NonNull TextView point3Label, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull TextView titleLabel,
      @NonNull TextView descriptionLabel, @NonNull TextView warningLabel) {
    this.rootView = rootView;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.point1Label = point1Label;
    this.point2Label = point2Label;
    this.point3Label = point3Label;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleLabel = titleLabel;
    this.descriptionLabel = descriptionLabel;
    this.warningLabel = warningLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdValidityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdValidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent contributes layout params only. A true attachToParent
    // requires a non-null parent, because addView is called on it unchecked.
    View root = inflater.inflate(R.layout.fragment_id_validity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdValidityBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    // Several fields are renamed from their IDs: sectionOne, sectionTwo and sectionThree come from
    // linearLayout11, linearLayout12 and linearLayout13, and titleLabel and descriptionLabel come
    // from textView48 and textView49. A failure message therefore shows the ID, such as
    // "id/textView48", not the field name. id is set before each search so that a break leaves it
    // on the missing view.
    missingId: {
      id = R.ViewIds.linearLayout11;
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayout12;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayout13;
      LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.ViewIds.point1Label;
      TextView point1Label = ViewBindings.findChildViewById(rootView, id);
      if (point1Label == null) {
        break missingId;
      }

      id = R.ViewIds.point2Label;
      TextView point2Label = ViewBindings.findChildViewById(rootView, id);
      if (point2Label == null) {
        break missingId;
      }

      id = R.ViewIds.point3Label;
      TextView point3Label = ViewBindings.findChildViewById(rootView, id);
      if (point3Label == null) {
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

      id = R.ViewIds.textView48;
      // If textView48 exists but is not a TextView, this assignment throws ClassCastException
      // instead of reaching the missing-view message.
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.textView49;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.ViewIds.warningLabel;
      TextView warningLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningLabel == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the constructor receives them in
      // the same order as its parameters.
      return new FragmentIdValidityBinding((ConstraintLayout) rootView, sectionOne, sectionTwo,
          sectionThree, point1Label, point2Label, point3Label, primaryButton, secondaryButton,
          titleLabel, descriptionLabel, warningLabel);
    }
    // Only the first missing view is named. With both warningLabel and primaryButton absent,
    // primaryButton is reported, because it is searched earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
