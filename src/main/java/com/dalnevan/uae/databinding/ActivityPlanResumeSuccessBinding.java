/*
 * Binds the plan resume confirmation screen: a RelativeLayout root with a close button, a
 * confirmation label, number and number-name labels and a toolbar. Both inflate overloads reach
 * bind, which looks up five children in order and returns the holder, or throws for the first one
 * not found. The root is exposed both through getRoot and as container.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityPlanResumeSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final RelativeLayout container;

  /**
   * Named in snake case, unlike the other fields. Code using the binding refers to it by exactly
   * this name.
   */
  @NonNull
  public final TextView confirmation_label;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final TextView numberNameLabel;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPlanResumeSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closeButton, @NonNull RelativeLayout container,
      @NonNull TextView confirmation_label, @NonNull TextView numberLabel,
      @NonNull TextView numberNameLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.confirmation_label = confirmation_label;
    this.numberLabel = numberLabel;
    this.numberNameLabel = numberNameLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanResumeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanResumeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only provides layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_plan_resume_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanResumeSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.btn_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root cast is made after the close button lookup. A root of another type throws
      // ClassCastException here, but only once btn_close was found.
      RelativeLayout container = (RelativeLayout) rootView;

      // Looked up by the single label_confirmation id, unlike the separate title and body ids of
      // the pause screen's binding.
      id = R.ViewIds.label_confirmation;
      TextView confirmation_label = ViewBindings.findChildViewById(rootView, id);
      if (confirmation_label == null) {
        break missingId;
      }

      id = R.ViewIds.label_number;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_number_name;
      TextView numberNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberNameLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPlanResumeSuccessBinding((RelativeLayout) rootView, closeButton, container,
          confirmation_label, numberLabel, numberNameLabel, toolbar);
    }
    // id still holds the lookup that failed, and its resource name completes the message. For
    // example, it holds label_number_name when the number label exists but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
