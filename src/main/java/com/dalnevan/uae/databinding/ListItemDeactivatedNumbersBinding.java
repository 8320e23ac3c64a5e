/*
 * Binds the list_item_deactivated_numbers layout: a CardView root with a ConstraintLayout
 * container, hint and number labels, an icon and a radio button. bind finds the five children in
 * order, then adds the root itself as a sixth field, so root and getRoot() return the same
 * CardView. The inflate overloads only produce the root view and delegate to bind.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemDeactivatedNumbersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Not filled by a child lookup: bind sets it to rootView cast to CardView, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final CardView root;

  private ListItemDeactivatedNumbersBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout container, @NonNull TextView hintLabel, @NonNull ImageView icon,
      @NonNull TextView numberLabel, @NonNull RadioButton radioButton, @NonNull CardView root) {
    this.rootView = rootView;
    this.container = container;
    this.hintLabel = hintLabel;
    this.icon = icon;
    this.numberLabel = numberLabel;
    this.radioButton = radioButton;
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeactivatedNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeactivatedNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only shapes the layout parameters here; adding the view to it is
    // the separate step below.
    View root = inflater.inflate(R.layout.list_item_deactivated_numbers, parent, false);
    // Needs a non-null parent when true; otherwise it throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeactivatedNumbersBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The order container, hintLabel, icon, numberLabel, radioButton decides which id the
      // exception names when more than one is missing.
      id = R.ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.ViewIds.hintLabel;
      TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.numberLabel;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Needs no id check because it is the root; a root that is not a CardView throws
      // ClassCastException here, before the constructor runs.
      CardView root = (CardView) rootView;
      return new ListItemDeactivatedNumbersBinding((CardView) rootView, container, hintLabel, icon,
          numberLabel, radioButton, root);
    }
    // Only reached after a break, with id still holding the id that failed, for example
    // radioButton if only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
