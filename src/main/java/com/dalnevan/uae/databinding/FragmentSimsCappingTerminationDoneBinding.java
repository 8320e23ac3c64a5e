/*
 * Binds the fragment_sims_capping_termination_done layout's title, body, image and close button to
 * typed fields. Both inflate overloads inflate the layout and pass the root to bind, which checks
 * four required children in order and throws on the first one that is missing. Only bind calls the
 * private constructor, so every field is set once and is non-null.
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

public final class FragmentSimsCappingTerminationDoneBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, typed as ConstraintLayout and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final Button closeButton;

  /**
   * Looked up through the id imageView19, not an id matching this field's name.
   */
  @NonNull
  public final ImageView doneImage;

  @NonNull
  public final TextView titleLabel;

  private FragmentSimsCappingTerminationDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyLabel, @NonNull Button closeButton, @NonNull ImageView doneImage,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.closeButton = closeButton;
    this.doneImage = doneImage;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimsCappingTerminationDoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form; the result is detached and its root layout params are not resolved against
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimsCappingTerminationDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so that bind always sees the inflated root itself; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_sims_capping_termination_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimsCappingTerminationDoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run bodyLabel, closeButton, imageView19, titleLabel; the first null one ends the
    // block, and later ones are skipped.
    missingId: {
      id = R.ViewIds.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.ViewIds.imageView19;
      ImageView doneImage = ViewBindings.findChildViewById(rootView, id);
      if (doneImage == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root cast happens only after every lookup passes, so a missing child is reported
      // before a wrong root type would be.
      return new FragmentSimsCappingTerminationDoneBinding((ConstraintLayout) rootView, bodyLabel,
          closeButton, doneImage, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
