/*
 * Binds the list_item_voip_no_internet_calls layout: a RelativeLayout root with a check image,
 * name and next-renewal labels, and a RelativeLayout found under id root_view. inflate builds the
 * tree, and bind resolves the four ids in a fixed order. It throws a NullPointerException naming
 * the first one missing. The root is only cast, but rootLayout must be found by lookup, so a tree
 * lacking a root_view view fails to bind.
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

public final class ListItemVoipNoInternetCallsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelNextRenewal;

  /**
   * Named rootLayout but filled from the root_view lookup in bind, not from the root parameter.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ListItemVoipNoInternetCallsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageCheck, @NonNull TextView labelName,
      @NonNull TextView labelNextRenewal, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.labelName = labelName;
    this.labelNextRenewal = labelNextRenewal;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVoipNoInternetCallsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVoipNoInternetCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies LayoutParams; attaching is done below.
    View root = inflater.inflate(R.layout.list_item_voip_no_internet_calls, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVoipNoInternetCallsBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failed lookup can name it
    int id;
    // Lookups run image_check, label_name, label_next_renewal, root_view; the first null breaks
    // out, and id names that view in the error.
    missingId: {
      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.label_next_renewal;
      TextView labelNextRenewal = ViewBindings.findChildViewById(rootView, id);
      if (labelNextRenewal == null) {
        break missingId;
      }

      // Looked up through ViewBindings like the other children instead of taken from the cast
      // root, so a RelativeLayout with this id must exist under the root.
      id = R.id.root_view;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ListItemVoipNoInternetCallsBinding((RelativeLayout) rootView, imageCheck,
          labelName, labelNextRenewal, rootLayout);
    }
    // Reached only through a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
