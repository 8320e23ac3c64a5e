/*
 * Holds references to the root RelativeLayout of its layout and to three required children: a
 * custom deactivate button, a renewal text label and a toolbar. bind is the single construction
 * point, used directly or through inflate. It fails fast on the first ID not found under the root,
 * so a partly bound object is never returned.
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
import com.dalnevan.uae.R.ViewIds;
import com.dalnevan.uae.view.VirginButton;

/**
 * ViewBinding for {@code R.layout.activity_anghami_deactivation}
 */
public final class ActivityAnghamiDeactivationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final VirginButton deactivateButton;

  @NonNull
  public final TextView renewalLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * bind has already null-checked every argument; the constructor only stores them.
   */
  private ActivityAnghamiDeactivationBinding(@NonNull RelativeLayout root,
      @NonNull VirginButton deactivateButton, @NonNull TextView renewalLabel,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.deactivateButton = deactivateButton;
    this.renewalLabel = renewalLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAnghamiDeactivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnghamiDeactivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the return value as the inflated root, whatever the
    // caller asks for attachToParent.
    View root = inflater.inflate(R.layout.activity_anghami_deactivation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnghamiDeactivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.deactivateButton;
      VirginButton deactivateButton = ViewBindings.findChildViewById(rootView, id);
      if (deactivateButton == null) {
        break missingId;
      }

      // Checked after deactivateButton, so a layout lacking both reports deactivateButton, not
      // this label.
      id = ViewIds.renewalLabel;
      TextView renewalLabel = ViewBindings.findChildViewById(rootView, id);
      if (renewalLabel == null) {
        break missingId;
      }

      id = ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to RelativeLayout ties bind to roots that are RelativeLayout instances; any other
      // root type throws ClassCastException.
      return new ActivityAnghamiDeactivationBinding((RelativeLayout) rootView, deactivateButton,
          renewalLabel, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException carrying this message, not a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
