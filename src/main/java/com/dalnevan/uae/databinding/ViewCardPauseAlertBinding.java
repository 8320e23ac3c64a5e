/*
 * Binds the view_card_pause_alert layout: a RelativeLayout root holding a custom resume button, an
 * alert image and title and body labels. inflate builds the tree and passes its root to bind. bind
 * looks up those four views in a fixed order and stores them in public final fields, keeping the
 * root both as rootView and as pauseAlertLayout. bind either returns a fully populated binding or
 * throws.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.R.ViewIds;
import com.dalnevan.uae.view.VirginButton;

/**
 * @noinspection NullableProblems
 */
public final class ViewCardPauseAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VirginButton btnResumePlan;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final TextView labelPauseAlertCardBody;

  @NonNull
  public final TextView labelPauseAlertCardTitle;

  /**
   * Same object as rootView, passed by bind from the cast root.
   */
  @NonNull
  public final RelativeLayout pauseAlertLayout;

  private ViewCardPauseAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull VirginButton btnResumePlan, @NonNull ImageView imgAlert,
      @NonNull TextView labelPauseAlertCardBody, @NonNull TextView labelPauseAlertCardTitle,
      @NonNull RelativeLayout pauseAlertLayout) {
    this.rootView = rootView;
    this.btnResumePlan = btnResumePlan;
    this.imgAlert = imgAlert;
    this.labelPauseAlertCardBody = labelPauseAlertCardBody;
    this.labelPauseAlertCardTitle = labelPauseAlertCardTitle;
    this.pauseAlertLayout = pauseAlertLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardPauseAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardPauseAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_card_pause_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardPauseAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup exits the block with id set to that view. For example, if img_alert
    // and the body label are both absent, only img_alert is named, because the body label is never
    // searched.
    missingId: {
      id = ViewIds.btn_resume_plan;
      VirginButton btnResumePlan = ViewBindings.findChildViewById(rootView, ViewIds.btn_resume_plan);
      if (btnResumePlan == null) {
        break missingId;
      }

      id = ViewIds.img_alert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, ViewIds.img_alert);
      if (imgAlert == null) {
        break missingId;
      }

      id = ViewIds.label_pause_alert_card_body;
      TextView labelPauseAlertCardBody = ViewBindings.findChildViewById(rootView, ViewIds.label_pause_alert_card_body);
      if (labelPauseAlertCardBody == null) {
        break missingId;
      }

      id = ViewIds.label_pause_alert_card_title;
      TextView labelPauseAlertCardTitle = ViewBindings.findChildViewById(rootView, ViewIds.label_pause_alert_card_title);
      if (labelPauseAlertCardTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException rather than
      // the missing-view exception.
      return new ViewCardPauseAlertBinding((RelativeLayout) rootView, btnResumePlan, imgAlert,
          labelPauseAlertCardBody, labelPauseAlertCardTitle, (RelativeLayout) rootView);
    }
    // The message carries the resource name of id in package:type/entry form rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
