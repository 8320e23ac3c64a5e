/*
 * Binds the activity_anghami_activation_confirmation layout, exposing a root RelativeLayout, a
 * done button of the custom button type and a toolbar. inflate creates the view tree and delegates
 * to bind. bind finds the button, then the toolbar, and either builds the binding or throws naming
 * the first one that is missing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.R.ViewIds;
import com.dalnevan.uae.view.VirginButton;

/**
 * ViewBinding for {@code R.layout.activity_anghami_activation_confirmation}
 */
public final class ActivityAnghamiActivationConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final VirginButton doneButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAnghamiActivationConfirmationBinding(@NonNull RelativeLayout root,
      @NonNull VirginButton doneButton, @NonNull Toolbar toolbar) {
    this.root = root;
    this.doneButton = doneButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAnghamiActivationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnghamiActivationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only to build LayoutParams for the root; attaching
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_anghami_activation_confirmation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnghamiActivationConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // doneButton is checked first, so if both views are missing the error names doneButton.
      id = ViewIds.doneButton;
      VirginButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAnghamiActivationConfirmationBinding((RelativeLayout) rootView, doneButton,
          toolbar);
    }
    // Reached only by a break; the resource lookup turns the integer ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
