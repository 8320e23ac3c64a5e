/*
 * Wraps the dialog_mnp_resubmit layout so callers get typed references to its labels, two buttons,
 * three step dot images and the root, instead of calling findViewById themselves. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up each required child by id,
 * stops at the first one that is absent and throws, and otherwise passes every view to the private
 * constructor. The binding keeps no other state, and all fields are final and set once.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class DialogMnpResubmitBinding implements ViewBinding {
  /**
   * Holds the root passed to bind and is exposed only through getRoot; it is the same object as
   * rootContainer.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final VirginButton closeButton;

  @NonNull
  public final VirginButton continueButton;

  @NonNull
  public final ImageView dotStep1;

  @NonNull
  public final ImageView dotStep2;

  @NonNull
  public final ImageView dotStep3;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView point1Label;

  @NonNull
  public final TextView point2Label;

  @NonNull
  public final TextView point3Label;

  /**
   * This is not a looked-up child: bind casts the root view itself into this field, so it and
   * getRoot() refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final TextView titleLabel;

  private DialogMnpResubmitBinding(@NonNull FrameLayout rootLayout, @NonNull TextView bodyLabel,
      @NonNull VirginButton closeButton, @NonNull VirginButton continueButton,
      @NonNull ImageView dotStep1, @NonNull ImageView dotStep2, @NonNull ImageView dotStep3,
      @NonNull TextView infoTitle, @NonNull TextView point1Label, @NonNull TextView point2Label,
      @NonNull TextView point3Label, @NonNull FrameLayout rootContainer,
      @NonNull TextView titleLabel) {
    this.rootLayout = rootLayout;
    this.bodyLabel = bodyLabel;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.dotStep1 = dotStep1;
    this.dotStep2 = dotStep2;
    this.dotStep3 = dotStep3;
    this.infoTitle = infoTitle;
    this.point1Label = point1Label;
    this.point2Label = point2Label;
    this.point3Label = point3Label;
    this.rootContainer = rootContainer;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogMnpResubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMnpResubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches separately below, so the parent only
    // supplies layout params during inflation; when attachToParent is true, parent must be
    // non-null or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_mnp_resubmit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMnpResubmitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // A lookup that returns null breaks out of this labelled block with id still holding that
    // view's id, so the checks run in the order written and only the first absent view is
    // reported; if both btn_close and info_title are absent, the message names btn_close.
    missingId: {
      id = R.id.body_label;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when rootView is not a ViewGroup or when no child has the id.
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      VirginButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      VirginButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dot_step_1;
      ImageView dotStep1 = ViewBindings.findChildViewById(rootView, id);
      if (dotStep1 == null) {
        break missingId;
      }

      id = R.id.dot_step_2;
      ImageView dotStep2 = ViewBindings.findChildViewById(rootView, id);
      if (dotStep2 == null) {
        break missingId;
      }

      id = R.id.dot_step_3;
      ImageView dotStep3 = ViewBindings.findChildViewById(rootView, id);
      if (dotStep3 == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.point1Label;
      TextView point1Label = ViewBindings.findChildViewById(rootView, id);
      if (point1Label == null) {
        break missingId;
      }

      id = R.id.point2Label;
      TextView point2Label = ViewBindings.findChildViewById(rootView, id);
      if (point2Label == null) {
        break missingId;
      }

      id = R.id.point3Label;
      TextView point3Label = ViewBindings.findChildViewById(rootView, id);
      if (point3Label == null) {
        break missingId;
      }

      // If the layout's root is not a FrameLayout, this throws ClassCastException rather than the
      // missing-view exception.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new DialogMnpResubmitBinding((FrameLayout) rootView, bodyLabel, closeButton,
          continueButton, dotStep1, dotStep2, dotStep3, infoTitle, point1Label, point2Label,
          point3Label, rootContainer, titleLabel);
    }
    // getResourceName turns the numeric id into its full package:type/name resource name, so the
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
