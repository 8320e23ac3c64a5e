/*
 * Holds typed references to the views of the fragment_dialog_device_subscription_confirmation
 * layout so callers reach them without repeated lookups. Callers get an instance from inflate,
 * which builds the view tree and passes it to bind, or they call bind directly on a tree they
 * already have. bind resolves all seven child views by id and calls the private constructor only
 * once every one of them is found. After that, every field is final and the FrameLayout root is
 * reached through getRoot.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogDeviceSubscriptionConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final VirginButton cancelButton;

  @NonNull
  public final VirginButton confirmButton;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TableLayout stepsLayout;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private FragmentDialogDeviceSubscriptionConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bodyLabel, @NonNull VirginButton cancelButton,
      @NonNull VirginButton confirmButton, @NonNull ImageView deviceImage, @NonNull TableLayout stepsLayout,
      @NonNull TextView subtitleLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.deviceImage = deviceImage;
    this.stepsLayout = stepsLayout;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDeviceSubscriptionConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDeviceSubscriptionConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than the parent,
    // and bind receives the right view; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_dialog_device_subscription_confirmation, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDeviceSubscriptionConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id holds the one that was not found.
    int id;
    // Breaking out of this block skips the constructor and falls to the error path. Because the
    // lookups run in a fixed order, only the first absent view is reported: if bodyLabel is found
    // but cancelButton is not, id is left as R.ViewIds.cancelButton.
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

      id = R.ViewIds.deviceImage;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.ViewIds.stepsLayout;
      TableLayout stepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsLayout == null) {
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

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a FrameLayout.
      return new FragmentDialogDeviceSubscriptionConfirmationBinding((FrameLayout) rootView,
          bodyLabel, cancelButton, confirmButton, deviceImage, stepsLayout, subtitleLabel, titleLabel);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
