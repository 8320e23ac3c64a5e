/*
 * Gives typed access to the inflated search footer layout, whose FrameLayout root has no child
 * looked up by ID, so the binding holds only that root.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnevan.uae.R;

public final class ListItemHelpCenterSearchFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private ListItemHelpCenterSearchFooterBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemHelpCenterSearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHelpCenterSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout parameters while the new root
    // is returned. Attaching is then done by addView, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_help_center_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHelpCenterSearchFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a FrameLayout fails this cast with ClassCastException.
    return new ListItemHelpCenterSearchFooterBinding((FrameLayout) rootView);
  }
}
