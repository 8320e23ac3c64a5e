/*
 * Binds the list_item_available_number card row: a disclosure indicator image, a number label, a
 * vanity label and a plain indicator view. Callers get the row from inflate or pass an existing
 * root to bind, which resolves the four children in a fixed order and stops at the first absent
 * one. A returned instance therefore never holds a null view field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemAvailableNumberBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView disclosureIndicator;

  @NonNull
  public final TextView labelNumber;

  @NonNull
  public final TextView numberVanityLabel;

  /**
   * Typed as plain View, so the lookup accepts any widget that carries this ID.
   */
  @NonNull
  public final View vanityIndicatorView;

  private ListItemAvailableNumberBinding(@NonNull CardView rootView,
      @NonNull ImageView disclosureIndicator, @NonNull TextView labelNumber,
      @NonNull TextView numberVanityLabel, @NonNull View vanityIndicatorView) {
    this.rootView = rootView;
    this.disclosureIndicator = disclosureIndicator;
    this.labelNumber = labelNumber;
    this.numberVanityLabel = numberVanityLabel;
    this.vanityIndicatorView = vanityIndicatorView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAvailableNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAvailableNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_available_number, parent, false);
    // Added after inflation so the view already carries LayoutParams built by parent;
    // attachToParent true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAvailableNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // The check order decides which ID is reported when several are missing: with both
    // label_number and vanityIndicatorView absent, the break happens at label_number, and only
    // that name appears in the exception.
    missingId: {
      id = R.id.disclosureIndicator;
      ImageView disclosureIndicator = ViewBindings.findChildViewById(rootView, id);
      if (disclosureIndicator == null) {
        break missingId;
      }

      id = R.id.label_number;
      TextView labelNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelNumber == null) {
        break missingId;
      }

      id = R.id.numberVanityLabel;
      TextView numberVanityLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberVanityLabel == null) {
        break missingId;
      }

      id = R.id.vanityIndicatorView;
      View vanityIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (vanityIndicatorView == null) {
        break missingId;
      }

      return new ListItemAvailableNumberBinding((CardView) rootView, disclosureIndicator,
          labelNumber, numberVanityLabel, vanityIndicatorView);
    }
    // getResourceName turns the numeric ID into the "package:type/entry" form, for example
    // "<package>:id/numberVanityLabel", so the message names the view rather than showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
