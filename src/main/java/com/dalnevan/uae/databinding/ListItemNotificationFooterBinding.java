/*
 * Wraps the list_item_notification_footer layout, a LinearLayout root with a single required
 * ImageView child. inflate builds the tree, and bind checks that the view with id img_expand
 * exists. It then returns the holder, or throws a NullPointerException carrying that id's resource
 * name.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemNotificationFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgExpand;

  private ListItemNotificationFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgExpand) {
    this.rootView = rootView;
    this.imgExpand = imgExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotificationFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotificationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent, if any, only supplies LayoutParams; the returned View is the
    // footer root, not the parent.
    View root = inflater.inflate(R.layout.list_item_notification_footer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotificationFooterBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failed lookup can name it
    int id;
    // With only one child to find, the error path can only ever report img_expand.
    missingId: {
      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListItemNotificationFooterBinding((LinearLayout) rootView, imgExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
