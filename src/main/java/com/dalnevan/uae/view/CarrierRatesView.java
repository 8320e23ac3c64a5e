/*
 * Shows a country's carrier rates for calls and SMS as pairs of value and unit labels, plus the
 * carrier names joined into one label. init picks one of two layouts from an XML attribute and
 * binds the views. setRates then fills the labels and, after the next layout pass, shows a "more"
 * button only when the names run past two lines. Tapping it opens a dialog listing carrierNames,
 * so setRates has to run before the button can be of any use.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.VirginBaseActivity;
import com.dalnevan.uae.fragment.CarriersListDialogFragment;
import com.dalnevan.uae.model.CountryCarrierRates;

import java.util.ArrayList;

public class CarrierRatesView extends LinearLayout {

    //region Views
    @BindView(R.id.label_inside_country_rate_value)
    protected TextView insideCountryRateValueLabel;
    @BindView(R.id.label_inside_country_rate_unit)
    protected TextView insideCountryRateUnitLabel;
    @BindView(R.id.label_back_to_uae_rate_value)
    protected TextView backToUAERateValueLabel;
    @BindView(R.id.label_back_to_uae_rate_unit)
    protected TextView backToUAERateUnitLabel;
    @BindView(R.id.label_to_another_country_rate_value)
    protected TextView toAnotherCountryRateValueLabel;
    @BindView(R.id.label_to_another_country_rate_unit)
    protected TextView toAnotherCountryRateUnitLabel;
    @BindView(R.id.label_call_receiving_rate_value)
    protected TextView callReceivingRateValueLabel;
    @BindView(R.id.label_call_receiving_rate_unit)
    protected TextView callReceivingRateUnitLabel;
    @BindView(R.id.label_sms_send_rate_value)
    protected TextView smsSendRateValueLabel;
    @BindView(R.id.label_sms_send_rate_unit)
    protected TextView smsSendRateUnitLabel;
    @BindView(R.id.label_sms_receive_rate_value)
    protected TextView smsReceiveRateValueLabel;
    @BindView(R.id.label_sms_receive_rate_unit)
    protected TextView smsReceiveRateUnitLabel;
    @BindView(R.id.label_carriers)
    protected TextView carriersLabel;
    @BindView(R.id.btn_more_carriers)
    protected Button moreCarriersButton;
    //endregion

    //region Fields
    protected CountryCarrierRates rates;
    /**
     * This is the same list passed to setRates, so it holds the non-breaking-space names after
     * that call.
     */
    protected ArrayList<String> carrierNames;
    //endregion

    //region Methods

    //region Init
    public CarrierRatesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    protected void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // A null context skips inflation, and the bound views stay null.
        if (context == null)
            return;

        // Stays 0 when no attributes are given, which selects the default layout.
        int viewType = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.CarrierRatesView, defStyleAttr, 0);
            // Index 0 is the view's first styleable attribute; when it is absent the value
            // defaults to 1, and only 2 selects the voice layout.
            viewType = a.getInteger(0, 1);
            a.recycle();
        }

        // Both layouts must contain every bound id, because bind looks up all of them whichever
        // layout was inflated.
        inflate(context, viewType == 2 ? R.layout.view_carrier_rates_voice : R.layout.view_carrier_rates, this);
        ButterKnife.bind(this);
    }
    //endregion

    //region Public methods
    public void setRates(ArrayList<String> carrierNames, CountryCarrierRates carrierRates) {
        this.carrierNames = carrierNames;
        this.rates = carrierRates;
        // A null or empty name list leaves the labels as they were; otherwise carrierRates and
        // each of its six rates must be non-null.
        if (carrierNames != null && carrierNames.size() >= 1) {

            insideCountryRateValueLabel.setText(carrierRates.getInsideCountryRate().getPrice().getTotalPriceFormatted());
            // Each unit label formats the rate's unit into label_price_per_unit, and its value
            // label shows the formatted total price.
            insideCountryRateUnitLabel.setText(getContext().getString(R.string.label_price_per_unit, carrierRates.getInsideCountryRate().getUnit()));

            backToUAERateValueLabel.setText(carrierRates.getBackToUaeRate().getPrice().getTotalPriceFormatted());
            backToUAERateUnitLabel.setText(getContext().getString(R.string.label_price_per_unit, carrierRates.getBackToUaeRate().getUnit()));

            toAnotherCountryRateValueLabel.setText(carrierRates.getToAnotherCountryRate().getPrice().getTotalPriceFormatted());
            toAnotherCountryRateUnitLabel.setText(getContext().getString(R.string.label_price_per_unit, carrierRates.getToAnotherCountryRate().getUnit()));

            callReceivingRateValueLabel.setText(carrierRates.getCallReceivingRate().getPrice().getTotalPriceFormatted());
            callReceivingRateUnitLabel.setText(getContext().getString(R.string.label_price_per_unit, carrierRates.getCallReceivingRate().getUnit()));

            smsSendRateValueLabel.setText(carrierRates.getSmsSendingRate().getPrice().getTotalPriceFormatted());
            smsSendRateUnitLabel.setText(getContext().getString(R.string.label_price_per_unit, carrierRates.getSmsSendingRate().getUnit()));

            smsReceiveRateValueLabel.setText(carrierRates.getSmsReceivingRate().getPrice().getTotalPriceFormatted());
            smsReceiveRateUnitLabel.setText(getContext().getString(R.string.label_price_per_unit, carrierRates.getSmsReceivingRate().getUnit()));

            // Non-breaking spaces keep each carrier name on one line
            for (int i = 0; i < carrierNames.size(); i++) {
                // The caller's list is changed in place, so the dialog gets the same changed
                // names.
                carrierNames.set(i, carrierNames.get(i).replace(" ", "\u00a0"));
            }
            String joinedNames = TextUtils.join(" • ", carrierNames);
            carriersLabel.setText(joinedNames);
            // Posting defers the check until the label has been laid out with the new text, since
            // getLayout can be null before that.
            carriersLabel.post(new Runnable() {
                @Override
                public void run() {
                    boolean need2showMoreButton = false;
                    Layout layout = carriersLabel.getLayout();
                    if (layout != null) {
                        // getLineVisibleEnd(1) is the offset where the second line ends. For 120
                        // characters with the second line ending at 80, 80 < 120, so the button is
                        // shown.
                        need2showMoreButton = layout.getLineVisibleEnd(1) < layout.getText().length();
                    }
                    moreCarriersButton.setVisibility(need2showMoreButton ? VISIBLE : GONE);
                }
            });
        }
    }
    //endregion

    //region UI callbacks
    @OnClick
    protected void onMoreClick() {
        // The cast needs the view to be hosted in a VirginBaseActivity, or it throws
        // ClassCastException.
        CarriersListDialogFragment.newInstance(carrierNames).show(
                ((VirginBaseActivity) getContext()).getSupportFragmentManager(),
                CarriersListDialogFragment.TAG);
    }
    //endregion

    //endregion
}
