/*
 * Holds typed references to the views of the fragment_when_terminate_my_account layout. The root
 * scrolls and contains two radio-button options, immediate and scheduled, each with its own
 * layout, separator and title label, plus a scheduled-termination note and a continue button.
 * Callers can inflate the layout through either inflate overload, which always end in bind, or
 * pass a root they already hold straight to bind. bind resolves every view by id and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding never holds a
 * null field. Beyond these final references the instance keeps no state.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class FragmentWhenTerminateMyAccountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final VirginButton continueButton;

  @NonNull
  public final AppCompatRadioButton immediateOptionButton;

  @NonNull
  public final RelativeLayout immediateOptionLayout;

  @NonNull
  public final View immediateOptionSeparator;

  @NonNull
  public final TextView immediateOptionTitleLabel;

  /**
   * This is the same object as rootView, because bind casts the root rather than looking up a
   * child, so the layout's scroll view is its root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatRadioButton scheduledOptionButton;

  @NonNull
  public final RelativeLayout scheduledOptionLayout;

  @NonNull
  public final View scheduledOptionSeparator;

  @NonNull
  public final TextView scheduledOptionTitleLabel;

  @NonNull
  public final TextView scheduledTerminationNoteLabel;

  /**
   * The constructor is private, so instances come only from bind, and only after every reference
   * has been checked for null.
   */
  private FragmentWhenTerminateMyAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull VirginButton continueButton, @NonNull AppCompatRadioButton immediateOptionButton,
      @NonNull RelativeLayout immediateOptionLayout, @NonNull View immediateOptionSeparator,
      @NonNull TextView immediateOptionTitleLabel, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatRadioButton scheduledOptionButton,
      @NonNull RelativeLayout scheduledOptionLayout, @NonNull View scheduledOptionSeparator,
      @NonNull TextView scheduledOptionTitleLabel, @NonNull TextView scheduledTerminationNoteLabel) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.immediateOptionButton = immediateOptionButton;
    this.immediateOptionLayout = immediateOptionLayout;
    this.immediateOptionSeparator = immediateOptionSeparator;
    this.immediateOptionTitleLabel = immediateOptionTitleLabel;
    this.scrollView = scrollView;
    this.scheduledOptionButton = scheduledOptionButton;
    this.scheduledOptionLayout = scheduledOptionLayout;
    this.scheduledOptionSeparator = scheduledOptionSeparator;
    this.scheduledOptionTitleLabel = scheduledOptionTitleLabel;
    this.scheduledTerminationNoteLabel = scheduledTerminationNoteLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhenTerminateMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhenTerminateMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params suited to
    // parent without attaching the view. Attaching is done separately below so that bind always
    // receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_when_terminate_my_account, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order, and the first missing one ends the search, so any views
   * after it are never looked up.
   */
  @NonNull
  public static FragmentWhenTerminateMyAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the id that failed and skips the return. For
    // example, if continueButton and immediateOptionButton are found but immediateOptionLayout is
    // not, id equals R.ViewIds.immediateOptionLayout when the block exits.
    missingId: {
      id = R.ViewIds.continueButton;
      // findChildViewById searches the descendants of rootView. The result is cast to the declared
      // type on assignment, so a view of another class under this id fails with ClassCastException
      // rather than with the missing-view error.
      VirginButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.immediateOptionButton;
      AppCompatRadioButton immediateOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (immediateOptionButton == null) {
        break missingId;
      }

      id = R.ViewIds.immediateOptionLayout;
      RelativeLayout immediateOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (immediateOptionLayout == null) {
        break missingId;
      }

      id = R.ViewIds.immediateOptionSeparator;
      View immediateOptionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (immediateOptionSeparator == null) {
        break missingId;
      }

      id = R.ViewIds.immediateOptionTitleLabel;
      TextView immediateOptionTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (immediateOptionTitleLabel == null) {
        break missingId;
      }

      // The scroll view is the root itself, so no lookup is needed and id is left unchanged. A
      // root that is not a NestedScrollView throws ClassCastException here, before the
      // scheduled-option lookups run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.ViewIds.scheduledOptionButton;
      AppCompatRadioButton scheduledOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduledOptionButton == null) {
        break missingId;
      }

      id = R.ViewIds.scheduledOptionLayout;
      RelativeLayout scheduledOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduledOptionLayout == null) {
        break missingId;
      }

      id = R.ViewIds.scheduledOptionSeparator;
      // Typed as plain View, so any view class under this id is accepted and no cast can fail.
      View scheduledOptionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (scheduledOptionSeparator == null) {
        break missingId;
      }

      id = R.ViewIds.scheduledOptionTitleLabel;
      TextView scheduledOptionTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduledOptionTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.scheduledTerminationNoteLabel;
      TextView scheduledTerminationNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTerminationNoteLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again to fill the private root
      // field.
      return new FragmentWhenTerminateMyAccountBinding((NestedScrollView) rootView, continueButton,
          immediateOptionButton, immediateOptionLayout, immediateOptionSeparator,
          immediateOptionTitleLabel, scrollView, scheduledOptionButton, scheduledOptionLayout,
          scheduledOptionSeparator, scheduledOptionTitleLabel, scheduledTerminationNoteLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
