/*
 * Wraps the activity_video_verification_failed layout with typed fields for a Button, a TextView
 * and an androidx Toolbar. The inflate overloads build the layout and hand its root to bind. bind
 * looks up the three views by id in a fixed order and returns the binding, or throws a
 * NullPointerException naming the first id not found.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityVideoVerificationFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button findStoreButton;

  @NonNull
  public final TextView messageLine2Text;

  @NonNull
  public final Toolbar toolbar;

  private ActivityVideoVerificationFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button findStoreButton, @NonNull TextView messageLine2Text,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.findStoreButton = findStoreButton;
    this.messageLine2Text = messageLine2Text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoVerificationFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoVerificationFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's root rather than parent. If
    // attachToParent is true, parent must be non-null before addView is reached.
    View root = inflater.inflate(R.layout.activity_video_verification_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoVerificationFailedBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_find_store;
      // Lookups run in the order button, text, toolbar. If more than one view is absent, the
      // message names only the first in that order.
      Button findStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (findStoreButton == null) {
        break missingId;
      }

      id = R.id.label_verification_failed_message_line2;
      TextView messageLine2Text = ViewBindings.findChildViewById(rootView, id);
      if (messageLine2Text == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // The AppCompat Toolbar class is expected here, so the layout must declare that class under
      // toolbar_actionbar; the platform android.widget.Toolbar would fail the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; bind does not check this.
      return new ActivityVideoVerificationFailedBinding((RelativeLayout) rootView, findStoreButton,
          messageLine2Text, toolbar);
    }
    // After a break, id holds the first missing id, and its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
