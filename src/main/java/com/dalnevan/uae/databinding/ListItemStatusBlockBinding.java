/*
 * View binding for list_item_status_block. It inflates the layout, checks that its one required
 * child, the frame with id blockView, is present, and keeps that frame and the linear root for
 * direct access. If the child is missing, bind throws an exception naming the id rather than
 * producing a null field later.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemStatusBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout blockView;

  private ListItemStatusBlockBinding(@NonNull LinearLayout root, @NonNull FrameLayout blockView) {
    this.root = root;
    this.blockView = blockView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemStatusBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatusBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the view by hand. A null parent with attachToParent
    // true fails in addView.
    View root = inflater.inflate(R.layout.list_item_status_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatusBlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.ViewIds.blockView;
      // findChildViewById searches the root's descendants by id. Null sends control to the error
      // path.
      FrameLayout blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ListItemStatusBlockBinding((LinearLayout) rootView, blockView);
    }
    // Reached only by the break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
