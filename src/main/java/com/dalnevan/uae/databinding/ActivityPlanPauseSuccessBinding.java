/*
 * Binds the plan pause confirmation screen: a RelativeLayout root with close and resume buttons,
 * title and body labels, number and number-name labels, a video verification LinearLayout and a
 * toolbar. The two inflate methods load activity_plan_pause_success and pass the root to bind.
 * bind looks up the eight children one at a time and builds the holder only if all are present.
 * The first missing child stops the search and becomes the subject of a NullPointerException. The
 * root itself is also exposed as container.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityPlanPauseSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button resumeButton;

  /**
   * Alias of the root, cast inside bind rather than looked up, so it cannot be missing.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final TextView numberNameLabel;

  @NonNull
  public final LinearLayout videoVerificationLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPlanPauseSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closeButton, @NonNull Button resumeButton,
      @NonNull RelativeLayout container, @NonNull TextView bodyLabel, @NonNull TextView titleLabel,
      @NonNull TextView numberLabel, @NonNull TextView numberNameLabel,
      @NonNull LinearLayout videoVerificationLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.resumeButton = resumeButton;
    this.container = container;
    this.bodyLabel = bodyLabel;
    this.titleLabel = titleLabel;
    this.numberLabel = numberLabel;
    this.numberNameLabel = numberNameLabel;
    this.videoVerificationLayout = videoVerificationLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanPauseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanPauseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plan_pause_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanPauseSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several views are absent: buttons first,
      // then labels, then the verification layout, and finally the toolbar.
      id = R.ViewIds.btn_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_resume_plan;
      Button resumeButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeButton == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after both buttons were found. If a button is missing, the
      // NullPointerException is thrown first.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.ViewIds.label_confirmation_body;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_confirmation_title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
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

      id = R.ViewIds.layout_video_verification;
      LinearLayout videoVerificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoVerificationLayout == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list. Several arguments
      // share the TextView type, so swapping two of them would still compile.
      return new ActivityPlanPauseSuccessBinding((RelativeLayout) rootView, closeButton,
          resumeButton, container, bodyLabel, titleLabel, numberLabel, numberNameLabel,
          videoVerificationLayout, toolbar);
    }
    // getResourceName turns the failing numeric id into its package:type/entry form for the
    // message. For example, a missing label_number yields a message ending in that entry's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
