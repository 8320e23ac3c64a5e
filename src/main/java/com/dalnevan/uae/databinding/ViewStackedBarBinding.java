/*
 * Binds view_stacked_bar, a LinearLayout holding two plain views for the bottom and top bars. bind
 * finds both by id beneath the root and throws with the missing id's resource name if either is
 * absent. inflate creates the tree first.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * A view binding class for the layout file view_stacked_bar.xml.
 */
public final class ViewStackedBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View viewBottomBar;

  @NonNull
  public final View viewTopBar;

  private ViewStackedBarBinding(@NonNull LinearLayout rootView, @NonNull View viewBottomBar,
      @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.viewBottomBar = viewBottomBar;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStackedBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stacked_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStackedBarBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // The bottom bar is checked before the top bar, so if both are missing the message names
    // view_bottom_bar. A root that is not a ViewGroup yields no children and fails on that first
    // id.
    missingId: {
      id = R.id.view_bottom_bar;
      View viewBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBar == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      return new ViewStackedBarBinding((LinearLayout) rootView, viewBottomBar, viewTopBar);
    }
    // Resolves the id saved before the failed lookup into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewStackedBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
