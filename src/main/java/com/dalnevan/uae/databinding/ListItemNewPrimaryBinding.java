/*
 * Binds the list_item_new_primary layout, whose root is a CardView, to typed fields for a
 * container, a number label and a radio button. inflate creates the layout, optionally attaches it
 * and hands the root to bind. bind looks up the three children by id, throws on the first one
 * missing, and takes the card itself from the root.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemNewPrimaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Holds the same CardView object as rootView; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final CardView cardView;

  private ListItemNewPrimaryBinding(@NonNull CardView rootView, @NonNull RelativeLayout container,
      @NonNull TextView numberLabel, @NonNull RadioButton radioButton, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.container = container;
    this.numberLabel = numberLabel;
    this.radioButton = radioButton;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; addView attaches it when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_new_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewPrimaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is recorded before each search, so if container exists but numberLabel does not, the
    // exception names numberLabel.
    missingId: {
      id = R.ViewIds.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.ViewIds.numberLabel;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root is not looked up because findChildViewById searches only below rootView. The card
      // is taken by casting rootView instead, so this field and getRoot return the same object,
      // and a root of another type throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      return new ListItemNewPrimaryBinding((CardView) rootView, container, numberLabel, radioButton,
          cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
