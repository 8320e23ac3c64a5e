/*
 * Binds one cell of a horizontal picker: a ConstraintLayout root with a lock ImageView and an item
 * TextView. inflate builds the tree and hands its root to bind. bind finds both children by ID and
 * builds the binding, or throws NullPointerException naming the first ID it could not find.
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

public final class ListItemHorizontalPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final TextView itemLabel;

  private ListItemHorizontalPickerBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView lockImage, @NonNull TextView itemLabel) {
    this.root = root;
    this.lockImage = lockImage;
    this.itemLabel = itemLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemHorizontalPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHorizontalPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout parameters. addView attaches the view when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_horizontal_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHorizontalPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.image_lock;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      // Reached only when image_lock was found. If label_item is missing, id now holds it and the
      // thrown message names label_item rather than image_lock.
      id = R.ViewIds.label_item;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      return new ListItemHorizontalPickerBinding((ConstraintLayout) rootView, lockImage, itemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
