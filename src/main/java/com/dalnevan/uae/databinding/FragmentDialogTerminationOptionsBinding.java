/*
 * Binds a dialog layout under a ConstraintLayout root that holds two CardViews, a dismiss Button,
 * images, text labels and nested containers, and exposes seventeen children as public final
 * fields. inflate creates the tree and passes it to bind. bind looks up sixteen children one after
 * another and takes rootLayout from the root itself. It returns an instance only when none of the
 * sixteen is missing. The first absent id stops the search and is reported by name in a
 * NullPointerException.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentDialogTerminationOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed LinearLayoutCompat despite its name, and the lookup in bind declares the same type; if
   * the layout's view has another class, bind fails with ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  public final LinearLayoutCompat constraintLayout10;

  /**
   * Unlike constraintLayout10, this field really is a ConstraintLayout; both types must match the
   * view classes used in the layout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView38;

  /**
   * Refers to the same object as rootView. It is exposed as a public field, whereas rootView is
   * reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView terminateAllNumberArrow;

  @NonNull
  public final TextView terminateAllNumberBodyLabel;

  @NonNull
  public final ImageView terminateAllNumberIcon;

  @NonNull
  public final TextView terminateAllNumberTitle;

  @NonNull
  public final CardView terminateAllNumbersButton;

  @NonNull
  public final ConstraintLayout terminateAllNumbersContainer;

  @NonNull
  public final TextView terminatePrimaryOnlyBodyLabel;

  @NonNull
  public final CardView terminatePrimaryOnlyButton;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayoutCompat vButtonsContainer;

  /**
   * Parameter order must match the call at the end of bind. With several TextViews, ImageViews,
   * CardViews and ConstraintLayouts in the list, swapping two arguments of the same type would
   * still compile and would wire fields to the wrong views.
   */
  private FragmentDialogTerminationOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat constraintLayout10,
      @NonNull ConstraintLayout constraintLayout11, @NonNull Button dismissButton,
      @NonNull ImageView imageView27, @NonNull ImageView imageView38,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView terminateAllNumberArrow,
      @NonNull TextView terminateAllNumberBodyLabel, @NonNull ImageView terminateAllNumberIcon,
      @NonNull TextView terminateAllNumberTitle, @NonNull CardView terminateAllNumbersButton,
      @NonNull ConstraintLayout terminateAllNumbersContainer,
      @NonNull TextView terminatePrimaryOnlyBodyLabel,
      @NonNull CardView terminatePrimaryOnlyButton, @NonNull TextView textView52,
      @NonNull TextView titleLabel, @NonNull LinearLayoutCompat vButtonsContainer) {
    this.rootView = rootView;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.dismissButton = dismissButton;
    this.imageView27 = imageView27;
    this.imageView38 = imageView38;
    this.rootLayout = rootLayout;
    this.terminateAllNumberArrow = terminateAllNumberArrow;
    this.terminateAllNumberBodyLabel = terminateAllNumberBodyLabel;
    this.terminateAllNumberIcon = terminateAllNumberIcon;
    this.terminateAllNumberTitle = terminateAllNumberTitle;
    this.terminateAllNumbersButton = terminateAllNumbersButton;
    this.terminateAllNumbersContainer = terminateAllNumbersContainer;
    this.terminatePrimaryOnlyBodyLabel = terminatePrimaryOnlyBodyLabel;
    this.terminatePrimaryOnlyButton = terminatePrimaryOnlyButton;
    this.textView52 = textView52;
    this.titleLabel = titleLabel;
    this.vButtonsContainer = vButtonsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTerminationOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogTerminationOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's root, which is what bind
    // expects. Attaching happens just below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_dialog_termination_options, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTerminationOptionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Lookups follow field order. For example, in a layout lacking both dismissButton and
      // titleLabel, the dismissButton lookup fails first, so only that id is reported.
      id = R.ViewIds.constraintLayout10;
      // findChildViewById is generic, so the cast to LinearLayoutCompat happens at this
      // assignment; a view of another class with this id throws ClassCastException here.
      LinearLayoutCompat constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.ViewIds.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.ViewIds.dismissButton;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.ViewIds.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.ViewIds.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById looks only below rootView and
      // would never return the root itself. This cast runs after the first five lookups, so a
      // wrong root type throws ClassCastException here only when those five children exist; if one
      // of them is missing, the named-id error comes first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.terminateAllNumberArrow;
      ImageView terminateAllNumberArrow = ViewBindings.findChildViewById(rootView, id);
      if (terminateAllNumberArrow == null) {
        break missingId;
      }

      id = R.ViewIds.terminateAllNumberBodyLabel;
      TextView terminateAllNumberBodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (terminateAllNumberBodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.terminateAllNumberIcon;
      ImageView terminateAllNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (terminateAllNumberIcon == null) {
        break missingId;
      }

      id = R.ViewIds.terminateAllNumberTitle;
      TextView terminateAllNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (terminateAllNumberTitle == null) {
        break missingId;
      }

      id = R.ViewIds.terminateAllNumbersButton;
      CardView terminateAllNumbersButton = ViewBindings.findChildViewById(rootView, id);
      if (terminateAllNumbersButton == null) {
        break missingId;
      }

      id = R.ViewIds.terminateAllNumbersContainer;
      ConstraintLayout terminateAllNumbersContainer = ViewBindings.findChildViewById(rootView, id);
      if (terminateAllNumbersContainer == null) {
        break missingId;
      }

      id = R.ViewIds.terminatePrimaryOnlyBodyLabel;
      TextView terminatePrimaryOnlyBodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (terminatePrimaryOnlyBodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.terminatePrimaryOnlyButton;
      CardView terminatePrimaryOnlyButton = ViewBindings.findChildViewById(rootView, id);
      if (terminatePrimaryOnlyButton == null) {
        break missingId;
      }

      id = R.ViewIds.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.vButtonsContainer;
      LinearLayoutCompat vButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (vButtonsContainer == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as rootLayout, so both fields hold one
      // view.
      return new FragmentDialogTerminationOptionsBinding((ConstraintLayout) rootView,
          constraintLayout10, constraintLayout11, dismissButton, imageView27, imageView38,
          rootLayout, terminateAllNumberArrow, terminateAllNumberBodyLabel, terminateAllNumberIcon,
          terminateAllNumberTitle, terminateAllNumbersButton, terminateAllNumbersContainer,
          terminatePrimaryOnlyBodyLabel, terminatePrimaryOnlyButton, textView52, titleLabel,
          vButtonsContainer);
    }
    // id still holds the value assigned just before the lookup that failed. No id is assigned for
    // rootLayout, so the root can never be the view named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
