/*
 * Binds the view_consediration_awards layout to typed fields: a ConstraintLayout root and, under
 * it, two LinearLayouts, an icon ImageView and title and subtitle TextViews. inflate creates the
 * layout and delegates to bind. bind looks up each id in order and throws a NullPointerException
 * naming the first one it cannot find, so a returned binding holds all five views.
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

public final class ViewConsedirationAwardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  private ViewConsedirationAwardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ImageView iconImage,
      @NonNull LinearLayout innerLayout, @NonNull TextView subtitleLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.innerLayout = innerLayout;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsedirationAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view; the root is added to parent only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static ViewConsedirationAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_consediration_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast once all five lookups succeed; its own
   * id is never matched, since only views under it are searched.
   */
  @NonNull
  public static ViewConsedirationAwardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new ViewConsedirationAwardsBinding((ConstraintLayout) rootView, containerLayout,
          iconImage, innerLayout, subtitleLabel, titleLabel);
    }
    // For example, if subtitleLabel is absent, the container, iconImage and linearLayout8 lookups
    // pass, id is R.id.subtitleLabel, and the message ends with id/subtitleLabel; titleLabel is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
