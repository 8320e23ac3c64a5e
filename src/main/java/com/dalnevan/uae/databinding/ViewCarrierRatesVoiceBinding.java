/*
 * Binds the view_carrier_rates_voice layout, whose root must be a LinearLayout, to fourteen typed
 * fields: the more-carriers button, the carriers label and six unit/value label pairs. It looks up
 * the same ids as ViewCarrierRatesBinding except the rates note label. A layout that also contains
 * a note view still binds here, because bind ignores views it does not look up. Both inflate
 * methods funnel into bind, which checks every child before calling the private constructor, so a
 * returned instance has no null field.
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

public final class ViewCarrierRatesVoiceBinding implements ViewBinding {
  /**
   * Private, and exposed as a LinearLayout only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under btn_more_carriers; it is the one Button, and the remaining fields are TextViews.
   */
  @NonNull
  public final Button moreCarriersButton;

  /**
   * Unit and value labels come in pairs for each rate; bind fails if either half of any pair is
   * absent from the layout.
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

  /**
   * The last lookup in bind, so a missing view here is reported only after all thirteen earlier
   * views resolved.
   */
  @NonNull
  public final TextView toAnotherCountryRateValueLabel;

  /**
   * Only bind calls this, after every argument has passed its null check; it stores references and
   * nothing else.
   */
  private ViewCarrierRatesVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull Button moreCarriersButton, @NonNull TextView backToUaeRateUnitLabel,
      @NonNull TextView backToUaeRateValueLabel, @NonNull TextView callReceivingRateUnitLabel,
      @NonNull TextView callReceivingRateValueLabel, @NonNull TextView carriersLabel,
      @NonNull TextView insideCountryRateUnitLabel,
      @NonNull TextView insideCountryRateValueLabel, @NonNull TextView smsReceiveRateUnitLabel,
      @NonNull TextView smsReceiveRateValueLabel, @NonNull TextView smsSendRateUnitLabel,
      @NonNull TextView smsSendRateValueLabel, @NonNull TextView toAnotherCountryRateUnitLabel,
      @NonNull TextView toAnotherCountryRateValueLabel) {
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
  }

  /**
   * Returns the LinearLayout that bind cast from its argument, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller decides where the returned root
   * goes.
   */
  @NonNull
  public static ViewCarrierRatesVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater whatever attachToParent says, then adds the root itself; parent
   * is still used for layout params. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ViewCarrierRatesVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_carrier_rates_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already have been added to parent, so a lookup failure leaves
    // it attached.
    return bind(root);
  }

  @NonNull
  public static ViewCarrierRatesVoiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any break leaves this block and reaches the throw below; without a break the block returns,
    // so the throw is never reached on success.
    missingId: {
      // id is assigned before each search so that, after a break, it names exactly the view that
      // was missing.
      id = R.ViewIds.btn_more_carriers;
      // Returns null when no view below the root has this id; a view of another class fails the
      // cast to Button with ClassCastException rather than breaking out.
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

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewCarrierRatesVoiceBinding((LinearLayout) rootView, moreCarriersButton,
          backToUaeRateUnitLabel, backToUaeRateValueLabel, callReceivingRateUnitLabel,
          callReceivingRateValueLabel, carriersLabel, insideCountryRateUnitLabel,
          insideCountryRateValueLabel, smsReceiveRateUnitLabel, smsReceiveRateValueLabel,
          smsSendRateUnitLabel, smsSendRateValueLabel, toAnotherCountryRateUnitLabel,
          toAnotherCountryRateValueLabel);
    }
    // Runs only after a break; getResourceName maps the failing id to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is surfaced as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
