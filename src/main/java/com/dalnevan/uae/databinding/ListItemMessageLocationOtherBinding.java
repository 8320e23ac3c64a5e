/*
 * Binds the list_item_message_location_other layout, a LinearLayout row holding a MapView, a time
 * label, a PorterShapeImageView and two spacer views, to typed fields. inflate inflates the
 * layout, optionally adds it to a parent and hands the root to bind. bind resolves the six
 * children by id in a fixed order and builds the binding only when none is missing; otherwise it
 * throws.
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

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.gms.maps.MapView;
import com.dalnevan.uae.R;

public final class ListItemMessageLocationOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's PorterShapeImageView, so the view under img_agent_profile must be that
   * class or a subclass.
   */
  @NonNull
  public final PorterShapeImageView imgAgentProfile;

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

  private ListItemMessageLocationOtherBinding(@NonNull LinearLayout rootView,
      @NonNull PorterShapeImageView imgAgentProfile, @NonNull TextView labelTime,
      @NonNull MapView map, @NonNull LinearLayout messageContainer,
      @NonNull View viewNextUngrouping, @NonNull View viewPreUngrouping) {
    this.rootView = rootView;
    this.imgAgentProfile = imgAgentProfile;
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
  public static ListItemMessageLocationOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageLocationOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent,
    // and attaching is left to addView. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_message_location_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageLocationOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // On the first null lookup, control jumps past the return with id still holding that view's
    // id. For example, a layout lacking only view_pre_ungrouping reaches the throw with id equal
    // to R.ViewIds.view_pre_ungrouping, after the five earlier views were found.
    missingId: {
      id = R.ViewIds.img_agent_profile;
      // The generic lookup casts to PorterShapeImageView at this assignment, so a view of another
      // class under this id throws ClassCastException here rather than the missing-view error.
      PorterShapeImageView imgAgentProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgAgentProfile == null) {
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

      return new ListItemMessageLocationOtherBinding((LinearLayout) rootView, imgAgentProfile,
          labelTime, map, messageContainer, viewNextUngrouping, viewPreUngrouping);
    }
    // The id is translated to its resource name so the exception names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
