/*
 * Turns an ObteRexResponse and an optional Country into a CountryRateDetailsUiState for the rate
 * details screen. toCountryRateInfo is the public entry point and calls the private builders for
 * outgoing and roaming rates. Both builders pass each rate through formatRate. Outgoing rates are
 * built both with and without VAT, while roaming rates use only VAT-inclusive prices.
 */
package app.rates.mapper

import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.CountryRate
import com.dalnevan.uae.model.ObteRexResponse
import obterex.CountryRateDetailsUiState
import obterex.InternationalRatesUiState
import obterex.RoamingRatesUiState

/**
 * Builds the outgoing call and SMS rates, each formatted with and without VAT.
 */
private fun ObteRexResponse.buildOutgoingRates(): InternationalRatesUiState {
    val call = outgoingRates.callRate
    val sms = outgoingRates.smsRate
    // The international pack flag is copied unchanged into isIncludedInIntPack.
    val isUnlimited = isIncludedInInternationalPack
    return InternationalRatesUiState(
        callRateVatInclude = formatRate(call, withVat = true),
        smsRateVatInclude = formatRate(sms, withVat = true),
        callRateVatExclude = formatRate(call, withVat = false),
        smsRateVatExclude = formatRate(sms, withVat = false),
        isIncludedInIntPack = isUnlimited
    )
}

/**
 * Gives "currency price/unit". For example, currency AED, price 1.05 and unit min give "AED
 * 1.05/min". withVat chooses totalPriceFormatted over originalPriceWithoutVATFormatted. A null
 * rate gives an empty string, so the UI fields are never null.
 */
private fun formatRate(rate: CountryRate?, withVat: Boolean): String {
    if (rate == null) return ""
    return if (withVat) "${rate.currency} ${rate.price.totalPriceFormatted}/${rate.unit}"
    else "${rate.currency} ${rate.price.originalPriceWithoutVATFormatted}/${rate.unit}"
}

/**
 * Only the preferred carriers' rates are read, and all six are VAT-inclusive. The carrier names go
 * into carries as they are.
 */
private fun ObteRexResponse.buildRoamingRates(): RoamingRatesUiState {
    val carrier = roamingRates.preferredCarriersRates
    val names = roamingRates.preferredCarriers
    return RoamingRatesUiState(
        carries = names,
        callsReceiving = formatRate(carrier.callReceivingRate, withVat = true),
        callsInsideCountry = formatRate(carrier.insideCountryRate, withVat = true),
        callsBackToUae = formatRate(carrier.backToUaeRate, withVat = true),
        callsToAnotherCountry = formatRate(carrier.toAnotherCountryRate, withVat = true),
        smsSend = formatRate(carrier.smsSendingRate, withVat = true),
        smsReceive = formatRate(carrier.smsReceivingRate, withVat = true)
    )
}

/**
 * With a null country, the icon is null and the name is empty, but both rate sections are still
 * built from the response.
 */
fun ObteRexResponse.toCountryRateInfo(country: Country?): CountryRateDetailsUiState {
    return CountryRateDetailsUiState(
        icon = country?.flagUds,
        countryName = country?.name ?: "",
        internationalRates = buildOutgoingRates(),
        roamingRates = buildRoamingRates()
    )
}
