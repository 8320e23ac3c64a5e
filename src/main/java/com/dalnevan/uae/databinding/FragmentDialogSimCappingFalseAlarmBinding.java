/*
 * Binds a dialog layout that has a LinearLayout root, two TextViews, an ImageView and two buttons
 * of the app's custom button class, and exposes each child as a final field. Callers either
 * inflate the layout, which hands the new tree to bind, or pass an already inflated tree to bind
 * themselves. bind looks up every child and builds an instance only when all five are found;
 * otherwise it throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogSimCappingFalseAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final VirginButton negativeButton;

  @NonNull
  public final VirginButton positiveButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private FragmentDialogSimCappingFalseAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descLabel, @NonNull ImageView image,
      @NonNull VirginButton negativeButton, @NonNull VirginButton positiveButton,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.descLabel = descLabel;
    this.image = image;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSimCappingFalseAlarmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a root that is detached and has no layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSimCappingFalseAlarmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind receives that root. A non-null parent still lets the inflater build
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_dialog_sim_capping_false_alarm, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSimCappingFalseAlarmBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // Checks run in field order, so when both descLabel and titleLabel are absent, only
    // descLabel's id reaches the message.
    missingId: {
      id = R.ViewIds.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.negativeButton;
      VirginButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.ViewIds.positiveButton;
      VirginButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException, and it
      // does so only after all five lookups have succeeded.
      return new FragmentDialogSimCappingFalseAlarmBinding((LinearLayout) rootView, descLabel,
          image, negativeButton, positiveButton, titleLabel);
    }
    // Reached only through a break, so id holds the id assigned just before the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
