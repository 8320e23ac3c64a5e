/*
 * Holds typed references to the list_item_navigation_inbox layout: a LinearLayout root, an
 * ImageView and two TextViews. The inflate overloads create the views and call bind. bind looks up
 * three IDs in order and throws naming the first one that is absent.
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

public final class ListItemNavigationInboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNavigation;

  @NonNull
  public final TextView labelInboxCount;

  @NonNull
  public final TextView labelNavigation;

  private ListItemNavigationInboxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNavigation, @NonNull TextView labelInboxCount,
      @NonNull TextView labelNavigation) {
    this.rootView = rootView;
    this.imgNavigation = imgNavigation;
    this.labelInboxCount = labelInboxCount;
    this.labelNavigation = labelNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavigationInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the root's layout params. The view is added to it only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.list_item_navigation_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavigationInboxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_navigation, label_inbox_count, label_navigation. A null at any
    // step exits the block with id holding that step's ID, so a missing label_inbox_count is
    // reported even if label_navigation is also missing.
    missingId: {
      id = R.ViewId.img_navigation;
      ImageView imgNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigation == null) {
        break missingId;
      }

      id = R.ViewId.label_inbox_count;
      TextView labelInboxCount = ViewBindings.findChildViewById(rootView, id);
      if (labelInboxCount == null) {
        break missingId;
      }

      id = R.ViewId.label_navigation;
      TextView labelNavigation = ViewBindings.findChildViewById(rootView, id);
      if (labelNavigation == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's root type; a view of another type
      // throws ClassCastException.
      return new ListItemNavigationInboxBinding((LinearLayout) rootView, imgNavigation,
          labelInboxCount, labelNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemNavigationInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
