/*
 * Binds the grid-cell form of a help center topic, which has the same two children as the topic
 * row but a CardView root. bind resolves the ImageView and then the TextView from the inflated
 * tree and builds the binding only when both exist. Otherwise it throws NullPointerException
 * naming the ID it could not find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemHelpCenterTopicGridCellBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private ListItemHelpCenterTopicGridCellBinding(@NonNull CardView root, @NonNull ImageView image,
      @NonNull TextView title) {
    this.root = root;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ListItemHelpCenterTopicGridCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHelpCenterTopicGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attach lets the parent supply layout parameters while the
    // returned view stays the card itself. addView then attaches it, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_help_center_topic_grid_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHelpCenterTopicGridCellBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.img_topic;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both lookups succeeded by this point. The cast fails with ClassCastException if the layout
      // root is not a CardView.
      return new ListItemHelpCenterTopicGridCellBinding((CardView) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
