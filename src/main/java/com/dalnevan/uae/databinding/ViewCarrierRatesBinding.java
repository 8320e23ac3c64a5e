/*
 * Holds typed references to the views of the view_carrier_rates layout, whose root must be a
 * LinearLayout: one button, a carriers label, a note label, and six unit/value label pairs for
 * call and SMS rates. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which looks up each child by id
 * in a fixed order and calls the private constructor only when all fifteen are found. A missing
 * child makes bind throw instead of returning an instance, so every public field is non-null.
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

public final class ViewCarrierRatesBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only Button here, found under btn_more_carriers; every other public field is a TextView.
   */
  @NonNull
  public final Button moreCarriersButton;

  /**
   * Each rate is shown as a unit label and a value label, and bind requires both halves of every
   * pair; the same holds for the call-receiving, inside-country, SMS and to-another-country pairs
   * below.
   */
  @NonNull
  public final TextView backToUaeRateUnitLabel;

  @NonNull
  public final TextView backToUaeRateValueLabel;

  @NonNull
  public final TextView callReceivingRateUnitLabel;

  @NonNull
  public final TextView callReceivingRateValueLabel;

  @NonNull
  public final TextView carriersLabel;

  @NonNull
  public final TextView insideCountryRateUnitLabel;

  @NonNull
  public final TextView insideCountryRateValueLabel;

  @NonNull
  public final TextView smsReceiveRateUnitLabel;

  @NonNull
  public final TextView smsReceiveRateValueLabel;

  @NonNull
  public final TextView smsSendRateUnitLabel;

  @NonNull
  public final TextView smsSendRateValueLabel;

  @NonNull
  public final TextView toAnotherCountryRateUnitLabel;

  @NonNull
  public final TextView toAnotherCountryRateValueLabel;

  /**
   * Looked up last in bind, so the error names it only when every other view was found.
   */
  @NonNull
  public final TextView ratesNoteLabel;

  /**
   * Private, so instances come only from bind after each argument has been checked for null; it
   * only stores the references and does no lookups.
   */
  private ViewCarrierRatesBinding(@NonNull LinearLayout rootView, @NonNull Button moreCarriersButton,
      @NonNull TextView backToUaeRateUnitLabel, @NonNull TextView backToUaeRateValueLabel,
      @NonNull TextView callReceivingRateUnitLabel, @NonNull TextView callReceivingRateValueLabel,
      @NonNull TextView carriersLabel, @NonNull TextView insideCountryRateUnitLabel,
      @NonNull TextView insideCountryRateValueLabel, @NonNull TextView smsReceiveRateUnitLabel,
      @NonNull TextView smsReceiveRateValueLabel, @NonNull TextView smsSendRateUnitLabel,
      @NonNull TextView smsSendRateValueLabel, @NonNull TextView toAnotherCountryRateUnitLabel,
      @NonNull TextView toAnotherCountryRateValueLabel, @NonNull TextView ratesNoteLabel) {
    this.rootView = rootView;
    this.moreCarriersButton = moreCarriersButton;
    this.backToUaeRateUnitLabel = backToUaeRateUnitLabel;
    this.backToUaeRateValueLabel = backToUaeRateValueLabel;
    this.callReceivingRateUnitLabel = callReceivingRateUnitLabel;
    this.callReceivingRateValueLabel = callReceivingRateValueLabel;
    this.carriersLabel = carriersLabel;
    this.insideCountryRateUnitLabel = insideCountryRateUnitLabel;
    this.insideCountryRateValueLabel = insideCountryRateValueLabel;
    this.smsReceiveRateUnitLabel = smsReceiveRateUnitLabel;
    this.smsReceiveRateValueLabel = smsReceiveRateValueLabel;
    this.smsSendRateUnitLabel = smsSendRateUnitLabel;
    this.smsSendRateValueLabel = smsSendRateValueLabel;
    this.toAnotherCountryRateUnitLabel = toAnotherCountryRateUnitLabel;
    this.toAnotherCountryRateValueLabel = toAnotherCountryRateValueLabel;
    this.ratesNoteLabel = ratesNoteLabel;
  }

  /**
   * Returns the same LinearLayout instance that bind received, so repeated calls refer to one
   * view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static ViewCarrierRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches afterwards with addView; a non-null parent
   * still lets the inflater build layout params for the root. When attachToParent is true, parent
   * must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ViewCarrierRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_carrier_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so when a lookup fails the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ViewCarrierRatesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The block ends in a return, so the statements after it run only through a break, that is,
    // only when a view was not found.
    missingId: {
      // Setting id before each lookup keeps it equal to the view just searched for, so the error
      // names the first missing view in this order rather than all of them.
      id = R.ViewIds.btn_more_carriers;
      // findChildViewById searches below the root and returns null when no view matches; its
      // result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException instead of taking the break.
      Button moreCarriersButton = ViewBindings.findChildViewById(rootView, id);
      if (moreCarriersButton == null) {
        break missingId;
      }

      id = R.ViewIds.label_back_to_uae_rate_unit;
      TextView backToUaeRateUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (backToUaeRateUnitLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_back_to_uae_rate_value;
      TextView backToUaeRateValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (backToUaeRateValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_call_receiving_rate_unit;
      TextView callReceivingRateUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (callReceivingRateUnitLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_call_receiving_rate_value;
      TextView callReceivingRateValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (callReceivingRateValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_carriers;
      TextView carriersLabel = ViewBindings.findChildViewById(rootView, id);
      if (carriersLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_inside_country_rate_unit;
      TextView insideCountryRateUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (insideCountryRateUnitLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_inside_country_rate_value;
      TextView insideCountryRateValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (insideCountryRateValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_sms_receive_rate_unit;
      TextView smsReceiveRateUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (smsReceiveRateUnitLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_sms_receive_rate_value;
      TextView smsReceiveRateValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (smsReceiveRateValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_sms_send_rate_unit;
      TextView smsSendRateUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (smsSendRateUnitLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_sms_send_rate_value;
      TextView smsSendRateValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (smsSendRateValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_to_another_country_rate_unit;
      TextView toAnotherCountryRateUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (toAnotherCountryRateUnitLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_to_another_country_rate_value;
      TextView toAnotherCountryRateValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (toAnotherCountryRateValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.ratesNoteLabel;
      TextView ratesNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratesNoteLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, which
      // happens only after all children were found.
      return new ViewCarrierRatesBinding((LinearLayout) rootView, moreCarriersButton,
          backToUaeRateUnitLabel, backToUaeRateValueLabel, callReceivingRateUnitLabel,
          callReceivingRateValueLabel, carriersLabel, insideCountryRateUnitLabel,
          insideCountryRateValueLabel, smsReceiveRateUnitLabel, smsReceiveRateValueLabel,
          smsSendRateUnitLabel, smsSendRateValueLabel, toAnotherCountryRateUnitLabel,
          toAnotherCountryRateValueLabel, ratesNoteLabel);
    }
    // id still holds the id that was not found; getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers never receive an instance with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
