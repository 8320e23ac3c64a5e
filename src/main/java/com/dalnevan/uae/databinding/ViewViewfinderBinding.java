/*
 * Gives typed access to the view_viewfinder layout, whose LinearLayout root holds an instruction
 * label and two FrameLayouts. Callers get an instance from inflate or from bind. bind checks the
 * three children in order and throws a NullPointerException naming the first absent one, so all
 * fields are set when it returns.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewViewfinderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a layout with another root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView instructionLabel;

  @NonNull
  public final FrameLayout successIndicator;

  @NonNull
  public final FrameLayout viewfinder;

  private ViewViewfinderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView instructionLabel, @NonNull FrameLayout successIndicator,
      @NonNull FrameLayout viewfinder) {
    this.rootView = rootView;
    this.instructionLabel = instructionLabel;
    this.successIndicator = successIndicator;
    this.viewfinder = viewfinder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViewfinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViewfinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout root rather than the parent, which bind relies on.
    View root = inflater.inflate(R.layout.view_viewfinder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViewfinderBinding bind(@NonNull View rootView) {
    int id;
    // label_instruction is checked first, then layout_success_indicator, then layout_viewfinder.
    // The id left in id after a break is the one reported, so with the last two both missing the
    // message names layout_success_indicator.
    missingId: {
      id = R.id.label_instruction;
      TextView instructionLabel = ViewBindings.findChildViewById(rootView, id);
      if (instructionLabel == null) {
        break missingId;
      }

      id = R.id.layout_success_indicator;
      // A view with this id that is not a FrameLayout throws ClassCastException on assignment.
      FrameLayout successIndicator = ViewBindings.findChildViewById(rootView, id);
      if (successIndicator == null) {
        break missingId;
      }

      id = R.id.layout_viewfinder;
      FrameLayout viewfinder = ViewBindings.findChildViewById(rootView, id);
      if (viewfinder == null) {
        break missingId;
      }

      return new ViewViewfinderBinding((LinearLayout) rootView, instructionLabel, successIndicator,
          viewfinder);
    }
    // Looked up from the resources of the root, so the message shows the id's resource name rather
    // than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
