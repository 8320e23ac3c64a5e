/*
 * Binds the activity_number_change_transfer_form layout to typed fields: the FrameLayout
 * container, the toolbar, and contentLayout, which is the root view reused. inflate builds the
 * tree and passes its root to bind; bind finds the two id-based children in order and throws with
 * the resource name of the first one absent.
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

public final class ActivityNumberChangeTransferFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Every argument is non-null when bind calls this; contentLayout and rootLayout are one object.
   */
  private ActivityNumberChangeTransferFormBinding(@NonNull RelativeLayout rootLayout,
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
  public static ActivityNumberChangeTransferFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberChangeTransferFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that attachment is decided only by attachToParent below.
    View root = inflater.inflate(R.layout.activity_number_change_transfer_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberChangeTransferFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the last id tried names the missing view.
    int id;
    // Leaving the block by break bypasses the constructor and reaches the throw.
    missingId: {
      id = R.ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No lookup is needed for the root, so id keeps R.ViewIds.container until the toolbar step
      // reassigns it.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNumberChangeTransferFormBinding((RelativeLayout) rootView, container,
          contentLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
