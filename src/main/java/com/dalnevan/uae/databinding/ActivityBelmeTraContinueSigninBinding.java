/*
 * Wraps one inflated activity_uae_pass_continue_signin tree and holds final references to its
 * ConstraintLayout root and twelve required child views. Both inflate overloads end in bind, and
 * callers may also call bind on a root they inflated themselves. bind looks each child up by ID in
 * a fixed order. It constructs the object only when every lookup succeeds, and on the first
 * failure it throws, naming that ID.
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

/**
 * Binding for activity_uae_pass_continue_signin. Field names follow the layout IDs, with two
 * exceptions: continueWithBelmeTraButton reads continueWithBELMETRAButton, and toolbar reads
 * toolbar_actionbar.
 */
public final class ActivityBelmeTraContinueSigninBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final Button continueWithBelmeTraButton;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final Button moreInfoButton;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBelmeTraContinueSigninBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout15, @NonNull Button continueWithBelmeTraButton,
      @NonNull ImageView imageView41, @NonNull ImageView imageView42,
      @NonNull Button moreInfoButton, @NonNull TextView textView59, @NonNull TextView textView60,
      @NonNull TextView textView62, @NonNull TextView textView63, @NonNull TextView textView64,
      @NonNull TextView textView66, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.constraintLayout15 = constraintLayout15;
    this.continueWithBelmeTraButton = continueWithBelmeTraButton;
    this.imageView41 = imageView41;
    this.imageView42 = imageView42;
    this.moreInfoButton = moreInfoButton;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.textView66 = textView66;
    this.toolbar = toolbar;
  }

  /**
   * The covariant ConstraintLayout return type lets callers use the root's layout methods without
   * casting the View that the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBelmeTraContinueSigninBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBelmeTraContinueSigninBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, LayoutInflater would return the
    // parent instead of the inflated layout, and bind needs the layout's own root. The parent is
    // still passed so that the root's layout params can be built for it.
    View root = inflater.inflate(R.layout.activity_uae_pass_continue_signin, parent, false);
    // attachToParent may be true only with a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBelmeTraContinueSigninBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, which is how the error path after the
    // block knows which view was missing.
    int id;
    // Each break missingId skips the remaining lookups and the constructor and falls through to
    // the throw. The return at the end is the only way out with a result.
    missingId: {
      id = R.ViewIds.constraintLayout15;
      // The generic lookup takes its return type from the declared local. A view of another class
      // under this ID therefore fails here with a ClassCastException, not with the missing-view
      // message.
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      // The ID is spelled continueWithBELMETRAButton in the layout. The field name differs only in
      // case, so a search by field name will not find it.
      id = R.ViewIds.continueWithBELMETRAButton;
      Button continueWithBelmeTraButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWithBelmeTraButton == null) {
        break missingId;
      }

      id = R.ViewIds.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.ViewIds.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.ViewIds.moreInfoButton;
      Button moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.ViewIds.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.ViewIds.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.ViewIds.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.ViewIds.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.ViewIds.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.ViewIds.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast is checked only after all twelve lookups succeed, and a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ActivityBelmeTraContinueSigninBinding((ConstraintLayout) rootView,
          constraintLayout15, continueWithBelmeTraButton, imageView41, imageView42, moreInfoButton,
          textView59, textView60, textView62, textView63, textView64, textView66, toolbar);
    }
    // Trace: if imageView41 is absent, id still equals R.ViewIds.imageView41 when control arrives
    // here, so the message ends with that resource's name and later views are never checked. The
    // String may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
