/*
 * Binds list_item_country_small, a RelativeLayout row with a card container, an icon image and a
 * name label. bind looks up the three children in the order container, icon, name and either
 * returns the full binding or throws with the first absent view's resource name; inflate only
 * creates the view and calls bind.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemCountrySmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView containerIcon;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView labelName;

  /**
   * Private, so every instance passes the checks in bind first.
   */
  private ListItemCountrySmallBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView containerIcon, @NonNull ImageView imgIcon, @NonNull TextView labelName) {
    this.rootView = rootView;
    this.containerIcon = containerIcon;
    this.imgIcon = imgIcon;
    this.labelName = labelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCountrySmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCountrySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; when attachToParent is true the parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_country_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCountrySmallBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // id tracks the lookup in progress; if img_icon is missing, the break leaves id at
    // R.id.img_icon, and the message ends with "<package>:id/img_icon".
    missingId: {
      id = R.id.container_icon;
      CardView containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      // Casting requires a RelativeLayout root, otherwise ClassCastException is thrown after all
      // three lookups succeed.
      return new ListItemCountrySmallBinding((RelativeLayout) rootView, containerIcon, imgIcon,
          labelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
