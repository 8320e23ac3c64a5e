/*
 * Binds the list_item_reuse_numbers layout, a CardView row holding a CheckBox, a RelativeLayout
 * container and a number label, to typed fields. The card root is exposed both through getRoot()
 * and as rootCard. inflate builds the row and passes it to bind. bind resolves the three children
 * by id in order and throws a NullPointerException naming the first one that is missing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemReuseNumbersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbSelector;

  /**
   * Bound from the generic id container, so it must resolve to a RelativeLayout within this card;
   * a view of another type with that id fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView numberLabel;

  /**
   * Refers to the same CardView as rootView, because bind casts the root into both fields.
   */
  @NonNull
  public final CardView rootCard;

  private ListItemReuseNumbersBinding(@NonNull CardView rootView, @NonNull CheckBox cbSelector,
      @NonNull RelativeLayout container, @NonNull TextView numberLabel,
      @NonNull CardView rootCard) {
    this.rootView = rootView;
    this.cbSelector = cbSelector;
    this.container = container;
    this.numberLabel = numberLabel;
    this.rootCard = rootCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReuseNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReuseNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters without attaching; the explicit addView below requires
    // it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_reuse_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReuseNumbersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break reports the view that failed. The order is
    // cb_selector, container, numberLabel, so a row missing all three reports cb_selector.
    missingId: {
      id = R.id.cb_selector;
      CheckBox cbSelector = ViewBindings.findChildViewById(rootView, id);
      if (cbSelector == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.numberLabel;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      // Runs only after all three children are found; a root that is not a CardView throws a
      // ClassCastException here.
      CardView rootCard = (CardView) rootView;

      return new ListItemReuseNumbersBinding((CardView) rootView, cbSelector, container,
          numberLabel, rootCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
