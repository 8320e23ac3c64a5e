/*
 * Binds the two views of the list_item_navigation_default layout, an ImageView and a TextView,
 * under a LinearLayout root. inflate builds the hierarchy, and bind resolves both IDs in order.
 * bind returns a binding only when both views are present; otherwise it throws with the missing
 * view's resource name.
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

public final class ListItemNavigationDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNavigation;

  @NonNull
  public final TextView labelNavigation;

  private ListItemNavigationDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNavigation, @NonNull TextView labelNavigation) {
    this.rootView = rootView;
    this.imgNavigation = imgNavigation;
    this.labelNavigation = labelNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavigationDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_navigation_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavigationDefaultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on break, it names the view just searched for. For
    // example, if label_navigation is absent, img_navigation has already been found and id ends as
    // R.ViewId.label_navigation.
    missingId: {
      id = R.ViewId.img_navigation;
      ImageView imgNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigation == null) {
        break missingId;
      }

      id = R.ViewId.label_navigation;
      TextView labelNavigation = ViewBindings.findChildViewById(rootView, id);
      if (labelNavigation == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise the cast throws ClassCastException before any
      // binding is built.
      return new ListItemNavigationDefaultBinding((LinearLayout) rootView, imgNavigation,
          labelNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemNavigationDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }
}
