/*
 * Binds the fourteen views of CarrierRatesView by id: twelve rate labels, the carriers label and
 * the "more" button. It attaches a debounced click listener to the button that calls onMoreClick.
 * unbind clears every view field and the button's listener.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarrierRatesView_ViewBinding implements Unbinder {
    private CarrierRatesView target;

    /**
     * Holds the button as a plain View so its listener can be detached after
     * target.moreCarriersButton is nulled.
     */
    private View moreCarriersButtonView;

    @UiThread
    public CarrierRatesView_ViewBinding(CarrierRatesView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is missing or has the wrong type, so either
        // layout that init inflates must provide all these TextViews.
        target.insideCountryRateValueLabel = Utils.findRequiredViewAsType(source, R.id.label_inside_country_rate_value, "field 'insideCountryRateValueLabel'", TextView.class);
        target.insideCountryRateUnitLabel = Utils.findRequiredViewAsType(source, R.id.label_inside_country_rate_unit, "field 'insideCountryRateUnitLabel'", TextView.class);
        target.backToUAERateValueLabel = Utils.findRequiredViewAsType(source, R.id.label_back_to_uae_rate_value, "field 'backToUAERateValueLabel'", TextView.class);
        target.backToUAERateUnitLabel = Utils.findRequiredViewAsType(source, R.id.label_back_to_uae_rate_unit, "field 'backToUAERateUnitLabel'", TextView.class);
        target.toAnotherCountryRateValueLabel = Utils.findRequiredViewAsType(source, R.id.label_to_another_country_rate_value, "field 'toAnotherCountryRateValueLabel'", TextView.class);
        target.toAnotherCountryRateUnitLabel = Utils.findRequiredViewAsType(source, R.id.label_to_another_country_rate_unit, "field 'toAnotherCountryRateUnitLabel'", TextView.class);
        target.callReceivingRateValueLabel = Utils.findRequiredViewAsType(source, R.id.label_call_receiving_rate_value, "field 'callReceivingRateValueLabel'", TextView.class);
        target.callReceivingRateUnitLabel = Utils.findRequiredViewAsType(source, R.id.label_call_receiving_rate_unit, "field 'callReceivingRateUnitLabel'", TextView.class);
        target.smsSendRateValueLabel = Utils.findRequiredViewAsType(source, R.id.label_sms_send_rate_value, "field 'smsSendRateValueLabel'", TextView.class);
        target.smsSendRateUnitLabel = Utils.findRequiredViewAsType(source, R.id.label_sms_send_rate_unit, "field 'smsSendRateUnitLabel'", TextView.class);
        target.smsReceiveRateValueLabel = Utils.findRequiredViewAsType(source, R.id.label_sms_receive_rate_value, "field 'smsReceiveRateValueLabel'", TextView.class);
        target.smsReceiveRateUnitLabel = Utils.findRequiredViewAsType(source, R.id.label_sms_receive_rate_unit, "field 'smsReceiveRateUnitLabel'", TextView.class);
        target.carriersLabel = Utils.findRequiredViewAsType(source, R.id.label_carriers, "field 'carriersLabel'", TextView.class);
        // The button is looked up once and then used both for the field and for the click wiring.
        view = Utils.findRequiredView(source, R.id.btn_more_carriers, "field 'moreCarriersButton' and method 'onMoreClick'");
        // castView makes sure the view is a Button before it is stored in the field.
        target.moreCarriersButton = Utils.castView(view, R.id.btn_more_carriers, "field 'moreCarriersButton'", Button.class);
        moreCarriersButtonView = view;
        // Debouncing stops quick repeated taps from opening more than one carriers dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fields are cleared so the view drops its child references once it is unbound.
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

        // The listener is removed last, through the saved reference, because the target's button
        // field is already null.
        moreCarriersButtonView.setOnClickListener(null);
        moreCarriersButtonView = null;
    }
}
