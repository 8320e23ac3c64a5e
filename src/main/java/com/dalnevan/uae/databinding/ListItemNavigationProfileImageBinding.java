/*
 * Gives typed access to the list_item_navigation_profile_image layout: a ConstraintLayout root
 * with four TextViews and one ImageView. The inflate overloads inflate the layout and pass the
 * root to bind, which searches for the five child IDs one after another. A binding is built only
 * when all five are present; otherwise bind throws naming the first absent one.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemNavigationProfileImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountStatusLabel;

  @NonNull
  public final ImageView icArrowOpen;

  @NonNull
  public final TextView idUpdateStatusLabel;

  @NonNull
  public final TextView myAccountLabel;

  @NonNull
  public final TextView titleLabel;

  private ListItemNavigationProfileImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountStatusLabel, @NonNull ImageView icArrowOpen,
      @NonNull TextView idUpdateStatusLabel, @NonNull TextView myAccountLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.accountStatusLabel = accountStatusLabel;
    this.icArrowOpen = icArrowOpen;
    this.idUpdateStatusLabel = idUpdateStatusLabel;
    this.myAccountLabel = myAccountLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavigationProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false sizes the root for that parent without adding
    // it. The addView below is the only attachment.
    View root = inflater.inflate(R.layout.list_item_navigation_profile_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavigationProfileImageBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id ahead of each search is what makes the error message accurate. For example, if
    // accountStatusLabel and ic_arrow_open are found but idUpdateStatusLabel is not, the break
    // leaves id as R.ViewId.idUpdateStatusLabel, and myAccountLabel and titleLabel are never
    // searched.
    missingId: {
      id = R.ViewId.accountStatusLabel;
      TextView accountStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusLabel == null) {
        break missingId;
      }

      id = R.ViewId.ic_arrow_open;
      ImageView icArrowOpen = ViewBindings.findChildViewById(rootView, id);
      if (icArrowOpen == null) {
        break missingId;
      }

      id = R.ViewId.idUpdateStatusLabel;
      TextView idUpdateStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (idUpdateStatusLabel == null) {
        break missingId;
      }

      id = R.ViewId.myAccountLabel;
      TextView myAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (myAccountLabel == null) {
        break missingId;
      }

      id = R.ViewId.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // All five children are non-null here. rootView is cast to ConstraintLayout, which throws
      // ClassCastException if it has another type.
      return new ListItemNavigationProfileImageBinding((ConstraintLayout) rootView,
          accountStatusLabel, icArrowOpen, idUpdateStatusLabel, myAccountLabel, titleLabel);
    }
    // Converts the failing ID to its resource name for the message, so the error identifies the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemNavigationProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
