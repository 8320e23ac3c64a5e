/*
 * Builds the JSON request object the Google Pay API expects for a single card payment, and decides
 * whether a stored Google Pay method is kept after the user confirms. Small private builders
 * assemble shared fragments (API version, allowed networks and auth methods, gateway parameters)
 * into one new request on each buildPaymentDataRequest call. The amount arrives in minor units,
 * and formatAmount turns it into the decimal string used in transactionInfo.
 */
package googlepay

import app.payment.PaymentMethodType
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object GooglePayRequestBuilder {

    /**
     * Shared template; buildPaymentDataRequest copies it through a string round trip, so its put
     * calls never add fields to this object.
     */
    private val baseRequest = JSONObject().apply {
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
    }
    private val tokenizationParameters = mapOf(
        "gateway" to "cybersource",
        "gatewayMerchantId" to "YOUR_GATEWAY_MERCHANT_ID"
    )
    private val allowedCardNetworks = JSONArray(listOf(
        "MASTERCARD",
        "VISA"
    ))
    private val allowedAuthMethods = JSONArray(listOf(
        "PAN_ONLY",
        "CRYPTOGRAM_3DS"
    ))

    private fun cardPaymentMethod(): JSONObject {
        val cardPaymentMethod = JSONObject()
        val parameters = JSONObject()
        parameters.put("allowedAuthMethods", allowedAuthMethods)
        parameters.put("allowedCardNetworks", allowedCardNetworks)
        parameters.put("billingAddressRequired", true)

        val billingAddressParameters = JSONObject()
        billingAddressParameters.put("format", "FULL")
        parameters.put("billingAddressParameters", billingAddressParameters)

        cardPaymentMethod.put("type", "CARD")
        cardPaymentMethod.put("parameters", parameters)
        return cardPaymentMethod
    }

    /**
     * Adds the gateway tokenization spec to a freshly built card object, so each request gets its
     * own nested objects.
     */
    private fun tokenizedCardPaymentMethod(): JSONObject =
        cardPaymentMethod().apply { put("tokenizationSpecification", gatewayTokenizationSpec()) }

    private fun gatewayTokenizationSpec(): JSONObject = JSONObject().apply {
        put("type", "PAYMENT_GATEWAY")
        put("parameters", JSONObject(tokenizationParameters))
    }

    /**
     * The price status is FINAL and country and currency are fixed; totalPrice must already be a
     * decimal string such as "12.50".
     */
    private fun transactionInfo(totalPrice: String): JSONObject = JSONObject().apply {
        put("totalPrice", totalPrice)
        put("totalPriceStatus", "FINAL")
        put("countryCode", "AE")
        put("currencyCode", "AED")
    }

    /**
     * Divides the minor units by 100 exactly, then fixes two decimals: 12345 gives "123.45", 10
     * gives 0.1 and then "0.10", and -5 gives "-0.05". Rounding never applies, because a whole
     * number divided by 100 has at most two decimals.
     */
    fun formatAmount(i: Long): String {
        // Expand like "10" to "0.10".
        return java.math.BigDecimal(i).divide(java.math.BigDecimal(100)).setScale(2, java.math.RoundingMode.HALF_EVEN).toString()
    }

    fun buildPaymentDataRequest(amount: Long): JSONObject? {
        val merchantInfo = JSONObject()
            .put("merchantName", "Acme Telecom")
        // Any JSONException while the request is assembled yields null instead of a partial
        // request, so callers must handle null.
        return try {
            val paymentDataRequest = JSONObject(baseRequest.toString())
            paymentDataRequest.put("allowedPaymentMethods", JSONArray().put(tokenizedCardPaymentMethod()))
            paymentDataRequest.put("transactionInfo", transactionInfo(formatAmount(amount)))
            paymentDataRequest.put("merchantInfo", merchantInfo)

            paymentDataRequest.put("shippingAddressParameters", JSONObject().apply {
                put("phoneNumberRequired", false)
                put("allowedCountryCodes", JSONArray(listOf("AE")))
            })
            paymentDataRequest.put("shippingAddressRequired", false)

            paymentDataRequest
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Looks up the first GOOGLE_PAY entry. With none, callback runs at once; otherwise it runs
     * only after onConfirm reports. When onConfirm reports false, that entry is removed from the
     * caller's own list before callback runs, so the list is changed in place.
     */
    fun launchGooglePay(
        googlePayManager: PlanActionHandler,
        customerPayments: MutableList<CustomerPaymentMethod>?,
        callback: () -> Unit
    ) {
        val googlePay =
            customerPayments?.find { it.type == PaymentMethodType.GOOGLE_PAY }
        when {
            googlePay == null -> callback()
            else -> {
                googlePayManager.onConfirm { primary ->
                    if (!primary) customerPayments?.remove(googlePay)
                    callback()
                }
            }
        }
    }
}
