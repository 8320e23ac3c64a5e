/*
 * Inflates activity_registration_id_scan_failure and exposes its cancel and change-ID buttons and
 * its title and subtitle labels. bind resolves the four children by id in a set order: btn_cancel,
 * btn_change_id, label_subtitle, then label_title. It calls the private constructor only when all
 * four exist. The first absent one is reported by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityRegistrationIdScanFailureBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so the layout must have one at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * From id btn_cancel.
   */
  @NonNull
  public final Button cancelButton;

  /**
   * From id btn_change_id.
   */
  @NonNull
  public final Button changeIdButton;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  private ActivityRegistrationIdScanFailureBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button changeIdButton,
      @NonNull TextView subtitleLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.changeIdButton = changeIdButton;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationIdScanFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationIdScanFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_registration_id_scan_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationIdScanFailureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.ViewIds.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_change_id;
      Button changeIdButton = ViewBindings.findChildViewById(rootView, id);
      if (changeIdButton == null) {
        break missingId;
      }

      id = R.ViewIds.label_subtitle;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      // Example: if label_subtitle is missing, the method breaks out before this lookup.
      // label_title is then never checked, and the message names label_subtitle.
      id = R.ViewIds.label_title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new ActivityRegistrationIdScanFailureBinding((LinearLayout) rootView, cancelButton,
          changeIdButton, subtitleLabel, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
