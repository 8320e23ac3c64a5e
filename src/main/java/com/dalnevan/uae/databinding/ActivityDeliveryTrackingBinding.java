/*
 * Holds typed references to the root and thirty child views of the delivery-tracking layout, so
 * callers reach each view through a field instead of repeated id lookups. inflate builds the view
 * tree, optionally attaches it to a parent, then hands the root to bind. bind looks up every child
 * by id in a fixed order and, only when all are found, passes them with the root to the private
 * constructor. Every field is final and non-null, so a binding never changes after creation. The
 * first absent id stops bind with a NullPointerException naming that id, so a partly filled
 * binding is never returned.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivityDeliveryTrackingBinding implements ViewBinding {
 /**
  * The root view passed to bind; it is not looked up by id but cast to LinearLayout, and getRoot
  * returns it.
  */
 @NonNull
 private final LinearLayout rootLayout;

 /**
  * Each field's declared type must match the class of the view in the layout: the generic lookup
  * in bind casts to this type, so a mismatch throws ClassCastException during bind.
  */
 @NonNull
 public final Button cancelDeliveryButton;

 @NonNull
 public final Button contactButton;

 @NonNull
 public final Button messageDriverButton;

 @NonNull
 public final Button showIdentificationButton;

 @NonNull
 public final ConstraintLayout bubbleView;

 /**
  * Declared as plain View, so any view class carrying the center id is accepted; bind only checks
  * that it exists.
  */
 @NonNull
 public final View centerView;

 @NonNull
 public final FrameLayout driverInfoContainer;

 @NonNull
 public final FrameLayout messageDriverContainer;

 @NonNull
 public final FrameLayout mapContainer;

 @NonNull
 public final ImageView callIcon;

 @NonNull
 public final ImageView dotIcon;

 @NonNull
 public final TextView infoPopupLabel;

 @NonNull
 public final ImageView driverPicture;

 @NonNull
 public final TextView deliveryLocationLabel;

 @NonNull
 public final TextView deliveryPhoneLabel;

 @NonNull
 public final TextView yourAddressLabel;

 @NonNull
 public final ConstraintLayout messageContainer;

 @NonNull
 public final TextView messageCountLabel;

 /**
  * Declared as TextView rather than Button and found by id openMessageButton, so a click listener
  * set here goes on a TextView.
  */
 @NonNull
 public final TextView openMessageButton;

 /**
  * Found by id toolbar_actionbar and typed as the androidx Toolbar, so the layout must use that
  * class rather than the platform Toolbar or bind fails its cast.
  */
 @NonNull
 public final Toolbar toolbar;

 @NonNull
 public final TextView cancellationFeeText;

 @NonNull
 public final TextView carPlateText;

 @NonNull
 public final TextView deliveryLocationText;

 @NonNull
 public final TextView deliveryPhoneText;

 @NonNull
 public final TextView driverCarText;

 @NonNull
 public final TextView driverNameText;

 @NonNull
 public final TextView prepareIdText;

 @NonNull
 public final View separatorLine;

 /**
  * Found by id view_bottom_sheet; the layout must declare it as a LinearLayout.
  */
 @NonNull
 public final LinearLayout bottomSheet;

 @NonNull
 public final View slidingIndicator;

 private ActivityDeliveryTrackingBinding(@NonNull LinearLayout rootLayout,
     @NonNull Button cancelDeliveryButton, @NonNull Button contactButton,
     @NonNull Button messageDriverButton, @NonNull Button showIdentificationButton,
     @NonNull ConstraintLayout bubbleView, @NonNull View centerView,
     @NonNull FrameLayout driverInfoContainer, @NonNull FrameLayout messageDriverContainer,
     @NonNull FrameLayout mapContainer, @NonNull ImageView callIcon, @NonNull ImageView dotIcon,
     @NonNull TextView infoPopupLabel, @NonNull ImageView driverPicture,
     @NonNull TextView deliveryLocationLabel, @NonNull TextView deliveryPhoneLabel,
     @NonNull TextView yourAddressLabel, @NonNull ConstraintLayout messageContainer,
     @NonNull TextView messageCountLabel, @NonNull TextView openMessageButton,
     @NonNull Toolbar toolbar, @NonNull TextView cancellationFeeText,
     @NonNull TextView carPlateText, @NonNull TextView deliveryLocationText,
     @NonNull TextView deliveryPhoneText, @NonNull TextView driverCarText,
     @NonNull TextView driverNameText, @NonNull TextView prepareIdText,
     @NonNull View separatorLine, @NonNull LinearLayout bottomSheet,
     @NonNull View slidingIndicator) {
   this.rootLayout = rootLayout;
   this.cancelDeliveryButton = cancelDeliveryButton;
   this.contactButton = contactButton;
   this.messageDriverButton = messageDriverButton;
   this.showIdentificationButton = showIdentificationButton;
   this.bubbleView = bubbleView;
   this.centerView = centerView;
   this.driverInfoContainer = driverInfoContainer;
   this.messageDriverContainer = messageDriverContainer;
   this.mapContainer = mapContainer;
   this.callIcon = callIcon;
   this.dotIcon = dotIcon;
   this.infoPopupLabel = infoPopupLabel;
   this.driverPicture = driverPicture;
   this.deliveryLocationLabel = deliveryLocationLabel;
   this.deliveryPhoneLabel = deliveryPhoneLabel;
   this.yourAddressLabel = yourAddressLabel;
   this.messageContainer = messageContainer;
   this.messageCountLabel = messageCountLabel;
   this.openMessageButton = openMessageButton;
   this.toolbar = toolbar;
   this.cancellationFeeText = cancellationFeeText;
   this.carPlateText = carPlateText;
   this.deliveryLocationText = deliveryLocationText;
   this.deliveryPhoneText = deliveryPhoneText;
   this.driverCarText = driverCarText;
   this.driverNameText = driverNameText;
   this.prepareIdText = prepareIdText;
   this.separatorLine = separatorLine;
   this.bottomSheet = bottomSheet;
   this.slidingIndicator = slidingIndicator;
 }

 /**
  * The return type is narrower than the View that ViewBinding declares, which Java allows for an
  * overriding method.
  */
 @Override
 @NonNull
 public LinearLayout getRoot() {
   return rootLayout;
 }

 /**
  * Single-argument form: no parent, so the root gets no layout params from a parent and is not
  * attached anywhere.
  */
 @NonNull
 public static ActivityDeliveryTrackingBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 /**
  * When attachToParent is true, parent must be non-null because addView is called on it; when
  * false, parent may be null and serves only for layout params.
  */
 @NonNull
 public static ActivityDeliveryTrackingBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // The layout is always inflated with attach set to false and added by hand below. With attach
   // set to true, LayoutInflater would return the parent instead of the layout root, and bind
   // needs the root to find its children.
   View root = inflater.inflate(R.layout.activity_delivery_tracking, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   // Binding runs after the attach, so if a view is absent and bind throws, the root has already
   // been added to parent.
   return bind(root);
 }

 /**
  * rootView must be a LinearLayout whose descendants carry all thirty ids below. findChildViewById
  * searches only the children of rootView and below, never rootView itself, and returns null when
  * nothing matches.
  */
 @NonNull
 public static ActivityDeliveryTrackingBinding bind(@NonNull View rootView) {
   // Each lookup leaves the block with the id of the first missing view.
   int id;
   // The labeled block is the single exit for every failure: each break skips the return and falls
   // through to the throw, with id still holding the last id tried.
   missingId: {
     // Lookups run in this order. For example, if btn_cancel_delivery is found but btn_contact is
     // not, the second check breaks with id set to btn_contact's id, and no later id is queried.
     id = R.ViewIds.btn_cancel_delivery;
     Button cancelDeliveryButton = ViewBindings.findChildViewById(rootView, id);
     if (cancelDeliveryButton == null) {
       break missingId;
     }

     id = R.ViewIds.btn_contact;
     Button contactButton = ViewBindings.findChildViewById(rootView, id);
     if (contactButton == null) {
       break missingId;
     }

     id = R.ViewIds.btn_message_driver;
     Button messageDriverButton = ViewBindings.findChildViewById(rootView, id);
     if (messageDriverButton == null) {
       break missingId;
     }

     id = R.ViewIds.btn_show_identification;
     Button showIdentificationButton = ViewBindings.findChildViewById(rootView, id);
     if (showIdentificationButton == null) {
       break missingId;
     }

     id = R.ViewIds.bubbleView;
     ConstraintLayout bubbleView = ViewBindings.findChildViewById(rootView, id);
     if (bubbleView == null) {
       break missingId;
     }

     id = R.ViewIds.center;
     View centerView = ViewBindings.findChildViewById(rootView, id);
     if (centerView == null) {
       break missingId;
     }

     id = R.ViewIds.container_driver_info;
     FrameLayout driverInfoContainer = ViewBindings.findChildViewById(rootView, id);
     if (driverInfoContainer == null) {
       break missingId;
     }

     id = R.ViewIds.container_message_driver;
     FrameLayout messageDriverContainer = ViewBindings.findChildViewById(rootView, id);
     if (messageDriverContainer == null) {
       break missingId;
     }

     id = R.ViewIds.fl_map;
     FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
     if (mapContainer == null) {
       break missingId;
     }

     id = R.ViewIds.ic_call;
     ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
     if (callIcon == null) {
       break missingId;
     }

     id = R.ViewIds.ic_dot;
     ImageView dotIcon = ViewBindings.findChildViewById(rootView, id);
     if (dotIcon == null) {
       break missingId;
     }

     id = R.ViewIds.infoPopupLabel;
     TextView infoPopupLabel = ViewBindings.findChildViewById(rootView, id);
     if (infoPopupLabel == null) {
       break missingId;
     }

     id = R.ViewIds.iv_driver_pic;
     ImageView driverPicture = ViewBindings.findChildViewById(rootView, id);
     if (driverPicture == null) {
       break missingId;
     }

     id = R.ViewIds.label_delivery_location;
     TextView deliveryLocationLabel = ViewBindings.findChildViewById(rootView, id);
     if (deliveryLocationLabel == null) {
       break missingId;
     }

     id = R.ViewIds.label_delivery_phone;
     TextView deliveryPhoneLabel = ViewBindings.findChildViewById(rootView, id);
     if (deliveryPhoneLabel == null) {
       break missingId;
     }

     id = R.ViewIds.label_your_address;
     TextView yourAddressLabel = ViewBindings.findChildViewById(rootView, id);
     if (yourAddressLabel == null) {
       break missingId;
     }

     id = R.ViewIds.messageContainer;
     ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
     if (messageContainer == null) {
       break missingId;
     }

     id = R.ViewIds.messageCountLabel;
     TextView messageCountLabel = ViewBindings.findChildViewById(rootView, id);
     if (messageCountLabel == null) {
       break missingId;
     }

     id = R.ViewIds.openMessageButton;
     TextView openMessageButton = ViewBindings.findChildViewById(rootView, id);
     if (openMessageButton == null) {
       break missingId;
     }

     id = R.ViewIds.toolbar_actionbar;
     Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
     if (toolbar == null) {
       break missingId;
     }

     id = R.ViewIds.tv_cancellation_fee;
     TextView cancellationFeeText = ViewBindings.findChildViewById(rootView, id);
     if (cancellationFeeText == null) {
       break missingId;
     }

     id = R.ViewIds.tv_car_plate;
     TextView carPlateText = ViewBindings.findChildViewById(rootView, id);
     if (carPlateText == null) {
       break missingId;
     }

     id = R.ViewIds.tv_delivery_location;
     TextView deliveryLocationText = ViewBindings.findChildViewById(rootView, id);
     if (deliveryLocationText == null) {
       break missingId;
     }

     id = R.ViewIds.tv_delivery_phone;
     TextView deliveryPhoneText = ViewBindings.findChildViewById(rootView, id);
     if (deliveryPhoneText == null) {
       break missingId;
     }

     id = R.ViewIds.tv_driver_car;
     TextView driverCarText = ViewBindings.findChildViewById(rootView, id);
     if (driverCarText == null) {
       break missingId;
     }

     id = R.ViewIds.tv_driver_name;
     TextView driverNameText = ViewBindings.findChildViewById(rootView, id);
     if (driverNameText == null) {
       break missingId;
     }

     id = R.ViewIds.tv_prepare_id;
     TextView prepareIdText = ViewBindings.findChildViewById(rootView, id);
     if (prepareIdText == null) {
       break missingId;
     }

     id = R.ViewIds.v_separate_line;
     View separatorLine = ViewBindings.findChildViewById(rootView, id);
     if (separatorLine == null) {
       break missingId;
     }

     id = R.ViewIds.view_bottom_sheet;
     LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
     if (bottomSheet == null) {
       break missingId;
     }

     id = R.ViewIds.view_sliding_indicator;
     View slidingIndicator = ViewBindings.findChildViewById(rootView, id);
     if (slidingIndicator == null) {
       break missingId;
     }

     // Reached only after all thirty lookups succeed; the cast still throws ClassCastException if
     // rootView is not a LinearLayout.
     return new ActivityDeliveryTrackingBinding((LinearLayout) rootView, cancelDeliveryButton,
         contactButton, messageDriverButton, showIdentificationButton, bubbleView, centerView,
         driverInfoContainer, messageDriverContainer, mapContainer, callIcon, dotIcon,
         infoPopupLabel, driverPicture, deliveryLocationLabel, deliveryPhoneLabel, yourAddressLabel,
         messageContainer, messageCountLabel, openMessageButton, toolbar, cancellationFeeText,
         carPlateText, deliveryLocationText, deliveryPhoneText, driverCarText, driverNameText,
         prepareIdText, separatorLine, bottomSheet, slidingIndicator);
   }
   // Turns the failing id into its resource name for the message, so a missing btn_contact gives a
   // name ending in id/btn_contact. getResourceName throws Resources.NotFoundException if these
   // resources do not know the id.
   String missingId = rootView.getResources().getResourceName(id);
   // The method throws instead of returning null, so callers never hold a binding with a null
   // field.
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
