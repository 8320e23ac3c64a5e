/*
 * Binds a list item with a ConstraintLayout root that holds an inner ConstraintLayout, two
 * PorterShapeImageViews, a time TextView and a ProgressBar. inflate creates the tree and passes
 * its root to bind, which resolves the five children by ID in field order and builds the binding
 * only if all are found. Otherwise bind throws NullPointerException naming the first missing ID,
 * so callers never receive a binding with null fields.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.dalnevan.uae.R;

public final class ListItemImageAgentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound to the constraintLayout7 ID rather than to an ID matching the field name.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Both image fields use PorterShapeImageView. The views at img_agent_profile and img_thumbnail
   * must be that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PorterShapeImageView agentProfileImage;

  @NonNull
  public final PorterShapeImageView thumbnailImage;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final ProgressBar progressBar;

  private ListItemImageAgentBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout,
      @NonNull PorterShapeImageView agentProfileImage, @NonNull PorterShapeImageView thumbnailImage,
      @NonNull TextView timeLabel, @NonNull ProgressBar progressBar) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.agentProfileImage = agentProfileImage;
    this.thumbnailImage = thumbnailImage;
    this.timeLabel = timeLabel;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemImageAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImageAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach, so it returns the inflated ConstraintLayout for bind to
    // cast. addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_image_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImageAgentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.constraintLayout7;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.ViewIds.img_agent_profile;
      PorterShapeImageView agentProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (agentProfileImage == null) {
        break missingId;
      }

      id = R.ViewIds.img_thumbnail;
      PorterShapeImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.ViewIds.label_time;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ListItemImageAgentBinding((ConstraintLayout) rootView, contentLayout,
          agentProfileImage, thumbnailImage, timeLabel, progressBar);
    }
    // Example: with constraintLayout7, img_agent_profile and img_thumbnail present but label_time
    // absent, id last held label_time, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
