/*
 * Turns the list_item_message_location_me layout, a LinearLayout row with a MapView, a time label,
 * an image and two spacer views, into an object with one typed field per view. Both inflate
 * overloads inflate the layout and end in bind, and bind can also take a root inflated elsewhere.
 * bind either fills every field or throws, so a returned binding never has a null field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.dalnevan.uae.R;

public final class ListItemMessageLocationMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgReadRecipe;

  @NonNull
  public final TextView labelTime;

  @NonNull
  public final MapView map;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final View viewNextUngrouping;

  @NonNull
  public final View viewPreUngrouping;

  private ListItemMessageLocationMeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgReadRecipe, @NonNull TextView labelTime, @NonNull MapView map,
      @NonNull LinearLayout messageContainer, @NonNull View viewNextUngrouping,
      @NonNull View viewPreUngrouping) {
    this.rootView = rootView;
    this.imgReadRecipe = imgReadRecipe;
    this.labelTime = labelTime;
    this.map = map;
    this.messageContainer = messageContainer;
    this.viewNextUngrouping = viewNextUngrouping;
    this.viewPreUngrouping = viewPreUngrouping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageLocationMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageLocationMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root, and false keeps the inflater
    // from attaching it. addView below attaches it only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_message_location_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageLocationMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if img_read_recipe and label_time are found but map is not, id holds
    // R.ViewIds.map and the exception names map.
    missingId: {
      id = R.ViewIds.img_read_recipe;
      ImageView imgReadRecipe = ViewBindings.findChildViewById(rootView, id);
      if (imgReadRecipe == null) {
        break missingId;
      }

      id = R.ViewIds.label_time;
      TextView labelTime = ViewBindings.findChildViewById(rootView, id);
      if (labelTime == null) {
        break missingId;
      }

      id = R.ViewIds.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.ViewIds.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.ViewIds.view_next_ungrouping;
      View viewNextUngrouping = ViewBindings.findChildViewById(rootView, id);
      if (viewNextUngrouping == null) {
        break missingId;
      }

      id = R.ViewIds.view_pre_ungrouping;
      View viewPreUngrouping = ViewBindings.findChildViewById(rootView, id);
      if (viewPreUngrouping == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast needs the layout's root element to be
      // a LinearLayout.
      return new ListItemMessageLocationMeBinding((LinearLayout) rootView, imgReadRecipe, labelTime,
          map, messageContainer, viewNextUngrouping, viewPreUngrouping);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
