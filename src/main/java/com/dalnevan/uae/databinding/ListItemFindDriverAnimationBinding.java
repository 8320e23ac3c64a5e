/*
 * Binds list_item_find_driver_animation, a RelativeLayout row with an image view imgTriangle and a
 * text view labelTitle. Callers inflate through either overload or call bind on an existing root.
 * bind fetches img_triangle, then label_title, and builds the holder only when both exist.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemFindDriverAnimationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTriangle;

  @NonNull
  public final TextView labelTitle;

  private ListItemFindDriverAnimationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTriangle, @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.imgTriangle = imgTriangle;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFindDriverAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach: the view is returned detached and
    // without layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFindDriverAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_find_driver_animation, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFindDriverAnimationBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // img_triangle is checked first, so if both are missing the message names img_triangle.
      id = R.ViewIds.img_triangle;
      ImageView imgTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgTriangle == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ListItemFindDriverAnimationBinding((RelativeLayout) rootView, imgTriangle,
          labelTitle);
    }
    // id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
