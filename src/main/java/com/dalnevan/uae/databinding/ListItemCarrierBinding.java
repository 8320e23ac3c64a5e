/*
 * Wraps the list_item_carrier layout, a RelativeLayout row with a single title label, so callers
 * can reach the label through a typed field. inflate and bind share one check: the title must be
 * found, or a NullPointerException names it.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemCarrierBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowTitle;

  private ListItemCarrierBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCarrierBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_carrier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCarrierBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.row_title;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // With only one required view, reaching this line means rowTitle was found; the one
      // remaining failure is a ClassCastException if the root is not a RelativeLayout.
      return new ListItemCarrierBinding((RelativeLayout) rootView, rowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
