/*
 * Wraps the layout_badge_light tree with direct references to its badge text and icon. inflate
 * inflates without attaching, adds the root to parent only when asked, and then calls bind. bind
 * searches for the two child ids in order and constructs the binding only when both exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class LayoutBadgeLightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView inboxBadge;

  @NonNull
  public final ImageView inboxIcon;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private LayoutBadgeLightBinding(@NonNull FrameLayout rootView, @NonNull TextView inboxBadge,
      @NonNull ImageView inboxIcon) {
    this.rootView = rootView;
    this.inboxBadge = inboxBadge;
    this.inboxIcon = inboxIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree inflated with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attaching to the explicit addView. A
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_badge_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeLightBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error message can name the one that failed.
    int id;
    missingId: {
      id = R.id.inbox_badge;
      TextView inboxBadge = ViewBindings.findChildViewById(rootView, id);
      if (inboxBadge == null) {
        // Jumps past the constructor to the error path below.
        break missingId;
      }

      id = R.id.inbox_icon;
      ImageView inboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (inboxIcon == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a FrameLayout.
      return new LayoutBadgeLightBinding((FrameLayout) rootView, inboxBadge, inboxIcon);
    }
    // Runs only after a failed lookup. For example, if inbox_badge is missing, id still equals
    // R.id.inbox_badge and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
