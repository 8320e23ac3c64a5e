/*
 * Gives typed access to the one TextView of the view_home_loyalty_hint layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and pass it to bind, which finds
 * label_loyalty_hint by id or throws.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewHomeLoyaltyHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelLoyaltyHint;

  /**
   * Private, so only bind creates instances, and only after the label has been found.
   */
  private ViewHomeLoyaltyHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelLoyaltyHint) {
    this.rootView = rootView;
    this.labelLoyaltyHint = labelLoyaltyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeLoyaltyHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeLoyaltyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the LinearLayout root that bind casts, and it
    // can still take layout params from the parent.
    View root = inflater.inflate(R.layout.view_home_loyalty_hint, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with label_loyalty_hint below it.
   */
  @NonNull
  public static ViewHomeLoyaltyHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.label_loyalty_hint;
      TextView labelLoyaltyHint = ViewBindings.findChildViewById(rootView, id);
      if (labelLoyaltyHint == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ViewHomeLoyaltyHintBinding((LinearLayout) rootView, labelLoyaltyHint);
    }
    // Gives the full resource name of label_loyalty_hint in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
