/*
 * Binds the view_calls_permission_access layout, whose root is a NestedScrollView. inflate builds
 * the tree and passes the root to bind. bind finds two buttons, one image and two text views by id
 * and keeps them in public final fields. The root is exposed both through getRoot and as
 * permissionScrollView, and a binding exists only when every lookup succeeded.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.R.ViewIds;

/**
 * @noinspection NullableProblems
 */
public final class ViewCallsPermissionAccessBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button allowAccessButton;

  /**
   * Same object as rootView; bind takes it from the root itself instead of looking it up by id.
   */
  @NonNull
  public final NestedScrollView permissionScrollView;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final Button notNowButton;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  private ViewCallsPermissionAccessBinding(@NonNull NestedScrollView rootView,
      @NonNull Button allowAccessButton, @NonNull NestedScrollView permissionScrollView,
      @NonNull ImageView imageView33, @NonNull Button notNowButton, @NonNull TextView textView53,
      @NonNull TextView textView54) {
    this.rootView = rootView;
    this.allowAccessButton = allowAccessButton;
    this.permissionScrollView = permissionScrollView;
    this.imageView33 = imageView33;
    this.notNowButton = notNowButton;
    this.textView53 = textView53;
    this.textView54 = textView54;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallsPermissionAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallsPermissionAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_calls_permission_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallsPermissionAccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the error path. id then names the first missing
    // view in lookup order, and later views are not searched.
    missingId: {
      id = ViewIds.allowAccessButton;
      Button allowAccessButton = ViewBindings.findChildViewById(rootView, ViewIds.allowAccessButton);
      if (allowAccessButton == null) {
        break missingId;
      }

      // The root is cast, not searched, so this step never reaches the missing-view path and
      // leaves id unchanged. A root that is not a NestedScrollView throws ClassCastException here,
      // before the remaining lookups run.
      NestedScrollView permissionScrollView = (NestedScrollView) rootView;

      id = ViewIds.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, ViewIds.imageView33);
      if (imageView33 == null) {
        break missingId;
      }

      id = ViewIds.notNowButton;
      Button notNowButton = ViewBindings.findChildViewById(rootView, ViewIds.notNowButton);
      if (notNowButton == null) {
        break missingId;
      }

      id = ViewIds.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, ViewIds.textView53);
      if (textView53 == null) {
        break missingId;
      }

      id = ViewIds.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, ViewIds.textView54);
      if (textView54 == null) {
        break missingId;
      }

      // The cast root fills both the rootView and the permissionScrollView parameters.
      return new ViewCallsPermissionAccessBinding(permissionScrollView, allowAccessButton,
          permissionScrollView, imageView33, notNowButton, textView53, textView54);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
