/*
 * Binds list_item_simple_dark, whose root is itself a single TextView, so getRoot and label return
 * the same object. The inflate overloads create the layout unattached, optionally add it to the
 * parent, and pass the root to bind, which checks for null and casts instead of searching for
 * children.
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

public final class ListItemSimpleDarkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private ListItemSimpleDarkBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSimpleDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSimpleDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_simple_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSimpleDarkBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check a null view would produce a
    // binding that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails here with ClassCastException.
    TextView label = (TextView) rootView;

    return new ListItemSimpleDarkBinding((TextView) rootView, label);
  }
}
