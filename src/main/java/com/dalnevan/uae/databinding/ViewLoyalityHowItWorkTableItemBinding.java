/*
 * Gives typed access to one view_loyality_how_it_work_table_item row: a separator and two labels.
 * The inflate overloads build the tree and pass its root to bind, which finds each child by id in
 * a fixed order and either returns a binding or throws with the name of the first missing id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewLoyalityHowItWorkTableItemBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tierPercentLabel;

  @NonNull
  public final TextView tierPointsLabel;

  private ViewLoyalityHowItWorkTableItemBinding(@NonNull TableRow rootView,
      @NonNull View separator, @NonNull TextView tierPercentLabel,
      @NonNull TextView tierPointsLabel) {
    this.rootView = rootView;
    this.separator = separator;
    this.tierPercentLabel = tierPercentLabel;
    this.tierPointsLabel = tierPointsLabel;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoyalityHowItWorkTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoyalityHowItWorkTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row itself rather than parent; parent only supplies
    // layout params, so attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_loyality_how_it_work_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoyalityHowItWorkTableItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.ViewIds.separator;
      // Declared as plain View, so any view class under this id is accepted; the two labels must
      // be TextViews or their assignment throws ClassCastException.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.ViewIds.tierPercentLabel;
      TextView tierPercentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tierPercentLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tierPointsLabel;
      TextView tierPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tierPointsLabel == null) {
        break missingId;
      }

      // The root passed to bind must itself be a TableRow for this cast to succeed.
      return new ViewLoyalityHowItWorkTableItemBinding((TableRow) rootView, separator,
          tierPercentLabel, tierPointsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
