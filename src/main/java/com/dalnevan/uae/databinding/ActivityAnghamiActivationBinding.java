/*
 * Gives typed access to the root RelativeLayout of its layout and to four children: a custom
 * button, a custom checkbox, a text label and a toolbar. Instances exist only through bind, which
 * the inflate overloads call after inflating. bind checks the four IDs in declaration order and
 * throws a NullPointerException carrying the resource name of the first missing ID.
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
import com.dalnevan.uae.view.VirginCheckbox;

/**
 * ViewBinding for {@code R.layout.activity_anghami_activation}
 */
public final class ActivityAnghamiActivationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The button and checkbox use the app's own view classes. bind's lookup casts to them, so a view
   * of another class at these IDs fails with ClassCastException.
   */
  @NonNull
  public final VirginButton activateButton;

  @NonNull
  public final VirginCheckbox agreeCheckbox;

  @NonNull
  public final TextView remainingTimeLabel;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAnghamiActivationBinding(@NonNull RelativeLayout root,
      @NonNull VirginButton activateButton, @NonNull VirginCheckbox agreeCheckbox,
      @NonNull TextView remainingTimeLabel, @NonNull Toolbar toolbar) {
    this.root = root;
    this.activateButton = activateButton;
    this.agreeCheckbox = agreeCheckbox;
    this.remainingTimeLabel = remainingTimeLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAnghamiActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have nothing to produce LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnghamiActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_anghami_activation, parent, false);
    if (attachToParent) {
      // The root is added here instead of passing attachToRoot true, which would make inflate
      // return parent rather than the RelativeLayout root that bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnghamiActivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.activateButton;
      VirginButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = ViewIds.agreeCheckbox;
      VirginCheckbox agreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckbox == null) {
        break missingId;
      }

      id = ViewIds.remainingTimeLabel;
      TextView remainingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeLabel == null) {
        break missingId;
      }

      // Like the other lookups, a null result breaks with id still set to toolbar_actionbar, so
      // that name appears in the exception message.
      id = ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAnghamiActivationBinding((RelativeLayout) rootView, activateButton,
          agreeCheckbox, remainingTimeLabel, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
