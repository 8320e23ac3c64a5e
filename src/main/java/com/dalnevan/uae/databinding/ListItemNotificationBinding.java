/*
 * Holds typed references to the dismiss button, icon and text of the list_item_notification
 * layout, whose root is a RelativeLayout. inflate creates the view tree and hands it to bind. bind
 * resolves the three children by id in turn and throws a NullPointerException naming the first one
 * absent. rootLayout is not looked up but taken from the root itself, so rootLayout and getRoot()
 * return the same object.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnDismiss;

  @NonNull
  public final ImageView imgNotificationIcon;

  @NonNull
  public final TextView labelNotificationText;

  /**
   * Same object as rootView, but public, while rootView is reached only through getRoot().
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ListItemNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnDismiss, @NonNull ImageView imgNotificationIcon,
      @NonNull TextView labelNotificationText, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.imgNotificationIcon = imgNotificationIcon;
    this.labelNotificationText = labelNotificationText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies LayoutParams; attaching happens below
    // and the returned View stays the item root.
    View root = inflater.inflate(R.layout.list_item_notification, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotificationBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failed lookup can name it
    int id;
    // A break from any null check skips the constructor and lands on the error path. The checks
    // run button, icon, then text, so the first missing one in that order is named.
    missingId: {
      id = R.id.btn_dismiss;
      ImageButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.img_notification_icon;
      ImageView imgNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationIcon == null) {
        break missingId;
      }

      id = R.id.label_notification_text;
      TextView labelNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (labelNotificationText == null) {
        break missingId;
      }

      // Taken from the root directly instead of by id. This cast and the one below both throw
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ListItemNotificationBinding((RelativeLayout) rootView, btnDismiss,
          imgNotificationIcon, labelNotificationText, rootLayout);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
