/*
 * Binds the delivery support options screen, which holds four card-style option views and a
 * toolbar, to typed fields. inflate creates the layout and passes its root to bind. bind requires
 * all five children, checking them in a fixed order, and throws on the first one that is absent.
 * The private constructor only stores what bind found, so the fields never change after creation.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityDeliverySupportOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four option fields are typed CardView, so each matching layout view must be a CardView or
   * a subclass.
   */
  @NonNull
  public final CardView cancelDeliveryButton;

  @NonNull
  public final CardView changeLocationButton;

  @NonNull
  public final CardView contactUsButton;

  @NonNull
  public final CardView rescheduleDeliveryButton;

  /**
   * This is resolved from the id toolbar_actionbar, not an id named toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityDeliverySupportOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cancelDeliveryButton, @NonNull CardView changeLocationButton,
      @NonNull CardView contactUsButton, @NonNull CardView rescheduleDeliveryButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancelDeliveryButton = cancelDeliveryButton;
    this.changeLocationButton = changeLocationButton;
    this.contactUsButton = contactUsButton;
    this.rescheduleDeliveryButton = rescheduleDeliveryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliverySupportOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form does no attaching; the caller places getRoot in the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliverySupportOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so attaching happens once, through addView below, and
    // only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.activity_delivery_support_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliverySupportOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run as cancel, change location, contact us, reschedule, then toolbar. For
    // example, if only rescheduleDeliveryButton is missing, the fourth check breaks with id set to
    // that id, and the toolbar is never looked up.
    missingId: {
      id = R.ViewIds.cancelDeliveryButton;
      CardView cancelDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelDeliveryButton == null) {
        break missingId;
      }

      id = R.ViewIds.changeLocationButton;
      CardView changeLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLocationButton == null) {
        break missingId;
      }

      id = R.ViewIds.contactUsButton;
      CardView contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.ViewIds.rescheduleDeliveryButton;
      CardView rescheduleDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleDeliveryButton == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout gets past all five lookups and only fails at this
      // cast.
      return new ActivityDeliverySupportOptionsBinding((RelativeLayout) rootView,
          cancelDeliveryButton, changeLocationButton, contactUsButton, rescheduleDeliveryButton,
          toolbar);
    }
    // This builds the error text from the id left by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
