/*
 * Inflates activity_reject_expired_id, whose root is a NestedScrollView, and binds six children:
 * block-SIM and update-ID buttons, body and title labels, an icon image and the toolbar. Control
 * runs from inflate to bind to the private constructor. bind resolves each child by id in a fixed
 * order and constructs nothing unless all of them are found. The first missing child aborts the
 * lookup and is named in a NullPointerException.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityRejectExpiredIdBinding implements ViewBinding {
  /**
   * The whole screen sits in this scroll view, and bind casts the passed root to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up by id blockSIMButton.
   */
  @NonNull
  public final Button blockSimButton;

  @NonNull
  public final TextView bodyLabel;

  /**
   * Looked up by id imageView14.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button updateIdButton;

  private ActivityRejectExpiredIdBinding(@NonNull NestedScrollView rootView,
      @NonNull Button blockSimButton, @NonNull TextView bodyLabel, @NonNull ImageView iconImage,
      @NonNull TextView titleLabel, @NonNull Toolbar toolbar, @NonNull Button updateIdButton) {
    this.rootView = rootView;
    this.blockSimButton = blockSimButton;
    this.bodyLabel = bodyLabel;
    this.iconImage = iconImage;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
    this.updateIdButton = updateIdButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRejectExpiredIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRejectExpiredIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. addView below attaches the root when asked, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_reject_expired_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRejectExpiredIdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.ViewIds.blockSIMButton;
      Button blockSimButton = ViewBindings.findChildViewById(rootView, id);
      if (blockSimButton == null) {
        break missingId;
      }

      id = R.ViewIds.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.imageView14;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.updateIdButton;
      Button updateIdButton = ViewBindings.findChildViewById(rootView, id);
      if (updateIdButton == null) {
        break missingId;
      }

      return new ActivityRejectExpiredIdBinding((NestedScrollView) rootView, blockSimButton,
          bodyLabel, iconImage, titleLabel, toolbar, updateIdButton);
    }
    // Example: if blockSIMButton and bodyLabel are found but imageView14 is missing, id holds
    // imageView14's id here, and the message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
