/*
 * Binds the views of the activity_account_termination_cancel layout into typed, final fields. The
 * inflate methods build the tree and pass it to bind, and bind either returns a binding or throws
 * naming the first required ID it could not find. Two fields, rootView and layout, end up holding
 * the same root object.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class ActivityTalviRexCancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VirginButton closeButton;

  @NonNull
  public final VirginButton confirmButton;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final TextView descriptionTextView;

  private ActivityTalviRexCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull VirginButton closeButton, @NonNull VirginButton confirmButton,
      @NonNull RelativeLayout layout, @NonNull TextView titleLabel,
      @NonNull Toolbar toolbarActionbar, @NonNull TextView descriptionTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.layout = layout;
    this.titleLabel = titleLabel;
    this.toolbarActionbar = toolbarActionbar;
    this.descriptionTextView = descriptionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalviRexCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalviRexCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params, and addView attaches only when asked, so
    // bind always sees the inflated root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_termination_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalviRexCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.closeButton;
      VirginButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.ViewIds.confirmButton;
      VirginButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // No lookup and no null check here: layout is the root itself cast to RelativeLayout, the
      // same object getRoot returns, and findChildViewById could not match it anyway because it
      // searches only below the root.
      RelativeLayout layout = (RelativeLayout) rootView;

      // titleLabel is found under the descLabel ID, so this lookup depends on that ID staying in
      // the layout.
      id = R.ViewIds.descLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      return new ActivityTalviRexCancelBinding((RelativeLayout) rootView, closeButton,
          confirmButton, layout, titleLabel, toolbarActionbar, descriptionTextView);
    }
    // id still holds the ID of the lookup that failed, for example toolbar_actionbar when the
    // toolbar is the only view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
