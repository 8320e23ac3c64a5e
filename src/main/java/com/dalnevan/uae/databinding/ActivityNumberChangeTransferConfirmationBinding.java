/*
 * Binds the activity_number_change_transfer_confirmation layout: a FrameLayout container, the
 * toolbar, and contentLayout, which is the root itself. bind looks up container and then the
 * toolbar, and throws naming whichever id is missing first; inflate builds the tree and delegates
 * to bind.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityNumberChangeTransferConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * container and toolbar come from lookups that succeeded; rootLayout and contentLayout are the
   * same view.
   */
  private ActivityNumberChangeTransferConfirmationBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout container, @NonNull RelativeLayout contentLayout,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNumberChangeTransferConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberChangeTransferConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so attachment happens only through the addView call, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_number_change_transfer_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberChangeTransferConfirmationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the last id tried names the missing view.
    int id;
    // Only the container and toolbar lookups can break to the throw; for example, a missing
    // toolbar_actionbar reports that resource name.
    missingId: {
      id = R.ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Cast of the root, done before the toolbar lookup: a root that is not a RelativeLayout
      // throws ClassCastException here even if the toolbar would also be missing.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNumberChangeTransferConfirmationBinding((RelativeLayout) rootView,
          container, contentLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
