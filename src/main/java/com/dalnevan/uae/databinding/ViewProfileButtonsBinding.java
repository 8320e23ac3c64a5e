/*
 * Keeps direct references to the views of the view_profile_buttons layout so callers can reach
 * them without repeated ID lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required child by ID, throws at the first one that is absent, and
 * otherwise creates the holder with final fields. getRoot returns the top view, which bind has
 * cast to ConstraintLayout.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewProfileButtonsBinding implements ViewBinding {
  /**
   * Top view of the layout, held privately and returned by getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button1Text;

  @NonNull
  public final TextView button2Text;

  @NonNull
  public final TextView button3Text;

  @NonNull
  public final TextView button4Text;

  @NonNull
  public final CardView changePasswordEmailButton;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final CardView mynumbersButton;

  @NonNull
  public final LinearLayout profileButtonsView;

  @NonNull
  public final CardView terminationButton;

  @NonNull
  public final ConstraintLayout terminationButtonView;

  @NonNull
  public final ImageView terminationOpenArrow;

  @NonNull
  public final CardView vatFormButton;

  /**
   * Private, so every instance comes from bind, and only after all fourteen child lookups have
   * returned non-null views.
   */
  private ViewProfileButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView button1Text, @NonNull TextView button2Text, @NonNull TextView button3Text,
      @NonNull TextView button4Text, @NonNull CardView changePasswordEmailButton,
      @NonNull ImageView imageView30, @NonNull ImageView imageView31,
      @NonNull ImageView imageView32, @NonNull CardView mynumbersButton,
      @NonNull LinearLayout profileButtonsView, @NonNull CardView terminationButton,
      @NonNull ConstraintLayout terminationButtonView, @NonNull ImageView terminationOpenArrow,
      @NonNull CardView vatFormButton) {
    this.rootView = rootView;
    this.button1Text = button1Text;
    this.button2Text = button2Text;
    this.button3Text = button3Text;
    this.button4Text = button4Text;
    this.changePasswordEmailButton = changePasswordEmailButton;
    this.imageView30 = imageView30;
    this.imageView31 = imageView31;
    this.imageView32 = imageView32;
    this.mynumbersButton = mynumbersButton;
    this.profileButtonsView = profileButtonsView;
    this.terminationButton = terminationButton;
    this.terminationButtonView = terminationButtonView;
    this.terminationOpenArrow = terminationOpenArrow;
    this.vatFormButton = vatFormButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static ViewProfileButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build the root's layout params for that container type.
    // Forcing attachToRoot to false leaves attaching to the explicit addView below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_profile_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileButtonsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the view that was not
    // found, and that is what the error message reports.
    int id;
    // Any null lookup breaks out of this labelled block, skips the return and reaches the throw
    // below. Lookups run in a fixed order, so only the first absent view is reported, even if
    // several are missing.
    missingId: {
      id = R.ViewIds.button1Text;
      TextView button1Text = ViewBindings.findChildViewById(rootView, id);
      if (button1Text == null) {
        break missingId;
      }

      id = R.ViewIds.button2Text;
      TextView button2Text = ViewBindings.findChildViewById(rootView, id);
      if (button2Text == null) {
        break missingId;
      }

      id = R.ViewIds.button3Text;
      TextView button3Text = ViewBindings.findChildViewById(rootView, id);
      if (button3Text == null) {
        break missingId;
      }

      id = R.ViewIds.button4Text;
      TextView button4Text = ViewBindings.findChildViewById(rootView, id);
      if (button4Text == null) {
        break missingId;
      }

      // The lookup uses the ID changePassowrdEmailButton, which is spelled differently from the
      // field it fills. Renaming either the layout ID or this line requires changing the other to
      // match.
      id = R.ViewIds.changePassowrdEmailButton;
      CardView changePasswordEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordEmailButton == null) {
        break missingId;
      }

      id = R.ViewIds.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.ViewIds.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.ViewIds.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.ViewIds.mynumbersButton;
      CardView mynumbersButton = ViewBindings.findChildViewById(rootView, id);
      if (mynumbersButton == null) {
        break missingId;
      }

      id = R.ViewIds.profileButtonsView;
      LinearLayout profileButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonsView == null) {
        break missingId;
      }

      id = R.ViewIds.terminationButton;
      CardView terminationButton = ViewBindings.findChildViewById(rootView, id);
      if (terminationButton == null) {
        break missingId;
      }

      id = R.ViewIds.terminationButtonView;
      ConstraintLayout terminationButtonView = ViewBindings.findChildViewById(rootView, id);
      if (terminationButtonView == null) {
        break missingId;
      }

      id = R.ViewIds.terminationOpenArrow;
      ImageView terminationOpenArrow = ViewBindings.findChildViewById(rootView, id);
      if (terminationOpenArrow == null) {
        break missingId;
      }

      id = R.ViewIds.vatFormButton;
      CardView vatFormButton = ViewBindings.findChildViewById(rootView, id);
      if (vatFormButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewProfileButtonsBinding((ConstraintLayout) rootView, button1Text, button2Text,
          button3Text, button4Text, changePasswordEmailButton, imageView30, imageView31, imageView32,
          mynumbersButton, profileButtonsView, terminationButton, terminationButtonView,
          terminationOpenArrow, vatFormButton);
    }
    // Example: if button1Text and button2Text are found but button3Text is not, id still holds
    // R.ViewIds.button3Text when control reaches here. getResourceName then turns it into its
    // package:type/entry name, so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, bind never returns a partly filled binding, which keeps every
    // @NonNull field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
