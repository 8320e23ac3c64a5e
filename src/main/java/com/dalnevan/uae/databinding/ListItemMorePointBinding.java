/*
 * Binds the list_item_more_point layout, a ConstraintLayout row with an icon, a title, a
 * description, a label container and an arrow image, to typed fields. The inflate overloads create
 * the layout, optionally add it to a parent and delegate to bind. bind looks up the five children
 * by id and throws, naming the first missing one, if any is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemMorePointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Only the container is bound; any views placed inside it without one of the ids looked up in
   * bind have no field here.
   */
  @NonNull
  public final LinearLayout labelsContainer;

  @NonNull
  public final TextView morePointDesc;

  @NonNull
  public final ImageView morePointIcon;

  @NonNull
  public final TextView morePointTitle;

  /**
   * Private; only bind constructs instances, after all five lookups succeed.
   */
  private ListItemMorePointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull LinearLayout labelsContainer,
      @NonNull TextView morePointDesc, @NonNull ImageView morePointIcon,
      @NonNull TextView morePointTitle) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.labelsContainer = labelsContainer;
    this.morePointDesc = morePointDesc;
    this.morePointIcon = morePointIcon;
    this.morePointTitle = morePointTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMorePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMorePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching happens through addView
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_more_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMorePointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each search so that, after a break, it identifies the view that was not
    // found. For example, with arrowIcon, labelsContainer and morePointDesc present but
    // morePointIcon absent, the exception names morePointIcon.
    missingId: {
      id = R.ViewIds.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.ViewIds.labelsContainer;
      LinearLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.morePointDesc;
      TextView morePointDesc = ViewBindings.findChildViewById(rootView, id);
      if (morePointDesc == null) {
        break missingId;
      }

      id = R.ViewIds.morePointIcon;
      ImageView morePointIcon = ViewBindings.findChildViewById(rootView, id);
      if (morePointIcon == null) {
        break missingId;
      }

      id = R.ViewIds.morePointTitle;
      TextView morePointTitle = ViewBindings.findChildViewById(rootView, id);
      if (morePointTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; another root type
      // throws ClassCastException here.
      return new ListItemMorePointBinding((ConstraintLayout) rootView, arrowIcon, labelsContainer,
          morePointDesc, morePointIcon, morePointTitle);
    }
    // The missing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
