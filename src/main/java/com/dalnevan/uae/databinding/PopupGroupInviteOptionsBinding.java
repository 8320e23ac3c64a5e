/*
 * Gives typed access to the popup_group_invite_options layout: its FrameLayout root and the cancel
 * TextView. inflate creates the views and bind checks for the single required child, throwing a
 * NullPointerException that names its resource when it is absent. The constructor only stores the
 * two references.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class PopupGroupInviteOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelGroupInviteButton;

  private PopupGroupInviteOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelGroupInviteButton) {
    this.rootView = rootView;
    this.cancelGroupInviteButton = cancelGroupInviteButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGroupInviteOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGroupInviteOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_group_invite_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGroupInviteOptionsBinding bind(@NonNull View rootView) {
    // id holds the required view that could not be found
    int id;
    missingId: {
      id = R.ViewIds.cancelGroupInviteButton;
      TextView cancelGroupInviteButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelGroupInviteButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new PopupGroupInviteOptionsBinding((FrameLayout) rootView, cancelGroupInviteButton);
    }
    // Reached only through break, when the single lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
