/*
 * Binds the list_item_quick_tip layout, a ConstraintLayout row with two TextViews, countLabel and
 * tip1Label. inflate builds the row and passes it to bind. bind resolves both labels by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemQuickTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countLabel;

  /**
   * Holds the view with id tip1Label; bind requires it to be a TextView or a subclass.
   */
  @NonNull
  public final TextView tip1Label;

  private ListItemQuickTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countLabel, @NonNull TextView tip1Label) {
    this.rootView = rootView;
    this.countLabel = countLabel;
    this.tip1Label = tip1Label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuickTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuickTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the explicit attach below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_quick_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuickTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run countLabel first, then tip1Label. id is set before each one, so if both are
    // absent, only countLabel appears in the exception.
    missingId: {
      id = R.id.countLabel;
      TextView countLabel = ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      id = R.id.tip1Label;
      TextView tip1Label = ViewBindings.findChildViewById(rootView, id);
      if (tip1Label == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after both lookups succeed, so a wrong root type throws a
      // ClassCastException rather than the missing-id error.
      return new ListItemQuickTipBinding((ConstraintLayout) rootView, countLabel, tip1Label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
