/*
 * Binds the list_item_navigation_marketing layout, whose root is a CardView holding a
 * ConstraintLayout and an ImageView. inflate builds the views, and bind finds the two children by
 * ID. bind then reuses the root as cardView, so getRoot and cardView return the same object.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemNavigationMarketingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout btnUnlimitedHomeInternet;

  @NonNull
  public final ImageView marketingCardImage;

  @NonNull
  public final CardView cardView;

  private ListItemNavigationMarketingBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout btnUnlimitedHomeInternet, @NonNull ImageView marketingCardImage,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.btnUnlimitedHomeInternet = btnUnlimitedHomeInternet;
    this.marketingCardImage = marketingCardImage;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavigationMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets fitting layout params; attaching is left to the flag
    // check that follows.
    View root = inflater.inflate(R.layout.list_item_navigation_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavigationMarketingBinding bind(@NonNull View rootView) {
    int id;
    // If btn_unlimited_home_internet is absent, the block exits at once with id on that ID, and
    // marketingCardImage is never searched. Control reaches the constructor call only when both
    // views are found.
    missingId: {
      id = R.ViewId.btn_unlimited_home_internet;
      ConstraintLayout btnUnlimitedHomeInternet = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlimitedHomeInternet == null) {
        break missingId;
      }

      id = R.ViewId.marketingCardImage;
      ImageView marketingCardImage = ViewBindings.findChildViewById(rootView, id);
      if (marketingCardImage == null) {
        break missingId;
      }

      // The root itself serves as cardView, with no lookup. A root that is not a CardView makes
      // this cast throw ClassCastException.
      CardView cardView = (CardView) rootView;

      return new ListItemNavigationMarketingBinding((CardView) rootView,
          btnUnlimitedHomeInternet, marketingCardImage, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemNavigationMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
