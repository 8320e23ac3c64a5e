/*
 * Wraps the view_password_edit layout: a RelativeLayout root holding a MaterialEditText, an icon,
 * and a container with minimum-length, number and upper-case labels. inflate creates the layout
 * detached, optionally adds it to a parent, and then passes it to bind. bind resolves the six
 * children by id and throws if any is absent, so every returned binding has all fields set.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;

public final class ViewPasswordEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialEditText passwordEdit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView minimumCharLabel;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final LinearLayout passwordConditionContainer;

  @NonNull
  public final TextView upperCaseLabel;

  private ViewPasswordEditBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText passwordEdit, @NonNull ImageView icon,
      @NonNull TextView minimumCharLabel, @NonNull TextView numberLabel,
      @NonNull LinearLayout passwordConditionContainer, @NonNull TextView upperCaseLabel) {
    this.rootView = rootView;
    this.passwordEdit = passwordEdit;
    this.icon = icon;
    this.minimumCharLabel = minimumCharLabel;
    this.numberLabel = numberLabel;
    this.passwordConditionContainer = passwordConditionContainer;
    this.upperCaseLabel = upperCaseLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment and outer layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root; attaching
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_password_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordEditBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one throw site, with id recording which
    // lookup failed.
    missingId: {
      // Lookups run in this order, which decides which id is reported when several children are
      // missing.
      id = R.ViewIds.edit;
      MaterialEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.minimumCharLabel;
      TextView minimumCharLabel = ViewBindings.findChildViewById(rootView, id);
      if (minimumCharLabel == null) {
        break missingId;
      }

      id = R.ViewIds.numberLabel;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.passwordConditionContainer;
      LinearLayout passwordConditionContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordConditionContainer == null) {
        break missingId;
      }

      id = R.ViewIds.upperCaseLabel;
      TextView upperCaseLabel = ViewBindings.findChildViewById(rootView, id);
      if (upperCaseLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a different root type throws
      // ClassCastException at this point.
      return new ViewPasswordEditBinding((RelativeLayout) rootView, passwordEdit, icon,
          minimumCharLabel, numberLabel, passwordConditionContainer, upperCaseLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from the line above, for instance ending in
    // id/numberLabel when numberLabel is the first child not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
