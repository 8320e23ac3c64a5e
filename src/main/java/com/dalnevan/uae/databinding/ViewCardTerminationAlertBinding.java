/*
 * Binds the view_card_termination_alert layout: a RelativeLayout root holding a custom
 * cancel-termination button, an alert image and title and body labels. inflate builds the tree and
 * hands its root to bind. bind finds the four children in a fixed order and stores them in public
 * final fields, and keeps the root both as rootView and as terminationAlertLayout. A binding is
 * returned only when all four lookups succeed; otherwise bind throws.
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
public final class ViewCardTerminationAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VirginButton btnCancelTermination;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final TextView labelTerminationAlertCardBody;

  @NonNull
  public final TextView labelTerminationAlertCardTitle;

  /**
   * Same object as rootView; bind passes the cast root for both parameters.
   */
  @NonNull
  public final RelativeLayout terminationAlertLayout;

  private ViewCardTerminationAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull VirginButton btnCancelTermination, @NonNull ImageView imgAlert,
      @NonNull TextView labelTerminationAlertCardBody,
      @NonNull TextView labelTerminationAlertCardTitle,
      @NonNull RelativeLayout terminationAlertLayout) {
    this.rootView = rootView;
    this.btnCancelTermination = btnCancelTermination;
    this.imgAlert = imgAlert;
    this.labelTerminationAlertCardBody = labelTerminationAlertCardBody;
    this.labelTerminationAlertCardTitle = labelTerminationAlertCardTitle;
    this.terminationAlertLayout = terminationAlertLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardTerminationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardTerminationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_card_termination_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardTerminationAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup leaves the block with id naming that view. For example, with only
    // label_termination_alert_card_title absent, the button, image and body label are found first,
    // and the message then names the title label.
    missingId: {
      id = ViewIds.btn_cancel_termination;
      VirginButton btnCancelTermination = ViewBindings.findChildViewById(rootView, ViewIds.btn_cancel_termination);
      if (btnCancelTermination == null) {
        break missingId;
      }

      id = ViewIds.img_alert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, ViewIds.img_alert);
      if (imgAlert == null) {
        break missingId;
      }

      id = ViewIds.label_termination_alert_card_body;
      TextView labelTerminationAlertCardBody = ViewBindings.findChildViewById(rootView, ViewIds.label_termination_alert_card_body);
      if (labelTerminationAlertCardBody == null) {
        break missingId;
      }

      id = ViewIds.label_termination_alert_card_title;
      TextView labelTerminationAlertCardTitle = ViewBindings.findChildViewById(rootView, ViewIds.label_termination_alert_card_title);
      if (labelTerminationAlertCardTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout for both root parameters; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ViewCardTerminationAlertBinding((RelativeLayout) rootView, btnCancelTermination,
          imgAlert, labelTerminationAlertCardBody, labelTerminationAlertCardTitle,
          (RelativeLayout) rootView);
    }
    // getResourceName gives the id's package:type/entry name for the message and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
