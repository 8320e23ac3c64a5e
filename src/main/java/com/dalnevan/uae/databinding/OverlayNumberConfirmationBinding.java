/*
 * Wraps the overlay_number_confirmation layout so callers get typed references to its root
 * LinearLayout and two TextViews instead of looking them up by id. Both inflate overloads end in
 * bind, which checks that each required child exists before building the object; the private
 * constructor only stores the views. The first missing child stops the lookup and is reported by
 * resource name in a NullPointerException.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class OverlayNumberConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView labelNumberConfirmation;

  @NonNull
  public final TextView titleReservedNumber;

  private OverlayNumberConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView labelNumberConfirmation,
      @NonNull TextView titleReservedNumber) {
    this.rootView = rootView;
    this.layout = layout;
    this.labelNumberConfirmation = labelNumberConfirmation;
    this.titleReservedNumber = titleReservedNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayNumberConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is inflated on its own and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayNumberConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root and not the
    // parent; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.overlay_number_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayNumberConfirmationBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // The root itself becomes the layout field, so layout and getRoot() return the same view;
      // the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.ViewIds.label_number_confirmation;
      TextView labelNumberConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (labelNumberConfirmation == null) {
        break missingId;
      }

      id = R.ViewIds.title_reserved_number;
      TextView titleReservedNumber = ViewBindings.findChildViewById(rootView, id);
      if (titleReservedNumber == null) {
        break missingId;
      }

      return new OverlayNumberConfirmationBinding((LinearLayout) rootView, layout,
          labelNumberConfirmation, titleReservedNumber);
    }
    // Reached only through break; getResourceName turns the numeric id into its full resource
    // name, so a missing title view is reported by its title_reserved_number name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
