/*
 * Binds the help center search header layout. inflate creates the view tree, optionally adds it to
 * a parent, and hands it to bind. bind finds the single TextView by ID and keeps it with the
 * LinearLayout root. If the layout lacks that child, bind throws rather than return a partial
 * binding.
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

public final class ListItemHelpCenterSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView label;

  private ListItemHelpCenterSearchHeaderBinding(@NonNull LinearLayout root,
      @NonNull TextView label) {
    this.root = root;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemHelpCenterSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHelpCenterSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attaching is left to addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_help_center_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHelpCenterSearchHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.name;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ListItemHelpCenterSearchHeaderBinding((LinearLayout) rootView, label);
    }
    // Reached only by the break, with id still holding the lookup that returned null, so the
    // message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
