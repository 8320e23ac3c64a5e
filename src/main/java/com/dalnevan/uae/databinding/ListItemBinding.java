/*
 * Gives typed access to the list_item layout, a RelativeLayout row with an icon and a title.
 * inflate builds the view tree and delegates to bind, which finds the icon first and the title
 * second and throws a NullPointerException carrying the resource name of whichever is absent.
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

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rowIcon;

  @NonNull
  public final TextView rowTitle;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rowIcon,
      @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.rowIcon = rowIcon;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching separate: the parent still supplies LayoutParams, and the view
    // joins the parent only through the explicit addView below.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.row_icon;
      ImageView rowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowIcon == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // Casting the root requires a RelativeLayout; any other root type ends in ClassCastException
      // rather than the missing-view message.
      return new ListItemBinding((RelativeLayout) rootView, rowIcon, rowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
