/*
 * Binds the activity_move_to_esim layout, a LinearLayout root holding a FrameLayout,
 * containerFragment, and a Toolbar. inflate builds the tree and hands it to bind, which requires
 * both children and throws a NullPointerException naming the first id not found.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityMoveToEsimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerFragment;

  /**
   * Held as the Toolbar view itself rather than a nested binding, so any child views must be
   * looked up on it directly.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityMoveToEsimBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerFragment, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoveToEsimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoveToEsimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root. Attaching, when asked,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_move_to_esim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoveToEsimBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // The generic lookup takes its type from this assignment, so a view under this id that is
      // not a Toolbar fails with ClassCastException here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMoveToEsimBinding((LinearLayout) rootView, containerFragment, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
