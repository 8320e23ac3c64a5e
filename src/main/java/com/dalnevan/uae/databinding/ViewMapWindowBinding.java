/*
 * Binds the view_map_window layout, whose LinearLayout root is exposed both through getRoot and as
 * the container field, alongside a snippet label and a title label. Inflation goes through bind,
 * which requires both labels and throws a NullPointerException naming the first one missing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewMapWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelSnippet;

  @NonNull
  public final TextView labelTitle;

  private ViewMapWindowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView labelSnippet, @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.container = container;
    this.labelSnippet = labelSnippet;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; the one attach is addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_map_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapWindowBinding bind(@NonNull View rootView) {
    // The root view itself serves as the container.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // id is stored before each lookup, so a missing label_snippet leaves id on label_snippet and
    // label_title is never checked.
    missingId: {
      id = R.ViewIds.label_snippet;
      TextView labelSnippet = ViewBindings.findChildViewById(rootView, id);
      if (labelSnippet == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // container and rootView are the same object here. The LinearLayout cast already ran at the
      // top of bind, so a root of another type throws ClassCastException before either label is
      // looked up.
      return new ViewMapWindowBinding((LinearLayout) rootView, container, labelSnippet, labelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
