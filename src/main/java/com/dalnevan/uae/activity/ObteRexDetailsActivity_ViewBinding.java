/*
 * Connects the details activity's view fields and its rates-note click handler to the views of an
 * inflated layout, and clears them again later. The constructor finds each view by id in the
 * source view, checks its type and writes it into the activity's fields. The rates note label is
 * also kept in this object so that unbind can detach its click listener. unbind may run only once:
 * it nulls every field it set, and a second call throws.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.view.CarrierRatesView;

public class ObteRexDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private ObteRexDetailsActivity target;

  /**
   * Kept separately from target.ratesNoteLabel because unbind clears the target field before it
   * removes the listener.
   */
  private View ratesNoteLabelView;

  @UiThread
  public ObteRexDetailsActivity_ViewBinding(final ObteRexDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, com.dalnevan.uae.R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.countryFlag = Utils.findRequiredViewAsType(source, com.dalnevan.uae.R.id.country_flag, "field 'countryFlag'", ImageView.class);
    target.countryName = Utils.findRequiredViewAsType(source, com.dalnevan.uae.R.id.label_country_name, "field 'countryName'", TextView.class);
    target.countryCode = Utils.findRequiredViewAsType(source, com.dalnevan.uae.R.id.label_country_code, "field 'countryCode'", TextView.class);
    target.countryIncluded = Utils.findRequiredViewAsType(source, com.dalnevan.uae.R.id.label_included, "field 'countryIncluded'", TextView.class);
    target.countryNotIncluded = Utils.findRequiredViewAsType(source, com.dalnevan.uae.R.id.label_not_included, "field 'countryNotIncluded'", TextView.class);
    target.countryPayAsYouGoRatesDeducted = Utils.findRequiredViewAsType(source, com.dalnevan.uae.R.id.label_pay_as_you_go_rates_deducted, "field 'countryPayAsYouGoRatesDeducted'", TextView.class);
    target.fromUaeToCountryLabel = Utils.findRequiredViewAsType(source, com.dalnevan.uae.R.id.label_from_uae_to_country, "field 'fromUaeToCountryLabel'", TextView.class);
    target.callsRateValueFromUaeLabel = Utils.findRequiredViewAsType(source, com.dalnevan.uae.R.id.label_calls_rate_value_from_uae, "field 'callsRateValueFromUaeLabel'", TextView.class);
    target.callsRateUnitFromUaeLabel = Utils.findRequiredViewAsType(source, com.dalnevan.uae.R.id.label_calls_rate_unit_from_uae, "field 'callsRateUnitFromUaeLabel'", TextView.class);
    target.smsRateValueFromUaeLabel = Utils.findRequiredViewAsType(source, com.dalnevan.uae.R.id.label_sms_rate_value_from_uae, "field 'smsRateValueFromUaeLabel'", TextView.class);
    target.smsRateUnitFromUaeLabel = Utils.findRequiredViewAsType(source, com.dalnevan.uae.R.id.label_sms_rate_unit_from_uae, "field 'smsRateUnitFromUaeLabel'", TextView.class);
    target.iAmInCountryLabel = Utils.findRequiredViewAsType(source, com.dalnevan.uae.R.id.label_i_am_in_country, "field 'iAmInCountryLabel'", TextView.class);
    // Fields declared as plain View are found without a type check.
    target.ratesLayout = Utils.findRequiredView(source, com.dalnevan.uae.R.id.layout_rates, "field 'ratesLayout'");
    target.carrierRatesView = Utils.findRequiredViewAsType(source, com.dalnevan.uae.R.id.view_carrier_rates, "field 'carrierRatesView'", CarrierRatesView.class);
    target.roamingRatesContainerView = Utils.findRequiredView(source, com.dalnevan.uae.R.id.layout_roaming_rates, "field 'roamingRatesContainerView'");
    target.noRoamingAvailableContainerView = Utils.findRequiredView(source, com.dalnevan.uae.R.id.layout_roaming_unavailable, "field 'noRoamingAvailableContainerView'");
    target.notSupportedContainer = Utils.findRequiredView(source, com.dalnevan.uae.R.id.container_not_supported, "field 'notSupportedContainer'");
    target.notSupportedTitle = Utils.findRequiredViewAsType(source, com.dalnevan.uae.R.id.title_not_supported, "field 'notSupportedTitle'", TextView.class);
    target.notSupportedBody = Utils.findRequiredView(source, com.dalnevan.uae.R.id.layout_not_supported, "field 'notSupportedBody'");
    target.notSupportedLabel = Utils.findRequiredViewAsType(source, com.dalnevan.uae.R.id.label_not_supported, "field 'notSupportedLabel'", TextView.class);
    // A single lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, com.dalnevan.uae.R.id.ratesNoteLabel, "field 'ratesNoteLabel' and method 'onRatesClick'");
    target.ratesNoteLabel = Utils.castView(view, com.dalnevan.uae.R.id.ratesNoteLabel, "field 'ratesNoteLabel'", TextView.class);
    ratesNoteLabelView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before its reset runs on the
    // main thread, so a quick double tap does not call onRatesClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRatesClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ObteRexDetailsActivity target = this.target;
    // Guards against unbinding twice; the field is cleared right after, so a later call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from keeping references to the views after unbind.
    target.toolbar = null;
    target.countryFlag = null;
    target.countryName = null;
    target.countryCode = null;
    target.countryIncluded = null;
    target.countryNotIncluded = null;
    target.countryPayAsYouGoRatesDeducted = null;
    target.fromUaeToCountryLabel = null;
    target.callsRateValueFromUaeLabel = null;
    target.callsRateUnitFromUaeLabel = null;
    target.smsRateValueFromUaeLabel = null;
    target.smsRateUnitFromUaeLabel = null;
    target.iAmInCountryLabel = null;
    target.ratesLayout = null;
    target.carrierRatesView = null;
    target.roamingRatesContainerView = null;
    target.noRoamingAvailableContainerView = null;
    target.notSupportedContainer = null;
    target.notSupportedTitle = null;
    target.notSupportedBody = null;
    target.notSupportedLabel = null;
    target.ratesNoteLabel = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    ratesNoteLabelView.setOnClickListener(null);
    ratesNoteLabelView = null;
  }
}
