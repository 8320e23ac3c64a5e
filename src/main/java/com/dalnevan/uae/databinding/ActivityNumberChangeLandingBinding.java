/*
 * Binds the activity_number_change_landing layout to typed fields for its continue button,
 * change-number label and toolbar. The inflate overloads build the tree and pass its root to bind,
 * which looks the three children up in order and either builds the binding or throws naming the id
 * that was not found.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityNumberChangeLandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView changeNumberLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind once all three lookups succeeded, so no field is null.
   */
  private ActivityNumberChangeLandingBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button continueButton, @NonNull TextView changeNumberLabel,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.continueButton = continueButton;
    this.changeNumberLabel = changeNumberLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNumberChangeLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberChangeLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when parent is given; parent then only supplies layout params, and
    // attaching happens below if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_number_change_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberChangeLandingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the last id tried names the missing view.
    int id;
    // Any break jumps past the return to the throw; for example, a layout lacking
    // label_change_number ends there with that resource name in the message.
    missingId: {
      id = R.ViewIds.btn_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.label_change_number;
      TextView changeNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityNumberChangeLandingBinding((RelativeLayout) rootView, continueButton,
          changeNumberLabel, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
