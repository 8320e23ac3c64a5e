/*
 * Binds one inflated view_consediration_support layout: a ConstraintLayout root with two images,
 * two linear layouts and five text views. Views enter either through inflate, which creates the
 * hierarchy and forwards its root, or through bind on an existing root. bind checks the nine views
 * one at a time, and the constructor runs only when none is missing. The resulting object keeps
 * references to the live views and never re-queries the hierarchy after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewConsedirationSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatContentLabel;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description1Label;

  @NonNull
  public final TextView description2Label;

  @NonNull
  public final ImageView iconImage;

  /**
   * Filled from the linearLayout8 id.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Reached only from bind, so every argument has already been checked as non-null.
   */
  private ViewConsedirationSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatContentLabel, @NonNull ImageView chatIcon,
      @NonNull LinearLayout container, @NonNull TextView description1Label,
      @NonNull TextView description2Label, @NonNull ImageView iconImage,
      @NonNull LinearLayout linearLayout, @NonNull TextView subtitleLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.chatContentLabel = chatContentLabel;
    this.chatIcon = chatIcon;
    this.container = container;
    this.description1Label = description1Label;
    this.description2Label = description2Label;
    this.iconImage = iconImage;
    this.linearLayout = linearLayout;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  /**
   * Returns the same ConstraintLayout that bind cast and stored. It is not a copy or a fresh
   * lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsedirationSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and false, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsedirationSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned View is this layout's root rather
    // than parent. bind depends on that.
    View root = inflater.inflate(R.layout.view_consediration_support, parent, false);
    if (attachToParent) {
      // This dereferences parent, so passing null together with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsedirationSupportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The search order is chatContentLabel, chatIcon, container, description1Label,
    // description2Label, iconImage, linearLayout8, subtitleLabel, titleLabel. For example, when
    // chatIcon is the only missing view, id equals chatIcon's id at the break, and the seven
    // lookups after it never run.
    missingId: {
      id = R.ViewIds.chatContentLabel;
      TextView chatContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (chatContentLabel == null) {
        break missingId;
      }

      id = R.ViewIds.chatIcon;
      ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.ViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.ViewIds.description1Label;
      TextView description1Label = ViewBindings.findChildViewById(rootView, id);
      if (description1Label == null) {
        break missingId;
      }

      id = R.ViewIds.description2Label;
      TextView description2Label = ViewBindings.findChildViewById(rootView, id);
      if (description2Label == null) {
        break missingId;
      }

      id = R.ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayout8;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.ViewIds.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. A root of any other type throws
      // ClassCastException after all nine lookups succeed.
      return new ViewConsedirationSupportBinding((ConstraintLayout) rootView, chatContentLabel,
          chatIcon, container, description1Label, description2Label, iconImage, linearLayout,
          subtitleLabel, titleLabel);
    }
    // Only views that break out of the block arrive here. The message carries the full
    // package:type/name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
