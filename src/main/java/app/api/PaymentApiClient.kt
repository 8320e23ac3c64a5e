/*
 * Covers card and balance payments, payment history, stored payment methods, digital wallets,
 * instalments and recharges as suspend calls on a PaymentsApi proxy created on first use. Each
 * method passes its arguments by position, so their order must match the service call it reaches,
 * and several client names differ from that call. Results come back as raw Responses whose status
 * the caller must check. The only conversion done here turns the ChangeAction enum into its value.
 */
package app.api

import api3.PaymentsApi
import com.dalnevan.uae.domain.models.devicesubscription.ZensionTimeline
import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.model.CreditCardEligibilityResponse
import com.dalnevan.uae.model.CyberSourceFlexKeyResponse
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.PaymentHistory
import com.dalnevan.uae.model.PaymentHistoryInvoice
import com.dalnevan.uae.model.RechargeBalance
import com.dalnevan.uae.model.enums.ChangeAction
import payment2.DigitalWalletPayReq as DigitalWalletPayRequest
import retrofit2.Response
import retrofit2.Retrofit

class PaymentApiClient(retrofit: Retrofit) {

    /**
     * The proxy is created on the first read of api, and the synchronized default lazy ensures
     * only one is made even if first calls overlap.
     */
    private val service: Lazy<PaymentsApi> = lazy { retrofit.create(PaymentsApi::class.java) }

    private val api get() = service.value

    suspend fun checkCreditCardEligibility(header: String, amount: String): Response<CreditCardEligibilityResponse> {
        return api.checkCreditCardEligibility(header, amount)
    }

    /**
     * This is the four-argument overload of payForServicesWithCard. Kotlin chooses between the two
     * overloads by argument count and types.
     */
    suspend fun payForServicesWithCard(header: String?, amount: String?, cardNumber: String?, allow3DS: Boolean): Response<PayForServices> {
        return api.confirmPayment(header, amount, cardNumber, allow3DS)
    }

    /** Confirms a card's 3-D Secure result with its expiry (no encrypted payment data). */
    suspend fun payForServicesWithCard(transactionId: String?, orderId: String?, paRes: String?, jwt: String?, cardExpDate: String, deviceFingerprintId: String?): Response<PayForServices> {
        return api.confirmPaymentCybersource(transactionId, orderId, paRes, jwt, cardExpDate, deviceFingerprintId)
    }

    /**
     * serviceType is a Boolean and reaches confirmPaymentIos unchanged.
     */
    suspend fun payForServicesWithBalance(msisdn: String, paymentPath: String, serviceType: Boolean): Response<PayForServices> {
        return api.confirmPaymentIos(msisdn, paymentPath, serviceType)
    }

    suspend fun payForServicesWithDetails(msisdn: String?, paymentPath: String?, paymentRoute: String?, billAmount: String?, paymentMethod: String?, paymentGateway: String?, gatewayRoute: String?): Response<PayForServices> {
        return api.confirmPaymentCybersourceWithData(msisdn, paymentPath, paymentRoute, billAmount, paymentMethod, paymentGateway, gatewayRoute)
    }

    /**
     * Reaches confirmPaymentCybersource, the service call name also used by the six-argument card
     * overload. Here allow3DS travels as a String, not a Boolean.
     */
    suspend fun submitServicesPayment(msisdn: String, paymentPath: String, flexToken: String, cardType: String, allow3DS: String, amount: String): Response<PayForServices> {
        return api.confirmPaymentCybersource(msisdn, paymentPath, flexToken, cardType, allow3DS, amount)
    }

    /**
     * Passes the id to the service's confirmInstalment call. No body is returned, so only the
     * status code carries the outcome.
     */
    suspend fun getPaymentReference(id: String): Response<Unit> {
        return api.confirmInstalment(id)
    }

    suspend fun getPaymentHistory(header: String?, billAmount: String, paymentMethod: String): Response<PaymentHistory> {
        return api.getPaymentHistory(header, billAmount, paymentMethod)
    }

    suspend fun getPaymentHistoryInvoice(accountId: String): Response<PaymentHistoryInvoice> {
        return api.getPaymentHistoryInvoice(accountId)
    }

    suspend fun getCyberSourceFlexKey(): Response<CyberSourceFlexKeyResponse> {
        return api.getFlexKey()
    }

    suspend fun getCustomerPaymentMethods(msisdn: String?, customerId: String?, paymentPath: String?): Response<List<CustomerPaymentMethod>> {
        return api.getCustomerPaymentMethods(msisdn, customerId, paymentPath)
    }

    /**
     * limit and lastPage are nullable and passed through untouched. The client keeps no paging
     * state between calls.
     */
    suspend fun getZensionTimeline(header: String?, keyId: String?, limit: Int?, lastPage: String?): Response<ZensionTimeline> {
        return api.getSubscriptionTimeline(header, keyId, limit, lastPage)
    }

    suspend fun getOrderDetailsWithType(paymentHeader: String?, paymentId: String?, customerId: String?, orderId: String?, paymentRoute: String?, paymentGateway: String?, gatewayName: String?, paymentType: ChangeAction, billingZipCode: String?, billingCountryCode: String?): Response<OrderDetails> {
        // paymentType is sent as its value property; the other nine arguments go in their declared
        // order.
        return api.manageCreditCard(paymentHeader, paymentId, customerId, orderId, paymentRoute, paymentGateway, gatewayName, paymentType.value, billingZipCode, billingCountryCode)
    }

    /**
     * Takes the same request type as getOrderDetailsByAlt but sends it to manageDigitalWallet
     * instead of payWithDigitalWallet.
     */
    suspend fun getOrderDetailsByRef(request: DigitalWalletPayRequest): Response<OrderDetails> {
        return api.manageDigitalWallet(request)
    }

    suspend fun getOrderDetailsByAlt(request: DigitalWalletPayRequest): Response<OrderDetails> {
        return api.payWithDigitalWallet(request)
    }

    /**
     * @return a [Response] object containing the [InstallmentRegistrationDetails]
     */
    suspend fun getInstallmentRegistrationDetails(): Response<InstallmentRegistrationDetails> {
        // Takes no arguments. The by-id variant below passes a payment method string to a separate
        // service call.
        return api.registerInstalment()
    }

    /**
     * @return a [Response] object containing the [InstallmentRegistrationDetails]
     */
    suspend fun getInstallmentRegistrationDetailsById(paymentMethod: String): Response<InstallmentRegistrationDetails> {
        return api.registerInstalmentWithMethod(paymentMethod)
    }

    /**
     * Here paymentMethod is a Boolean and the last two values are Ints, unlike the String amounts
     * used elsewhere in this client.
     */
    suspend fun getRechargeBalance(header: String?, gateway: String?, paymentMethod: Boolean, payNowServices: Int, billAmount: Int): Response<RechargeBalance> {
        return api.rechargeAccountBalance(header, gateway, paymentMethod, payNowServices, billAmount)
    }

    /**
     * The whole array of payment method strings goes in one setDefaultPaymentMethod call.
     */
    suspend fun removePaymentMethods(header: String, paymentMethod: Array<String>): Response<Unit> {
        return api.setDefaultPaymentMethod(header, paymentMethod)
    }
}
