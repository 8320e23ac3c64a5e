/*
 * Binds the location-type layout. The inflate overloads inflate the layout and pass its root to
 * bind, which resolves the description label, the toolbar and four choice buttons by id and fails
 * with the first missing id. The root is a RelativeLayout and also serves as contentLayout.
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

public final class ActivityDeliveryChooseLocationTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button apartmentButton;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking it up.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final Button officeButton;

  @NonNull
  public final Button otherButton;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final Button villaButton;

  private ActivityDeliveryChooseLocationTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button apartmentButton, @NonNull RelativeLayout contentLayout,
      @NonNull TextView descriptionLabel, @NonNull Button officeButton, @NonNull Button otherButton,
      @NonNull Toolbar toolbarActionbar, @NonNull Button villaButton) {
    this.rootView = rootView;
    this.apartmentButton = apartmentButton;
    this.contentLayout = contentLayout;
    this.descriptionLabel = descriptionLabel;
    this.officeButton = officeButton;
    this.otherButton = otherButton;
    this.toolbarActionbar = toolbarActionbar;
    this.villaButton = villaButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryChooseLocationTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryChooseLocationTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params; addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_delivery_choose_location_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryChooseLocationTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Breaking out leaves id set to the lookup that returned null, which the code after the block
    // reports.
    missingId: {
      id = R.ViewIds.apartmentButton;
      Button apartmentButton = ViewBindings.findChildViewById(rootView, id);
      if (apartmentButton == null) {
        break missingId;
      }

      // Cast of the root rather than a search; a root of another type throws ClassCastException
      // before any message is built, and id still holds apartmentButton's id at this point.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.ViewIds.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.ViewIds.officeButton;
      Button officeButton = ViewBindings.findChildViewById(rootView, id);
      if (officeButton == null) {
        break missingId;
      }

      id = R.ViewIds.otherButton;
      Button otherButton = ViewBindings.findChildViewById(rootView, id);
      if (otherButton == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.villaButton;
      Button villaButton = ViewBindings.findChildViewById(rootView, id);
      if (villaButton == null) {
        break missingId;
      }

      return new ActivityDeliveryChooseLocationTypeBinding((RelativeLayout) rootView,
          apartmentButton, contentLayout, descriptionLabel, officeButton, otherButton,
          toolbarActionbar, villaButton);
    }
    // Example: with every view present except otherButton, the walk passes apartmentButton,
    // descriptionLabel and officeButton, then breaks with id set to R.ViewIds.otherButton, whose
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
