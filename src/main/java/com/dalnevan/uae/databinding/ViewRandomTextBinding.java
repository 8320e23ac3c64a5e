/*
 * Binds view_random_text, a layout that is a single TextView and nothing else; getRoot returns
 * that TextView, and there are no other fields.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnevan.uae.R;

/**
 * A view binding class for the layout file view_random_text.xml.
 */
public final class ViewRandomTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewRandomTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRandomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_random_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRandomTextBinding bind(@NonNull View rootView) {
    // No children are searched, so this check is the only guard against a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView, for example when bind is
    // handed the layout's parent.
    return new ViewRandomTextBinding((TextView) rootView);
  }

  @NonNull
  public static ViewRandomTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
