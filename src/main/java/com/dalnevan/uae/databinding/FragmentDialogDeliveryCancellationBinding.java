/*
 * Binds the delivery cancellation dialog: a NestedScrollView root with a RadioGroup of reasons, a
 * FrameLayout and MaterialEditText for a free-text reason, two TextViews, and confirm and dismiss
 * VirginButtons. inflate produces the view tree, and bind resolves all seven children before
 * constructing the holder. A caller holding an instance can therefore use every field without null
 * checks.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentDialogDeliveryCancellationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final VirginButton confirmButton;

  @NonNull
  public final VirginButton dismissButton;

  @NonNull
  public final FrameLayout otherReasonContainer;

  /**
   * Typed as the MaterialEditText widget from the rengwuxian library, so the view under this id
   * must be that class or a subclass.
   */
  @NonNull
  public final MaterialEditText otherReasonEditText;

  @NonNull
  public final RadioGroup reasonsRadioGroup;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  private FragmentDialogDeliveryCancellationBinding(@NonNull NestedScrollView rootView,
      @NonNull VirginButton confirmButton, @NonNull VirginButton dismissButton,
      @NonNull FrameLayout otherReasonContainer, @NonNull MaterialEditText otherReasonEditText,
      @NonNull RadioGroup reasonsRadioGroup, @NonNull TextView textView51,
      @NonNull TextView textView52) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dismissButton = dismissButton;
    this.otherReasonContainer = otherReasonContainer;
    this.otherReasonEditText = otherReasonEditText;
    this.reasonsRadioGroup = reasonsRadioGroup;
    this.textView51 = textView51;
    this.textView52 = textView52;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDeliveryCancellationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDeliveryCancellationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; bind always receives the inflated
    // NestedScrollView, whether or not it is then attached.
    View root = inflater.inflate(R.layout.fragment_dialog_delivery_cancellation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDeliveryCancellationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, confirmButton first and textView52 last; any null leaves the
    // block with id set to that view's id.
    missingId: {
      id = R.ViewIds.confirmButton;
      VirginButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.ViewIds.dismissButton;
      VirginButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.ViewIds.otherReasonContainer;
      FrameLayout otherReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonContainer == null) {
        break missingId;
      }

      id = R.ViewIds.otherReasonEditText;
      // As with every lookup here, a view with this id but of a different class fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      MaterialEditText otherReasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonEditText == null) {
        break missingId;
      }

      id = R.ViewIds.reasonsRadioGroup;
      RadioGroup reasonsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonsRadioGroup == null) {
        break missingId;
      }

      id = R.ViewIds.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.ViewIds.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      // All seven references are final once built, so the holder keeps these exact view objects
      // for its lifetime.
      return new FragmentDialogDeliveryCancellationBinding((NestedScrollView) rootView, confirmButton,
          dismissButton, otherReasonContainer, otherReasonEditText, reasonsRadioGroup, textView51,
          textView52);
    }
    // For example, a layout without reasonsRadioGroup stops at that step and reports its resource
    // name, leaving textView51 and textView52 unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
