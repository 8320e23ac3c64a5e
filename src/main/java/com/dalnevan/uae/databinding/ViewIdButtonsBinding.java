/*
 * Binds the view_id_buttons layout, whose ConstraintLayout root must contain an arrow icon, a
 * LinearLayout and a title label. inflate builds the layout and calls bind, which finds each child
 * by id and throws a NullPointerException naming the first one that is missing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewIdButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView openArrowIcon;

  @NonNull
  public final LinearLayout profileButtonsView;

  @NonNull
  public final TextView titleLabel;

  /**
   * Only bind calls this, and only after all three children were found, so no field is null.
   */
  private ViewIdButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView openArrowIcon, @NonNull LinearLayout profileButtonsView,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.openArrowIcon = openArrowIcon;
    this.profileButtonsView = profileButtonsView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIdButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; attaching is done separately so that bind
    // receives the new root, not parent.
    View root = inflater.inflate(R.layout.view_id_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIdButtonsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order, and id is reassigned before each one, so the failure path below
    // always reports the last attempted id.
    missingId: {
      id = R.id.openArrowIcon;
      ImageView openArrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (openArrowIcon == null) {
        break missingId;
      }

      id = R.id.profileButtonsView;
      LinearLayout profileButtonsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileButtonsView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Casting the root only after all three children are found means a wrong root type surfaces
      // as ClassCastException, not as a missing-view error.
      return new ViewIdButtonsBinding((ConstraintLayout) rootView, openArrowIcon,
          profileButtonsView, titleLabel);
    }
    // Example: with openArrowIcon present but profileButtonsView missing, id stays at
    // R.id.profileButtonsView, titleLabel is never searched for, and the message names
    // profileButtonsView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
