/*
 * Binds the views of the fragment_sims_capping_overlay layout to typed final fields so callers can
 * reach them without their own lookups. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order and either builds the binding or throws. The constructor
 * is private, so bind is the only way to create an instance, and every public field is therefore
 * non-null.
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

public final class FragmentSimsCappingOverlayBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot and not reachable any other way.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button checkMyListButton;

  /**
   * Filled from the view with id imageView18, so the field name and the layout id differ; search
   * the layout for imageView18 when changing this view.
   */
  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView8;

  private FragmentSimsCappingOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button checkMyListButton, @NonNull ImageView overlayImage,
      @NonNull Button skipButton, @NonNull TextView textView10, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.checkMyListButton = checkMyListButton;
    this.overlayImage = overlayImage;
    this.skipButton = skipButton;
    this.textView10 = textView10;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimsCappingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not resolved against any
    // container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimsCappingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout params; attaching is done
    // by hand below. Passing attachToParent true needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_sims_capping_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimsCappingOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still holding the id that failed, so only the first missing
    // view in this order is reported. For example, if skipButton and textView8 are both absent,
    // the message names skipButton's id and textView8 is never searched.
    missingId: {
      id = R.ViewIds.checkMyListButton;
      Button checkMyListButton = ViewBindings.findChildViewById(rootView, id);
      if (checkMyListButton == null) {
        break missingId;
      }

      id = R.ViewIds.imageView18;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.ViewIds.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.ViewIds.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.ViewIds.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSimsCappingOverlayBinding((ConstraintLayout) rootView, checkMyListButton,
          overlayImage, skipButton, textView10, textView8);
    }
    // id is always assigned here, since every break follows an assignment; the numeric id is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
