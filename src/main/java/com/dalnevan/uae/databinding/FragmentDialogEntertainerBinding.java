/*
 * Wraps the views of the fragment_dialog_entertainer layout: a ConstraintLayout root holding a
 * continue button, an image and a title label. Both inflate overloads build the view tree and hand
 * it to bind. bind looks up each child by id in a fixed order and stores the results in final
 * public fields. Callers read those fields and getRoot after construction; nothing changes
 * afterwards, so each instance stays tied to the one tree it was bound from.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentDialogEntertainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ImageView entertainerImage;

  @NonNull
  public final TextView titleLabel;

  private FragmentDialogEntertainerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button continueButton, @NonNull final ImageView entertainerImage,
      @NonNull final TextView titleLabel) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.entertainerImage = entertainerImage;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogEntertainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against until the
    // caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogEntertainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params built for that
    // parent while inflate still returns the root rather than the parent. Attaching is left to
    // addView below, which needs a non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_dialog_entertainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogEntertainerBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // btn_continue is checked first, so a layout missing every child reports that id.
      id = R.ViewIds.btn_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.entertainerImage;
      ImageView entertainerImage = ViewBindings.findChildViewById(rootView, id);
      if (entertainerImage == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups have succeeded.
      return new FragmentDialogEntertainerBinding((ConstraintLayout) rootView, continueButton,
          entertainerImage, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
