/*
 * Wraps the single-text row inflated from R.layout.list_item_message_assign, whose root must be a
 * LinearLayout holding a view with id label_message. inflate creates the row and delegates to
 * bind, which also works on its own for a row inflated elsewhere.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemMessageAssignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView labelMessage;

  private ListItemMessageAssignBinding(@NonNull LinearLayout root,
      @NonNull TextView labelMessage) {
    this.root = root;
    this.labelMessage = labelMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemMessageAssignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the row, not parent; parent only shapes the root's
    // LayoutParams, and the explicit addView requires it to be non-null.
    View root = inflater.inflate(R.layout.list_item_message_assign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageAssignBinding bind(@NonNull View rootView) {
    // On a missing child, leave the block with its id set for the error message.
    int id;
    missingId: {
      id = R.ViewIds.label_message;
      TextView labelMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      // With one lookup, the labelled block can only exit with id equal to label_message's id, so
      // that is the only name the error below can report.
      return new ListItemMessageAssignBinding((LinearLayout) rootView, labelMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
