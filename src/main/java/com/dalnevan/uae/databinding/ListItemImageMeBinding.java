/*
 * Wraps the list_item_image_me layout so its five child views can be reached through typed fields
 * instead of repeated lookups. Callers either inflate the layout through an inflate overload,
 * which always ends in bind, or pass an already inflated root straight to bind. bind looks each
 * child up by id and stops at the first one that is absent, so any binding it returns holds a
 * non-null view for every field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.dalnevan.uae.R;

/**
 * Instances come only from bind, which checks each child before calling the private constructor.
 */
public final class ListItemImageMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgReadRecipe;

  @NonNull
  public final PorterShapeImageView imgThumbnail;

  @NonNull
  public final TextView labelTime;

  @NonNull
  public final ProgressBar progressBar;

  private ListItemImageMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imgReadRecipe,
      @NonNull PorterShapeImageView imgThumbnail, @NonNull TextView labelTime,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imgReadRecipe = imgReadRecipe;
    this.imgThumbnail = imgThumbnail;
    this.labelTime = labelTime;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImageMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImageMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by hand afterwards, so
    // attachToParent may be true only when parent is non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.list_item_image_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImageMeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on a break the value left in id names exactly
    // the first missing view, and the views after it are never searched.
    missingId: {
      id = R.ViewIds.constraintLayout7;ConstraintLayout constraintLayout;
      constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.ViewIds.img_read_recipe;
      ImageView imgReadRecipe = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imgReadRecipe == null) {
        break missingId;
      }

      id = R.ViewIds.img_thumbnail;
      PorterShapeImageView imgThumbnail = (PorterShapeImageView)ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.ViewIds.label_time;
      TextView labelTime = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (labelTime == null) {
        break missingId;
      }

      id = R.ViewIds.progress_bar;
      ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ListItemImageMeBinding((ConstraintLayout) rootView, constraintLayout,
          imgReadRecipe, imgThumbnail, labelTime, progressBar);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
