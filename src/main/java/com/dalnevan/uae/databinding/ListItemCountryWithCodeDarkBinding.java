/*
 * Same shape as ListItemCountryWithCodeBinding, but for the list_item_country_with_code_dark
 * layout, exposing rowIcon, rowSubtitle and rowTitle as fields. The inflate overloads inflate the
 * layout and pass its root to bind. bind finds each child by id and throws as soon as one is
 * absent.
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

public final class ListItemCountryWithCodeDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rowIcon;

  @NonNull
  public final TextView rowSubtitle;

  @NonNull
  public final TextView rowTitle;

  private ListItemCountryWithCodeDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rowIcon, @NonNull TextView rowSubtitle, @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.rowIcon = rowIcon;
    this.rowSubtitle = rowSubtitle;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCountryWithCodeDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a parent at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCountryWithCodeDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is set, the view is added by hand below, so
    // the inflater returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_country_with_code_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCountryWithCodeDarkBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.ViewIds.row_icon;
      ImageView rowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowIcon == null) {
        break missingId;
      }

      id = R.ViewIds.row_subtitle;
      TextView rowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rowSubtitle == null) {
        break missingId;
      }

      id = R.ViewIds.row_title;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // The cast requires the dark layout's root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ListItemCountryWithCodeDarkBinding((RelativeLayout) rootView, rowIcon, rowSubtitle,
          rowTitle);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
