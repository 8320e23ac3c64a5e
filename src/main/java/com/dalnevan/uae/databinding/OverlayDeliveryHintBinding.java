/*
 * Binds the delivery-hint overlay layout by looking up its views by id under a LinearLayout root,
 * without data binding. inflate always inflates detached, adds the root to parent itself when
 * asked, and then hands the root to bind. bind looks up each required view in turn and stops at
 * the first one that is missing. It then throws a NullPointerException naming that view's
 * resource, so a returned binding has every field non-null.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class OverlayDeliveryHintBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view as rootContent, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button gotItButton;

  /**
   * Not looked up by id. bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final LinearLayout deliverNowContainer;

  @NonNull
  public final TextView labelDeliverNowPoint1;

  @NonNull
  public final TextView labelDeliverNowPoint2;

  @NonNull
  public final TextView labelDeliverNowTitle;

  @NonNull
  public final TextView labelMessage;

  private OverlayDeliveryHintBinding(@NonNull LinearLayout rootView, @NonNull Button gotItButton,
      @NonNull LinearLayout rootContent, @NonNull LinearLayout deliverNowContainer,
      @NonNull TextView labelDeliverNowPoint1, @NonNull TextView labelDeliverNowPoint2,
      @NonNull TextView labelDeliverNowTitle, @NonNull TextView labelMessage) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.rootContent = rootContent;
    this.deliverNowContainer = deliverNowContainer;
    this.labelDeliverNowPoint1 = labelDeliverNowPoint1;
    this.labelDeliverNowPoint2 = labelDeliverNowPoint2;
    this.labelDeliverNowTitle = labelDeliverNowTitle;
    this.labelMessage = labelMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayDeliveryHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayDeliveryHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachment off. This lets the parent's layout params
    // apply while attaching stays under the check below.
    View root = inflater.inflate(R.layout.overlay_delivery_hint, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root goes through the same checks as a view bound from outside.
    return bind(root);
  }

  @NonNull
  public static OverlayDeliveryHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break out of this block jumps to the error path below, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.ViewIds.btn_got_it;
      Button gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. Only views whose ids
      // are found are checked for null.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.ViewIds.deliver_now_container;
      LinearLayout deliverNowContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliverNowContainer == null) {
        break missingId;
      }

      id = R.ViewIds.label_deliver_now_point1;
      TextView labelDeliverNowPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (labelDeliverNowPoint1 == null) {
        break missingId;
      }

      id = R.ViewIds.label_deliver_now_point2;
      TextView labelDeliverNowPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (labelDeliverNowPoint2 == null) {
        break missingId;
      }

      id = R.ViewIds.label_deliver_now_title;
      TextView labelDeliverNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelDeliverNowTitle == null) {
        break missingId;
      }

      id = R.ViewIds.label_message;
      TextView labelMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed. For example, a missing label_message
      // skips it and reports that id.
      return new OverlayDeliveryHintBinding((LinearLayout) rootView, gotItButton,
          rootLayout, deliverNowContainer, labelDeliverNowPoint1, labelDeliverNowPoint2,
          labelDeliverNowTitle, labelMessage);
    }
    // getResourceName turns the failed id into its full resource name for the message. It throws
    // if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
