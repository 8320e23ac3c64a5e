/*
 * Shows call, SMS and roaming rates for one country passed in the launching intent, and hands that
 * country back to the caller when the rates note is tapped. getLayoutResId reads the voice-only
 * flag and picks the layout. readIntentExtras reads the country and starts the rates request, and
 * onCreate sets up the toolbar and binds the header before any response exists. On success the
 * callback stores the response and binds again, filling the rate rows, roaming carriers and
 * included labels. Errors flagged by isError413 switch to the not-supported panel instead of an
 * error dialog.
 */
package com.dalnevan.uae.activity;

import com.dalnevan.uae.R;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.Country;
import com.dalnevan.uae.model.CountryRate;
import com.dalnevan.uae.model.ObteRexResponse;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.CountryListType;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.SpannableTextUtils;
import com.dalnevan.uae.util.ViewUtils2;
import com.dalnevan.uae.view.CarrierRatesView;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ObteRexDetailsActivity extends VirginBaseActivity {

	@BindView(R.id.toolbar_actionbar)
	protected Toolbar toolbar;

	@BindView(R.id.country_flag)
	protected ImageView countryFlag;

	@BindView(R.id.label_country_name)
	protected TextView countryName;

	@BindView(R.id.label_country_code)
	protected TextView countryCode;

	@BindView(R.id.label_included)
	protected TextView countryIncluded;

	@BindView(R.id.label_not_included)
	protected TextView countryNotIncluded;

	@BindView(R.id.label_pay_as_you_go_rates_deducted)
	protected TextView countryPayAsYouGoRatesDeducted;

	@BindView(R.id.label_from_uae_to_country)
	protected TextView fromUaeToCountryLabel;

	@BindView(R.id.label_calls_rate_value_from_uae)
	protected TextView callsRateValueFromUaeLabel;

	@BindView(R.id.label_calls_rate_unit_from_uae)
	protected TextView callsRateUnitFromUaeLabel;

	@BindView(R.id.label_sms_rate_value_from_uae)
	protected TextView smsRateValueFromUaeLabel;

	@BindView(R.id.label_sms_rate_unit_from_uae)
	protected TextView smsRateUnitFromUaeLabel;

	@BindView(R.id.label_i_am_in_country)
	protected TextView iAmInCountryLabel;

	@BindView(R.id.layout_rates)
	protected View ratesLayout;

	@BindView(R.id.view_carrier_rates)
	protected CarrierRatesView carrierRatesView;

	@BindView(R.id.layout_roaming_rates)
	protected View roamingRatesContainerView;

	@BindView(R.id.layout_roaming_unavailable)
	protected View noRoamingAvailableContainerView;

	@BindView(R.id.container_not_supported)
	protected View notSupportedContainer;

	@BindView(R.id.title_not_supported)
	protected TextView notSupportedTitle;

	@BindView(R.id.layout_not_supported)
	protected View notSupportedBody;

	@BindView(R.id.label_not_supported)
	protected TextView notSupportedLabel;

	@BindView(R.id.ratesNoteLabel)
	protected TextView ratesNoteLabel;

	/**
	 * Comes from the "EXTRA_COUNTRY" extra and must be present: loadRates reads its ISO3 code
	 * without a null check, while showNotSupported does check it.
	 */
	protected Country country;

	/**
	 * Null until the request succeeds, so the first bindRates call from onCreate leaves the rate
	 * section as the layout defines it.
	 */
	protected ObteRexResponse ratesResponse;

	/**
	 * Assigned only in getLayoutResId, so bindRates and updateIncludedLabels depend on that method
	 * having run; when true they hide the from-UAE label and all included labels.
	 */
	protected boolean voiceOnly;
	/**
	 * Chooses what onRatesClick does: when true it goes back, otherwise it returns the country as
	 * a result.
	 */
	protected boolean isFromRoamingScreen;

	/**
	 * The success path stores the response before calling bindRates, because bindRates reads the
	 * field rather than taking a parameter.
	 */
	VirginCallback<ObteRexResponse> ratesCallback = new VirginCallback<ObteRexResponse>() {
		@Override
		public void onError(Call<ObteRexResponse> call, ResponseBody rawResponse, VirginError virginError) {
			// Only errors reporting isError413 are shown inline as the not-supported panel; every
			// other error goes to a dialog and leaves the screen as already bound.
			if (virginError.isError413()) {
				handleRatesError(ObteRexDetailsActivity.this);
			} else {
				DialogFactory.errorDialogFor(ObteRexDetailsActivity.this, virginError);
			}
		}

		@Override
		public void onSuccess(Call<ObteRexResponse> call, ObteRexResponse response, Response rawResponse) {
			ratesResponse = response;
			bindRates();
		}
	};

	@Override
	protected void readIntentExtras() {
		super.readIntentExtras();
		isFromRoamingScreen = getIntent().getBooleanExtra("EXTRA_IS_FROM_ROAMING_SCREEN", false);

		country = getIntent().getParcelableExtra("EXTRA_COUNTRY");
		// The request starts as soon as the extras are read; its response is applied later through
		// ratesCallback.
		loadRates();
	}

	protected void loadRates() {
		// The loading dialog is attached to the callback before the call is enqueued.
		ratesCallback.showDialogWithTitle(this, com.dalnevan.uae.R.string._loading, com.dalnevan.uae.R.string._please_wait);

		Call<ObteRexResponse> ratesCall = ApiClient2.createService(this).getObteRex(country.getCodeISO3());
		ratesCall.enqueue(ratesCallback);

	}

	/**
	 * Static helper that lets the callback reach the private showNotSupported through the activity
	 * instance.
	 */
	static void handleRatesError(ObteRexDetailsActivity context) {
		context.showNotSupported();
	}

	protected void bindRates() {
		// A flag of -1 means no drawable has been resolved yet, so it is looked up from the
		// country code once and stored on the Country for later binds to reuse.
		if (country.getFlag() == -1) {
			country.setFlag(CountryListType.getCountryFlagResIdByName(this, country.getCode()));
		}

		countryFlag.setImageResource(country.getFlag());
		countryName.setText(country.getName());
		countryCode.setText(getString(com.dalnevan.uae.R.string.label_country_code_parentheses, country.getDialCode()));

		fromUaeToCountryLabel.setText(getString(com.dalnevan.uae.R.string.label_from_uae_to_country, country.getName()));
		iAmInCountryLabel.setText(getString(com.dalnevan.uae.R.string.label_i_am_in_country, country.getName()));
		fromUaeToCountryLabel.setVisibility(voiceOnly ? View.GONE : View.VISIBLE);

		// With no response yet, only the header, the from-UAE and in-country labels and the note
		// get set here.
		if (ratesResponse != null) {
			if (ratesResponse.getOutgoingRates() != null) {
				CountryRate callRate = ratesResponse.getOutgoingRates().getCallRate();
				// The value label shows the price without VAT, and the unit label formats the
				// total price, unit and VAT prefix into the styled per-unit string; a missing rate
				// leaves the labels blank.
				callsRateValueFromUaeLabel.setText(callRate != null ? callRate.getPrice().getOriginalPriceWithoutVATFormatted() : "");
				callsRateUnitFromUaeLabel.setText(callRate != null
				                                  ? SpannableTextUtils.formatText(getText(com.dalnevan.uae.R.string.label_price_per_unit_bold_vat),
				                                                                  callRate.getPrice().getTotalPriceFormatted(),
				                                                                  callRate.getUnit(),
				                                                                  getString(com.dalnevan.uae.R.string.label_vat_prefix))
				                                  : "");

				CountryRate smsRate = ratesResponse.getOutgoingRates().getSmsRate();
				smsRateValueFromUaeLabel.setText(smsRate != null ? smsRate.getPrice().getOriginalPriceWithoutVATFormatted() : "");
				smsRateUnitFromUaeLabel.setText(smsRate != null
				                                ? SpannableTextUtils.formatText(getText(com.dalnevan.uae.R.string.label_price_per_unit_bold_vat),
				                                                                smsRate.getPrice().getTotalPriceFormatted(),
				                                                                smsRate.getUnit(),
				                                                                getString(com.dalnevan.uae.R.string.label_vat_prefix))
				                                : null);
			}

			// Carriers are shown only when the preferred-carrier list exists and has at least one
			// entry; a null or empty list shows the unavailable panel instead.
			if (ratesResponse.getRoamingRates() != null && ratesResponse.getRoamingRates().getPreferredCarriers() != null
			    && !ratesResponse.getRoamingRates().getPreferredCarriers().isEmpty()) {
				roamingRatesContainerView.setVisibility(View.VISIBLE);
				noRoamingAvailableContainerView.setVisibility(View.GONE);
				carrierRatesView.setRates(ratesResponse.getRoamingRates().getPreferredCarriers(),
				                          ratesResponse.getRoamingRates().getPreferredCarriersRates());
			} else {
				roamingRatesContainerView.setVisibility(View.GONE);
				noRoamingAvailableContainerView.setVisibility(View.VISIBLE);
			}

			// The rates block becomes visible only after a response has been bound.
			ratesLayout.setVisibility(View.VISIBLE);
		}

		ViewUtils2.setStyledText(this, getString(com.dalnevan.uae.R.string.label_data_rates_payg_note_2), ratesNoteLabel);
		updateIncludedLabels();
	}

	private void updateIncludedLabels() {
		// Voice-only screens, and screens still waiting for data, hide all three labels.
		if (voiceOnly || ratesResponse == null) {
			countryIncluded.setVisibility(View.GONE);
			countryNotIncluded.setVisibility(View.GONE);
			countryPayAsYouGoRatesDeducted.setVisibility(View.GONE);
			return;
		}

		// An included country shows one label, while a country that is not included shows both the
		// not-included label and the pay-as-you-go note.
		if (ratesResponse.isIncludedInInternationalPack()) {
			countryIncluded.setVisibility(View.VISIBLE);
			countryNotIncluded.setVisibility(View.GONE);
			countryPayAsYouGoRatesDeducted.setVisibility(View.GONE);
		} else {
			countryIncluded.setVisibility(View.GONE);
			countryNotIncluded.setVisibility(View.VISIBLE);
			countryPayAsYouGoRatesDeducted.setVisibility(View.VISIBLE);
		}
	}

	private void showNotSupported() {
		countryNotIncluded.setVisibility(View.VISIBLE);
		// mutate() gives this view its own drawable state, so the multiply tint does not spread to
		// other views sharing the same background drawable.
		notSupportedTitle.getBackground()
		                 .mutate()
		                 .setColorFilter(ContextCompat.getColor(this, com.dalnevan.uae.R.color.warning_red), PorterDuff.Mode.MULTIPLY);
		notSupportedBody.getBackground()
		                .mutate()
		                .setColorFilter(ContextCompat.getColor(this, com.dalnevan.uae.R.color.LIGHT_BLACK), PorterDuff.Mode.MULTIPLY);
		if (country != null) {
			// The format string receives the country name twice, once for each placeholder.
			notSupportedLabel.setText(getString(com.dalnevan.uae.R.string.label_not_supported_formatted,
			                                    country.getName(),
			                                    country.getName()));
		}
		notSupportedContainer.setVisibility(View.VISIBLE);
	}

	@Override
	protected int getLayoutResId() {
		// voiceOnly is set here as a side effect, alongside choosing the voice or full layout.
		voiceOnly = getIntent().getBooleanExtra("extra_is_voice_only", false);
		return voiceOnly ? com.dalnevan.uae.R.layout.activity_country_rates_details_voice
		                 : com.dalnevan.uae.R.layout.activity_country_rates_details;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			getSupportActionBar().setTitle(getTitle());
		}

		// This first bind runs before the rates response arrives; the success callback binds again
		// with data.
		bindRates();
	}

	@OnClick
	protected void onRatesClick() {
		if (isFromRoamingScreen) {
			onBackPressed();
		} else {
			// Returns the same Country under "EXTRA_COUNTRY" with RESULT_OK, so the list screen
			// can pass it on.
			Intent returnIntent = new Intent();
			returnIntent.putExtra("EXTRA_COUNTRY", country);
			setResult(RESULT_OK, returnIntent);
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsTracker.trackScreen(this, "Country_rates_details");
	}
}
