/*
 * Binds the fragment_dialog_device_subscription_finalize layout to six typed child-view fields
 * plus its FrameLayout root. inflate builds the tree from the layout and hands it to bind, and
 * bind can also be called on a tree that already exists. bind looks up each child by id in a fixed
 * order. It returns a binding only when all six are present, and otherwise throws with the name of
 * the first one missing.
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
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogDeviceSubscriptionFinalizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final VirginButton cancelButton;

  @NonNull
  public final VirginButton confirmButton;

  @NonNull
  public final TextView redirectLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  private FragmentDialogDeviceSubscriptionFinalizeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bodyLabel, @NonNull VirginButton cancelButton,
      @NonNull VirginButton confirmButton, @NonNull TextView redirectLabel,
      @NonNull TextView subtitleLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.redirectLabel = redirectLabel;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDeviceSubscriptionFinalizeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDeviceSubscriptionFinalizeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToRoot is false so that the returned
    // view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_dialog_device_subscription_finalize, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDeviceSubscriptionFinalizeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id holds the one that was not found.
    int id;
    // Any failed lookup breaks here with id still set to that view's id. For example, if the first
    // three are found but lbl_redirect is not, the message names lbl_redirect and the last two are
    // never searched.
    missingId: {
      id = R.ViewIds.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.cancelButton;
      VirginButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.ViewIds.confirmButton;
      VirginButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The field redirectLabel is bound to the id lbl_redirect, so the layout has to declare that
      // id, not the field name.
      id = R.ViewIds.lbl_redirect;
      TextView redirectLabel = ViewBindings.findChildViewById(rootView, id);
      if (redirectLabel == null) {
        break missingId;
      }

      id = R.ViewIds.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a FrameLayout fails the cast
      // with ClassCastException.
      return new FragmentDialogDeviceSubscriptionFinalizeBinding((FrameLayout) rootView, bodyLabel,
          cancelButton, confirmButton, redirectLabel, subtitleLabel, titleLabel);
    }
    // The resource name, not the raw integer, goes into the exception message; an id the resources
    // don't know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
