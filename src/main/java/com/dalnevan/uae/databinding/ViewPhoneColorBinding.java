/*
 * Binds the phone colour swatch layout, whose ConstraintLayout root holds a colour view and an
 * out-of-stock line image. inflate builds the tree and passes its root to bind. bind finds both
 * children by ID and returns them with the root, so rootLayout and getRoot give the same object.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewPhoneColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View colorView;

  @NonNull
  public final ImageView outOfStockLine;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ViewPhoneColorBinding(@NonNull ConstraintLayout rootView, @NonNull View colorView,
      @NonNull ImageView outOfStockLine, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.outOfStockLine = outOfStockLine;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.view_phone_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneColorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the exception names the first missing child. colorView is
    // checked before out_of_stock_line.
    missingId: {
      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.out_of_stock_line;
      ImageView outOfStockLine = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockLine == null) {
        break missingId;
      }

      // rootLayout needs no lookup because it is the root itself. It can never be reported missing
      // and is the same reference as rootView.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ViewPhoneColorBinding((ConstraintLayout) rootView, colorView, outOfStockLine,
          rootLayout);
    }
    // getResourceName turns the numeric ID left in id into a readable package:id/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
