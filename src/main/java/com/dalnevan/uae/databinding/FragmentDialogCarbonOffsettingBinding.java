/*
 * Binds five children of the fragment_dialog_carbon_offsetting layout under a ConstraintLayout
 * root: a dismiss image, a got-it button, two further images and a text view. inflate builds the
 * view tree and passes its top view to bind. bind searches beneath it for dismissButton,
 * gotItButton, imageView23, imageView24 and textView40, in that order. Only when all five are
 * found does bind build the binding; the first missing one ends it with a NullPointerException
 * naming its resource.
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

public final class FragmentDialogCarbonOffsettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ImageView although named a button, so the view under dismissButton must be an ImageView
   * or a subclass of it.
   */
  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final Button gotItButton;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final TextView textView40;

  private FragmentDialogCarbonOffsettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dismissButton, @NonNull Button gotItButton,
      @NonNull ImageView imageView23, @NonNull ImageView imageView24,
      @NonNull TextView textView40) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.gotItButton = gotItButton;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.textView40 = textView40;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCarbonOffsettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree stays detached and its top view's layout_ attributes are not
    // turned into LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCarbonOffsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's top view rather than parent, and bind needs that view. Attachment
    // follows by addView only when requested.
    View root = inflater.inflate(R.layout.fragment_dialog_carbon_offsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCarbonOffsettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.dismissButton;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.gotItButton;
      Button gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      // The two image lookups are independent, so a missing imageView24 is still reported even
      // when imageView23 is present.
      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout top view; any other root throws ClassCastException
      // instead of the missing-view exception.
      return new FragmentDialogCarbonOffsettingBinding((ConstraintLayout) rootView, dismissButton,
          gotItButton, imageView23, imageView24, textView40);
    }
    // id still holds the failed lookup's resource; for example, it is textView40 when only the
    // text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
