/*
 * Binds the delivery tracking screen's views from the source view into the activity's fields and
 * sends clicks on five of them to the activity's handlers. The constructor looks up every view at
 * once, and a required lookup fails at once if the id is missing or the view has the wrong type.
 * unbind is the reverse step: it nulls the same activity fields and removes the five listeners.
 * The private view fields exist only so that unbind can reach the clicked views again.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliveryTrackingActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks this binding as cleared, so a second unbind call
   * throws.
   */
  private DeliveryTrackingActivity target;

  /**
   * Each of these five fields keeps one clickable view so unbind can detach its listener; they are
   * not visible to the activity.
   */
  private View viewCancelDelivery;

  private View viewContact;

  private View viewMessageDriver;

  private View viewOpenMessage;

  private View viewShowIdentification;

  /**
   * Must run on the UI thread, and source must contain every id used below. The quoted description
   * names the field or method so a failed lookup can say which binding was missing.
   */
  @UiThread
  public DeliveryTrackingActivity_ViewBinding(final DeliveryTrackingActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into its activity field when it has one,
    // remembered in a private field, then given a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.ViewIds.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.tvDeliveryLocation = Utils.findRequiredViewAsType(source, R.ViewIds.tv_delivery_location, "field 'tvDeliveryLocation'", TextView.class);
    target.tvDeliveryPhone = Utils.findRequiredViewAsType(source, R.ViewIds.tv_delivery_phone, "field 'tvDeliveryPhone'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.ViewIds.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverCar = Utils.findRequiredViewAsType(source, R.ViewIds.tv_driver_car, "field 'tvDriverCar'", TextView.class);
    target.tvCarPlate = Utils.findRequiredViewAsType(source, R.ViewIds.tv_car_plate, "field 'tvCarPlate'", TextView.class);
    target.tvCancellationFee = Utils.findRequiredViewAsType(source, R.ViewIds.tv_cancellation_fee, "field 'tvCancellationFee'", TextView.class);
    target.ivDriverPic = Utils.findRequiredViewAsType(source, R.ViewIds.iv_driver_pic, "field 'ivDriverPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.ViewIds.btn_cancel_delivery, "field 'cancelButton' and method 'onCancelDeliveryClicked'");
    target.cancelButton = Utils.castView(view, R.ViewIds.btn_cancel_delivery, "field 'cancelButton'", Button.class);
    viewCancelDelivery = view;
    // The debouncing listener drops clicks that arrive right after an accepted one, so a quick
    // double tap on cancel calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler takes no argument, so the clicked view is dropped here, unlike the contact
        // and message handlers below.
        target.onCancelDeliveryClicked();
      }
    });
    // Each plain lookup writes its field immediately, so a failure part way through leaves the
    // earlier fields of the activity already set.
    target.bottomSheetView = Utils.findRequiredViewAsType(source, R.ViewIds.view_bottom_sheet, "field 'bottomSheetView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.ViewIds.btn_contact, "field 'contactButton' and method 'onContactButtonClicked'");
    target.contactButton = Utils.castView(view, R.ViewIds.btn_contact, "field 'contactButton'", Button.class);
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.btn_message_driver, "field 'messageDriverButton' and method 'onDriverMessageClick'");
    target.messageDriverButton = Utils.castView(view, R.ViewIds.btn_message_driver, "field 'messageDriverButton'", Button.class);
    viewMessageDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDriverMessageClick(v);
      }
    });
    target.unreadMessageCountLabel = Utils.findRequiredViewAsType(source, R.ViewIds.messageCountLabel, "field 'unreadMessageCountLabel'", TextView.class);
    // These two containers are stored as plain View with no cast, so any view type with these ids
    // is accepted.
    target.containerMessageDriver = Utils.findRequiredView(source, R.ViewIds.container_message_driver, "field 'containerMessageDriver'");
    target.messageContainer = Utils.findRequiredView(source, R.ViewIds.messageContainer, "field 'messageContainer'");
    target.infoPopupLabel = Utils.findRequiredViewAsType(source, R.ViewIds.infoPopupLabel, "field 'infoPopupLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.ViewIds.openMessageButton, "field 'openMessageButton' and method 'onOpenMessageButton'");
    target.openMessageButton = Utils.castView(view, R.ViewIds.openMessageButton, "field 'openMessageButton'", TextView.class);
    viewOpenMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenMessageButton(v);
      }
    });
    // The identification button is bound only for its click; no activity field receives it, and
    // viewShowIdentification is the only reference kept to it.
    view = Utils.findRequiredView(source, R.ViewIds.btn_show_identification, "method 'onShowIdentificationClicked'");
    viewShowIdentification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowIdentificationClicked();
      }
    });
  }

  /**
   * Clears this.target before touching the fields, so a repeated call fails on the null check
   * instead of working on a half-cleared activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeliveryTrackingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvDeliveryLocation = null;
    target.tvDeliveryPhone = null;
    target.tvDriverName = null;
    target.tvDriverCar = null;
    target.tvCarPlate = null;
    target.tvCancellationFee = null;
    target.ivDriverPic = null;
    target.cancelButton = null;
    target.bottomSheetView = null;
    target.contactButton = null;
    target.messageDriverButton = null;
    target.unreadMessageCountLabel = null;
    target.containerMessageDriver = null;
    target.messageContainer = null;
    target.infoPopupLabel = null;
    target.openMessageButton = null;

    // The anonymous listeners capture the final target parameter, so removing them stops the views
    // from holding the activity after unbind.
    viewCancelDelivery.setOnClickListener(null);
    viewCancelDelivery = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewMessageDriver.setOnClickListener(null);
    viewMessageDriver = null;
    viewOpenMessage.setOnClickListener(null);
    viewOpenMessage = null;
    viewShowIdentification.setOnClickListener(null);
    viewShowIdentification = null;
  }
}
