/*
 * Binds the list_item_inbox layout, whose ConstraintLayout root holds a card, a background frame,
 * a promotion image and three text labels. inflate hands off to bind, which checks the six
 * children in a fixed order and throws on the first one missing. The root is stored twice: once
 * behind getRoot and once in the public rootLayout field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Every public field is set once in the constructor and never changes, so a binding stays tied to
 * the view tree it was built from.
 */
public final class ListItemInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout containerBackground;

  @NonNull
  public final ImageView imagePromotion;

  @NonNull
  public final TextView labelBody;

  @NonNull
  public final TextView labelNewBadge;

  @NonNull
  public final TextView labelTitle;

  /**
   * Points at the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ListItemInboxBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout containerBackground, @NonNull ImageView imagePromotion,
      @NonNull TextView labelBody, @NonNull TextView labelNewBadge, @NonNull TextView labelTitle,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.containerBackground = containerBackground;
    this.imagePromotion = imagePromotion;
    this.labelBody = labelBody;
    this.labelNewBadge = labelNewBadge;
    this.labelTitle = labelTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the caller must place the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflater the parent's layout params while false keeps it from
    // attaching; addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInboxBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early with break skips the return and falls through to the exception,
    // with id still holding the id that failed.
    missingId: {
      id = R.ViewIds.cardView;
      CardView cardView = (CardView)ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.ViewIds.container_background;
      FrameLayout containerBackground = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
      if (containerBackground == null) {
        break missingId;
      }

      id = R.ViewIds.imagePromotion;
      ImageView imagePromotion = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imagePromotion == null) {
        break missingId;
      }

      id = R.ViewIds.labelBody;
      TextView labelBody = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (labelBody == null) {
        break missingId;
      }

      id = R.ViewIds.labelNewBadge;
      TextView labelNewBadge = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (labelNewBadge == null) {
        break missingId;
      }

      id = R.ViewIds.labelTitle;
      TextView labelTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The root view is also exposed as its own bound field
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // The same rootLayout object fills both the private root and the public rootLayout field, so
      // the two always refer to one view; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ListItemInboxBinding(rootLayout, cardView, containerBackground,
          imagePromotion, labelBody, labelNewBadge, labelTitle, rootLayout);
    }
    // Builds the message from the resource name of the failed id, for example the name of
    // labelBody when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
