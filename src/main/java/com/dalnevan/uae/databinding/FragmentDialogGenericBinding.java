/*
 * Binds the fragment_dialog_generic layout, a LinearLayout holding a description, an image, a
 * title and a positive and a negative VirginButton. inflate builds the tree and defers to bind,
 * which resolves the five children in the order descLabel, image, negativeButton, positiveButton,
 * titleLabel. bind throws on the first child that is absent, so an instance is created only when
 * every field can be non-null.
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

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class FragmentDialogGenericBinding implements ViewBinding {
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

  private FragmentDialogGenericBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView descLabel, @NonNull final ImageView image,
      @NonNull final VirginButton negativeButton, @NonNull final VirginButton positiveButton,
      @NonNull final TextView titleLabel) {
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
  public static FragmentDialogGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_dialog_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogGenericBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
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
      // The generic lookup casts its result at this assignment, so a view with this id but of a
      // class other than VirginButton surfaces as a ClassCastException here rather than as a null.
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

      return new FragmentDialogGenericBinding((LinearLayout) rootView, descLabel, image,
          negativeButton, positiveButton, titleLabel);
    }
    // Example: if the layout lacks positiveButton, id holds R.ViewIds.positiveButton here, and
    // getResourceName turns it into the package:type/entry name. The message then reads Missing
    // required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
