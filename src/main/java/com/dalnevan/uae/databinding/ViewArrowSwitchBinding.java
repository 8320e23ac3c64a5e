/*
 * Binds a switch layout whose ConstraintLayout root holds an ImageView, a FrameLayout and a nested
 * ConstraintLayout. Both inflate overloads build the tree from the layout resource, optionally add
 * it to a parent, and hand it to bind. bind finds the three children by id in order and throws,
 * naming the first one missing. contentRoot is the root view itself, the same object getRoot
 * returns.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewArrowSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIndicator;

  /**
   * Found under the layout id indicator, so the field name and the id differ.
   */
  @NonNull
  public final FrameLayout indicatorLayout;

  @NonNull
  public final ConstraintLayout contentRoot;

  /**
   * A ConstraintLayout found by id under the root, unlike contentRoot, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout switchView;

  private ViewArrowSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIndicator, @NonNull FrameLayout indicatorLayout,
      @NonNull ConstraintLayout contentRoot, @NonNull ConstraintLayout switchView) {
    this.rootView = rootView;
    this.imageIndicator = imageIndicator;
    this.indicatorLayout = indicatorLayout;
    this.contentRoot = contentRoot;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArrowSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the view gets no parent layout
    // params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArrowSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the return value is this layout's root; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_arrow_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArrowSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, indicator, switch; each one sets id first, so a break leaves
    // id naming the view that was not found.
    missingId: {
      id = R.id.image_indicator;
      ImageView imageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator == null) {
        break missingId;
      }

      id = R.id.indicator;
      FrameLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      // contentRoot is the root cast, not a lookup, so it cannot trigger the break; a root of
      // another type throws ClassCastException instead.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.switchView;
      ConstraintLayout switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      return new ViewArrowSwitchBinding((ConstraintLayout) rootView, imageIndicator,
          indicatorLayout, contentRoot, switchView);
    }
    // Turns the failing int id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
