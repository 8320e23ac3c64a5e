/*
 * Binds the view_extra_open_data layout. Its LinearLayout root is exposed twice, once through
 * getRoot and once as extraDataLayout, next to two TextViews found by id. inflate builds the root
 * unattached, adds it to the parent if asked, and calls bind. bind casts the root and then looks
 * up the unit label and the value label in that order, throwing a NullPointerException with the
 * resource name of the first one missing.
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

public final class ViewExtraOpenDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout extraDataLayout;

  @NonNull
  public final TextView labelExtraDataUnit;

  @NonNull
  public final TextView labelExtraDataValue;

  private ViewExtraOpenDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout extraDataLayout, @NonNull TextView labelExtraDataUnit,
      @NonNull TextView labelExtraDataValue) {
    this.rootView = rootView;
    this.extraDataLayout = extraDataLayout;
    this.labelExtraDataUnit = labelExtraDataUnit;
    this.labelExtraDataValue = labelExtraDataValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExtraOpenDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExtraOpenDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root as the result; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_extra_open_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExtraOpenDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // extraDataLayout is the root itself, so it needs no lookup and cannot be missing. It is
      // cast before any id is set, and a root of another type throws ClassCastException here.
      LinearLayout extraDataLayout = (LinearLayout) rootView;

      // Each id is stored before its lookup so that the throw below reports the one that failed.
      id = R.ViewId.label_extra_data_unit;
      TextView labelExtraDataUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelExtraDataUnit == null) {
        break missingId;
      }

      id = R.ViewId.label_extra_data_value;
      TextView labelExtraDataValue = ViewBindings.findChildViewById(rootView, id);
      if (labelExtraDataValue == null) {
        break missingId;
      }

      // rootView and extraDataLayout are the same object.
      return new ViewExtraOpenDataBinding((LinearLayout) rootView, extraDataLayout,
          labelExtraDataUnit, labelExtraDataValue);
    }
    // Only reached through a break, when id holds the label that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
