/*
 * View binding for list_item_status_block_eid, with the same shape as the plain status block. It
 * inflates the layout, looks up the frame with id blockView and wraps it together with the linear
 * root. bind throws when that frame is missing, so any binding it returns holds both views.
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

public final class ListItemStatusBlockEidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout blockView;

  private ListItemStatusBlockEidBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout blockView) {
    this.root = root;
    this.blockView = blockView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemStatusBlockEidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatusBlockEidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the view to parent only if attachToParent is true. parent
    // must be non-null in that case, or addView fails.
    View root = inflater.inflate(R.layout.list_item_status_block_eid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatusBlockEidBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.ViewIds.blockView;
      // Null here means the layout lacks the view, and control jumps to the error below.
      FrameLayout blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ListItemStatusBlockEidBinding((LinearLayout) rootView, blockView);
    }
    // id still holds the value that failed, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
