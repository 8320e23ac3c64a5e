/*
 * Gives typed access to the six child views of the fragment_dialog_device_subscription_info layout
 * and its FrameLayout root. inflate creates the tree from the layout, and bind, called by inflate
 * or directly on an existing tree, finds each child by id. bind builds the binding only if every
 * lookup succeeds, so every public field is non-null. A missing view ends in a
 * NullPointerException that names the first id not found.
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
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogDeviceSubscriptionInfoBinding implements ViewBinding {
  /**
   * Private and final; callers get it through getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VirginButton continueButton;

  @NonNull
  public final TextView zaamTcButton;

  @NonNull
  public final FrameLayout warningContainer;

  @NonNull
  public final ImageView zaamIcon;

  @NonNull
  public final TextView poweredByLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Callable only from bind, which passes views that have all been found.
   */
  private FragmentDialogDeviceSubscriptionInfoBinding(@NonNull FrameLayout rootView,
      @NonNull VirginButton continueButton, @NonNull TextView zaamTcButton,
      @NonNull FrameLayout warningContainer, @NonNull ImageView zaamIcon,
      @NonNull TextView poweredByLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.zaamTcButton = zaamTcButton;
    this.warningContainer = warningContainer;
    this.zaamIcon = zaamIcon;
    this.poweredByLabel = poweredByLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDeviceSubscriptionInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached root without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDeviceSubscriptionInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root; the optional parent contributes
    // only layout parameters.
    View root = inflater.inflate(R.layout.fragment_dialog_device_subscription_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDeviceSubscriptionInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id holds the one that was not found.
    int id;
    // Lookups run btn_continue, btn_zaam_tc, container_warning, ic_zaam, lbl_powered_by, title,
    // and the first one that is absent ends the block. If ic_zaam is absent, id holds
    // R.ViewIds.ic_zaam and the last two ids are not searched.
    missingId: {
      id = R.ViewIds.btn_continue;
      VirginButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // zaamTcButton is declared as TextView, so the view with id btn_zaam_tc must be a TextView
      // or a subclass of it; a view of another type fails the assignment with ClassCastException.
      id = R.ViewIds.btn_zaam_tc;
      TextView zaamTcButton = ViewBindings.findChildViewById(rootView, id);
      if (zaamTcButton == null) {
        break missingId;
      }

      id = R.ViewIds.container_warning;
      FrameLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      id = R.ViewIds.ic_zaam;
      ImageView zaamIcon = ViewBindings.findChildViewById(rootView, id);
      if (zaamIcon == null) {
        break missingId;
      }

      id = R.ViewIds.lbl_powered_by;
      TextView poweredByLabel = ViewBindings.findChildViewById(rootView, id);
      if (poweredByLabel == null) {
        break missingId;
      }

      // titleLabel is bound to the id title, not to an id named titleLabel.
      id = R.ViewIds.title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only after all six lookups; the cast needs the root to be a FrameLayout, or it
      // throws ClassCastException.
      return new FragmentDialogDeviceSubscriptionInfoBinding((FrameLayout) rootView, continueButton,
          zaamTcButton, warningContainer, zaamIcon, poweredByLabel, titleLabel);
    }
    // Builds the message from the resource name of the id left in id; an id unknown to the
    // resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
