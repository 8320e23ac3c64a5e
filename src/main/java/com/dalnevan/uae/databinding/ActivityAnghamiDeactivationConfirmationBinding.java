/*
 * Binds the activity_anghami_deactivation_confirmation layout: its root RelativeLayout, a done
 * button of the custom button type and the toolbar. The binding is built either by inflate
 * followed by bind or by bind alone. bind throws a NullPointerException naming the ID when either
 * child cannot be found beneath the root.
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
 * ViewBinding for {@code R.layout.activity_anghami_deactivation_confirmation}
 */
public final class ActivityAnghamiDeactivationConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Must be the custom button class; a view of a different class under this ID fails the cast in
   * bind rather than being reported as missing.
   */
  @NonNull
  public final VirginButton doneButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAnghamiDeactivationConfirmationBinding(@NonNull RelativeLayout root,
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
  public static ActivityAnghamiDeactivationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it carries no LayoutParams until something attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnghamiDeactivationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_anghami_deactivation_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnghamiDeactivationConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.doneButton;
      VirginButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The ID checked here is toolbar_actionbar, the same ID that fills the toolbar fields of the
      // other bindings shown.
      id = ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAnghamiDeactivationConfirmationBinding((RelativeLayout) rootView,
          doneButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
