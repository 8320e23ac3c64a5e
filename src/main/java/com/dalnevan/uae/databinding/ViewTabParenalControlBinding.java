/*
 * Binds the view_tab_parenal_control layout, whose root is itself a VirginButton, so no child
 * lookups are needed. Both fields refer to the same view: getRoot and button return one object.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public final class ViewTabParenalControlBinding implements ViewBinding {
  @NonNull
  private final VirginButton rootView;

  @NonNull
  public final VirginButton button;

  private ViewTabParenalControlBinding(@NonNull VirginButton rootView,
      @NonNull VirginButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public VirginButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabParenalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabParenalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tab_parenal_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabParenalControlBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would produce a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the button; a root of any other type throws ClassCastException.
    VirginButton button = (VirginButton) rootView;

    return new ViewTabParenalControlBinding((VirginButton) rootView, button);
  }
}
