/*
 * Wraps the layout_badge_dark tree with direct references to its badge text and icon. inflate
 * always inflates without attaching, then adds the root to parent only when asked, and passes the
 * tree to bind. bind looks up each child id in turn and builds the instance only if both are
 * found. A missing id raises a NullPointerException naming that resource.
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

public final class LayoutBadgeDarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView inboxBadge;

  @NonNull
  public final ImageView inboxIcon;

  /**
   * Private, so instances come only from bind.
   */
  private LayoutBadgeDarkBinding(@NonNull FrameLayout rootView, @NonNull TextView inboxBadge,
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
  public static LayoutBadgeDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false still applies the parent's layout params. Attaching happens
    // on the next line instead. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_badge_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeDarkBinding bind(@NonNull View rootView) {
    // id always holds the most recently searched id, so after a failed lookup it names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.inbox_badge;
      TextView inboxBadge = ViewBindings.findChildViewById(rootView, id);
      if (inboxBadge == null) {
        // Leaves the labeled block and skips the constructor, so execution falls through to the
        // error path.
        break missingId;
      }

      id = R.id.inbox_icon;
      ImageView inboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (inboxIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root throws
      // ClassCastException.
      return new LayoutBadgeDarkBinding((FrameLayout) rootView, inboxBadge, inboxIcon);
    }
    // Reached only when a lookup returned null. For example, with inbox_badge present and
    // inbox_icon absent, id is R.id.inbox_icon and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
