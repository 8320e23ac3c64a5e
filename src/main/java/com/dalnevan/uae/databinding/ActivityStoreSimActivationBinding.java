/*
 * Holds typed references to the views of the store SIM activation layout, so callers read fields
 * instead of looking views up themselves. An instance comes from inflate, which inflates the
 * layout and passes its root to bind, or from bind called directly on a view that is already
 * inflated. bind looks up six child views in a fixed order and either builds the object from all
 * six or throws, naming the first id it could not find. Every field is final and set once in the
 * private constructor, so an instance keeps the same views for its whole life.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityStoreSimActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button blockSimButton;

  /**
   * Filled from the child with id imageView16, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final Button storesButton;

  /**
   * Filled from the child with id textView, not from an id called label.
   */
  @NonNull
  public final TextView label;

  /**
   * Filled from the child with id textView34.
   */
  @NonNull
  public final TextView detailLabel;

  /**
   * Filled from the child with id toolbar_actionbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityStoreSimActivationBinding(@NonNull ConstraintLayout root,
      @NonNull Button blockSimButton, @NonNull ImageView image, @NonNull Button storesButton,
      @NonNull TextView label, @NonNull TextView detailLabel, @NonNull Toolbar toolbar) {
    this.root = root;
    this.blockSimButton = blockSimButton;
    this.image = image;
    this.storesButton = storesButton;
    this.label = label;
    this.detailLabel = detailLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityStoreSimActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreSimActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params here, and
    // attaching is done by hand below. Passing attachToParent as true with a null parent reaches
    // addView on null.
    View root = inflater.inflate(R.layout.activity_store_sim_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreSimActivationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id holding
    // the first view that was not found; later lookups are skipped.
    missingId: {
      id = R.ViewIds.blockSIMButton;
      Button blockSIMButton = ViewBindings.findChildViewById(rootView, id);
      if (blockSIMButton == null) {
        break missingId;
      }

      id = R.ViewIds.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.ViewIds.storesButton;
      Button storesButton = ViewBindings.findChildViewById(rootView, id);
      if (storesButton == null) {
        break missingId;
      }

      id = R.ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.ViewIds.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all six lookups have passed.
      return new ActivityStoreSimActivationBinding((ConstraintLayout) rootView, blockSIMButton,
          imageView16, storesButton, textView, textView34, toolbarActionbar);
    }
    // Turns the numeric id into its resource name, so the message names the missing view instead
    // of showing a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
