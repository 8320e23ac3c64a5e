/*
 * Binds the activity_termination_landing layout, whose root is a RelativeLayout, to typed fields
 * for three buttons, a hint label and a video verification container. bind looks the children up
 * in order and throws, naming the first missing ID. The root itself is reused as contentLayout
 * rather than searched for. inflate only creates that root and hands it to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityTerminationLandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelTermination;

  @NonNull
  public final Button btnCloseAccount;

  @NonNull
  public final Button btnPausePlan;

  /**
   * Always the same object as rootView, so getRoot() and contentLayout are interchangeable.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView labelPauseHint;

  @NonNull
  public final LinearLayout layoutVideoVerification;

  private ActivityTerminationLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelTermination, @NonNull Button btnCloseAccount,
      @NonNull Button btnPausePlan, @NonNull RelativeLayout contentLayout,
      @NonNull TextView labelPauseHint, @NonNull LinearLayout layoutVideoVerification) {
    this.rootView = rootView;
    this.btnCancelTermination = btnCancelTermination;
    this.btnCloseAccount = btnCloseAccount;
    this.btnPausePlan = btnPausePlan;
    this.contentLayout = contentLayout;
    this.labelPauseHint = labelPauseHint;
    this.layoutVideoVerification = layoutVideoVerification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTerminationLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTerminationLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_termination_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTerminationLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs are snake_case while the fields are camelCase; btn_cancel_termination, for
      // example, is held in btnCancelTermination.
      id = R.ViewIds.btn_cancel_termination;
      Button btnCancelTermination = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTermination == null) {
        break missingId;
      }

      id = R.ViewIds.btn_close_account;
      Button btnCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAccount == null) {
        break missingId;
      }

      id = R.ViewIds.btn_pause_plan;
      Button btnPausePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnPausePlan == null) {
        break missingId;
      }

      // This step has no lookup or null check because the root is cast and reused, so it can never
      // break out of the block. A root that is not a RelativeLayout throws ClassCastException
      // here, before label_pause_hint is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.ViewIds.label_pause_hint;
      TextView labelPauseHint = ViewBindings.findChildViewById(rootView, id);
      if (labelPauseHint == null) {
        break missingId;
      }

      id = R.ViewIds.layout_video_verification;
      LinearLayout layoutVideoVerification = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoVerification == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts see the same object, so the second cannot
      // fail once the first has passed.
      return new ActivityTerminationLandingBinding((RelativeLayout) rootView, btnCancelTermination,
          btnCloseAccount, btnPausePlan, contentLayout, labelPauseHint, layoutVideoVerification);
    }
    // Example: a layout without layout_video_verification passes the first five steps and reaches
    // this line with id set to that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
