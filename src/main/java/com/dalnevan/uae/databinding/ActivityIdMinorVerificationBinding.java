/*
 * Binds the activity_id_minor_verification layout: a LinearLayout root with a Lottie animation
 * view, a button, a body label, a title label and a toolbar. Both inflate overloads end in bind,
 * which finds the five children in order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing resource.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;

public final class ActivityIdMinorVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LottieAnimationView, so the view under the animation id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final TextView labelBody;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ActivityIdMinorVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull Button btnGotIt,
      @NonNull TextView labelBody, @NonNull TextView labelTitle,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.animation = animation;
    this.btnGotIt = btnGotIt;
    this.labelBody = labelBody;
    this.labelTitle = labelTitle;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdMinorVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdMinorVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation, and the root is added to it
    // afterwards only when attachToParent is true; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_id_minor_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdMinorVerificationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // animation is searched first and toolbar_actionbar last. For example, a layout lacking only
      // the toolbar passes four lookups and then reports toolbar_actionbar.
      id = R.ViewIds.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.ViewIds.btn_got_it;
      Button btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.ViewIds.label_body;
      TextView labelBody = ViewBindings.findChildViewById(rootView, id);
      if (labelBody == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityIdMinorVerificationBinding((LinearLayout) rootView, animation, btnGotIt,
          labelBody, labelTitle, toolbarActionbar);
    }
    // Converts the id that broke out of the block into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
