/*
 * Wraps the cancel-number-booking layout, exposing its confirm button, image, fee and delivery
 * labels, separator and toolbar as typed fields. inflate creates the layout and passes its root to
 * bind. bind finds the eight children by id in declaration order and either builds the binding or
 * throws for the first one missing. The root is expected to be a RelativeLayout.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityCancelNumberBookingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view bind was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgSadSim;

  @NonNull
  public final TextView labelCancellationFee;

  @NonNull
  public final TextView labelSimDeliveryCancelNote;

  @NonNull
  public final TextView labelSimDeliveryInProgress;

  /**
   * Typed as View, so no cast is applied and any widget class under that id is accepted.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView titleCancellationFee;

  /**
   * This is the androidx appcompat Toolbar, so the cast in bind fails if the layout holds the
   * platform Toolbar under this id.
   */
  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Private, so instances exist only through bind, after all eight lookups succeeded, which is why
   * every field can be marked NonNull.
   */
  private ActivityCancelNumberBookingBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button btnConfirm, @NonNull ImageView imgSadSim,
      @NonNull TextView labelCancellationFee, @NonNull TextView labelSimDeliveryCancelNote,
      @NonNull TextView labelSimDeliveryInProgress, @NonNull View separatorLine,
      @NonNull TextView titleCancellationFee, @NonNull Toolbar toolbarActionbar) {
    this.rootLayout = rootLayout;
    this.btnConfirm = btnConfirm;
    this.imgSadSim = imgSadSim;
    this.labelCancellationFee = labelCancellationFee;
    this.labelSimDeliveryCancelNote = labelSimDeliveryCancelNote;
    this.labelSimDeliveryInProgress = labelSimDeliveryInProgress;
    this.separatorLine = separatorLine;
    this.titleCancellationFee = titleCancellationFee;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCancelNumberBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout params are not built
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelNumberBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with false, inflate returns the inflated root
    // itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_cancel_number_booking, parent, false);
    // A true attachToParent with a null parent makes this addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelNumberBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Leaving the block skips the return; falling out the bottom is the only way to reach the
    // throw below.
    missingId: {
      id = R.ViewIds.btn_confirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.img_sad_sim;
      ImageView imgSadSim = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSadSim == null) {
        break missingId;
      }

      id = R.ViewIds.label_cancellation_fee;
      TextView labelCancellationFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelCancellationFee == null) {
        break missingId;
      }

      id = R.ViewIds.label_sim_delivery_cancel_note;
      TextView labelSimDeliveryCancelNote =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSimDeliveryCancelNote == null) {
        break missingId;
      }

      id = R.ViewIds.label_sim_delivery_in_progress;
      TextView labelSimDeliveryInProgress =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSimDeliveryInProgress == null) {
        break missingId;
      }

      id = R.ViewIds.separator_line;
      // No cast, because the field's declared type is View.
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.ViewIds.title_cancellation_fee;
      TextView titleCancellationFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleCancellationFee == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // The cast of rootView comes only after all lookups, so a root that is not a RelativeLayout
      // throws ClassCastException only when every child was found.
      return new ActivityCancelNumberBookingBinding((RelativeLayout) rootView, btnConfirm, imgSadSim,
          labelCancellationFee, labelSimDeliveryCancelNote, labelSimDeliveryInProgress,
          separatorLine, titleCancellationFee, toolbarActionbar);
    }
    // For example, if img_sad_sim is absent, btn_confirm was found first and id holds
    // R.ViewIds.img_sad_sim, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
