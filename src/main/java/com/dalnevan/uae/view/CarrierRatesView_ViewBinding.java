package com.dalnevan.uae.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import binding.ClickListener;
import binding.ViewFinder;

/**
 * Every label and the button are looked up. Only the button gets a click listener, kept in
 * moreCarriersButtonView for unbind.
 */
public class CarrierRatesView_ViewBinding implements Unbinder {
    private CarrierRatesView target;

    private View moreCarriersButtonView;

    @UiThread
    public CarrierRatesView_ViewBinding(CarrierRatesView target, View source) {
        this.target = target;

        // Both layouts chosen in CarrierRatesView.init are bound against this same set of ids.
        View view;
        target.insideCountryRateValueLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_inside_country_rate_value, "field 'insideCountryRateValueLabel'", TextView.class);
        target.insideCountryRateUnitLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_inside_country_rate_unit, "field 'insideCountryRateUnitLabel'", TextView.class);
        target.backToUAERateValueLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_back_to_uae_rate_value, "field 'backToUAERateValueLabel'", TextView.class);
        target.backToUAERateUnitLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_back_to_uae_rate_unit, "field 'backToUAERateUnitLabel'", TextView.class);
        target.toAnotherCountryRateValueLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_to_another_country_rate_value, "field 'toAnotherCountryRateValueLabel'", TextView.class);
        target.toAnotherCountryRateUnitLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_to_another_country_rate_unit, "field 'toAnotherCountryRateUnitLabel'", TextView.class);
        target.callReceivingRateValueLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_call_receiving_rate_value, "field 'callReceivingRateValueLabel'", TextView.class);
        target.callReceivingRateUnitLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_call_receiving_rate_unit, "field 'callReceivingRateUnitLabel'", TextView.class);
        target.smsSendRateValueLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_sms_send_rate_value, "field 'smsSendRateValueLabel'", TextView.class);
        target.smsSendRateUnitLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_sms_send_rate_unit, "field 'smsSendRateUnitLabel'", TextView.class);
        target.smsReceiveRateValueLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_sms_receive_rate_value, "field 'smsReceiveRateValueLabel'", TextView.class);
        target.smsReceiveRateUnitLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_sms_receive_rate_unit, "field 'smsReceiveRateUnitLabel'", TextView.class);
        target.carriersLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_carriers, "field 'carriersLabel'", TextView.class);
        // One lookup serves both the typed moreCarriersButton field and the onMoreClick wiring.
        view = ViewFinder.findRequiredView(source, R.id.btn_more_carriers, "field 'moreCarriersButton' and method 'onMoreClick'");
        target.moreCarriersButton = ViewFinder.castView(view, R.id.btn_more_carriers, "field 'moreCarriersButton'", Button.class);
        moreCarriersButtonView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p) {
                target.onMoreClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CarrierRatesView target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.insideCountryRateValueLabel = null;
        target.insideCountryRateUnitLabel = null;
        target.backToUAERateValueLabel = null;
        target.backToUAERateUnitLabel = null;
        target.toAnotherCountryRateValueLabel = null;
        target.toAnotherCountryRateUnitLabel = null;
        target.callReceivingRateValueLabel = null;
        target.callReceivingRateUnitLabel = null;
        target.smsSendRateValueLabel = null;
        target.smsSendRateUnitLabel = null;
        target.smsReceiveRateValueLabel = null;
        target.smsReceiveRateUnitLabel = null;
        target.carriersLabel = null;
        target.moreCarriersButton = null;

        // The listener is removed through the kept reference, because target.moreCarriersButton
        // was already nulled above.
        moreCarriersButtonView.setOnClickListener(null);
        moreCarriersButtonView = null;
    }
}
