/*
 * Gathers card, wallet, instalment, recharge and payment-history calls into one front over a
 * PaymentsApi proxy, which the lazy api field builds on the first call and paymentApi returns.
 * Every method forwards its arguments in the declared order to a single PaymentsApi call and
 * returns Retrofit's Response unchanged. HTTP errors therefore come back as unsuccessful
 * responses, while network failures surface as exceptions. String flags such as saveCard and
 * addNewCard are not checked here.
 */
package api

import app.api.PaymentsApi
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
import com.dalnevan.uae.model.enums.UpdateOperation
import retrofit2.Response
import retrofit2.Retrofit
import wallet.OrderReference

class PaymentService(retrofit: Retrofit) {

    private val api: PaymentsApi by lazy {
        createPaymentApi(retrofit)
    }

    private fun paymentApi(): PaymentsApi {
        return api
    }

    private fun createPaymentApi(retrofit: Retrofit): PaymentsApi {
        return retrofit.create(PaymentsApi::class.java)
    }

    suspend fun getCreditCardEligibility(
        customerId: String,
        paymentToken: String
    ): Response<CreditCardEligibilityResponse> = paymentApi().checkCreditCardEligibility(
        customerId,
        paymentToken
    )

    /**
     * saveCard is a string flag and isCvcRequired a Boolean; both are forwarded unchanged with the
     * token.
     */
    suspend fun payForServices(
        customerId: String,
        saveCard: String,
        paymentToken: String,
        isCvcRequired: Boolean,
    ): Response<PayForServices> = paymentApi().confirmPayment(
        customerId,
        saveCard,
        paymentToken,
        isCvcRequired
    )

    /**
     * amount is a string, so its format and units are set by the caller, not here.
     */
    suspend fun payForServicesByToken(
        customerId: String,
        amount: String,
        isCvcRequired: Boolean
    ): Response<PayForServices> = paymentApi().confirmPaymentResponse(customerId, amount, isCvcRequired)

    /**
     * This variant also sends the app version, the language and addNewCard as a string flag, in
     * exactly this order.
     */
    suspend fun payForServicesWithDetails(
        customerId: String,
        token: String,
        amount: String,
        appVersion: String,
        appLanguage: String,
        addNewCard: String
    ): Response<PayForServices> = paymentApi().confirmCybersourcePaymentLite(
        customerId,
        token,
        amount,
        appVersion,
        appLanguage,
        addNewCard
    )

    /**
     * Carries both token and paymentToken plus locale. All of them are strings, so the compiler
     * cannot catch a change in their order.
     */
    suspend fun payForServicesWithAddress(
        customerId: String,
        token: String,
        amount: String,
        appVersion: String,
        saveCard: String,
        paymentToken: String,
        locale: String
    ): Response<PayForServices> = paymentApi().confirmPaymentCybersource(
        customerId,
        token,
        amount,
        appVersion,
        saveCard,
        paymentToken,
        locale
    )

    /**
     * The body type is Unit, so only the Response status reports the result of the instalment
     * confirmation.
     */
    suspend fun getPaymentStatus(
        token: String
    ): Response<Unit> = paymentApi().confirmInstalment(token)

    suspend fun getPaymentHistory(
        channel: String,
        paymentTypes: String,
        locale: String
    ): Response<PaymentHistory> = paymentApi().getPaymentHistory(
        channel,
        paymentTypes,
        locale
    )

    suspend fun getPaymentHistoryInvoice(invoiceId: String): Response<PaymentHistoryInvoice> =
        paymentApi().getPaymentHistoryInvoice(invoiceId)

    suspend fun getCyberSourceFlexKey(): Response<CyberSourceFlexKeyResponse> = paymentApi().getFlexKey()

    suspend fun getCustomerPaymentMethods(
        allowPayAces: String,
        paymentCustomerId: String,
        customerType: String
    ): Response<List<CustomerPaymentMethod>> =
        paymentApi().getCustomerPaymentMethods(allowPayAces, paymentCustomerId, customerType)

    /**
     * itemsPerPage may be null, while page is a string; both go to the subscription-timeline call
     * after the id and currency.
     */
    suspend fun getZensionTimeline(
        subscriptionId: String,
        currency: String,
        itemsPerPage: Int?,
        page: String
    ): Response<ZensionTimeline> =
        paymentApi().getSubscriptionTimeline(subscriptionId, currency, itemsPerPage, page)

    /**
     * Forwards ten values to manageCreditCard. activationCode and amountTo may be null, and
     * operation is turned into its value property here, so PaymentsApi gets the raw value rather
     * than the enum.
     */
    suspend fun getOrderDetails(
        msisdn: String,
        customerId: String,
        orderId: String,
        amountFrom: String,
        activationCode: String?,
        type: String,
        language: String,
        operation: UpdateOperation,
        amountTo: String?,
        brandName: String
    ): Response<OrderDetails> = paymentApi().manageCreditCard(
        msisdn,
        customerId,
        orderId,
        amountFrom,
        activationCode,
        type,
        language,
        operation.value,
        amountTo,
        brandName
    )

    /**
     * Both wallet methods take an OrderReference: this one goes to manageDigitalWallet and the
     * next to payWithDigitalWallet.
     */
    suspend fun getOrderDetailsByRequest(ch: OrderReference): Response<OrderDetails> =
        paymentApi().manageDigitalWallet(ch)

    suspend fun getOrderDetailsByReference(request: OrderReference): Response<OrderDetails> =
        paymentApi().payWithDigitalWallet(request)

    suspend fun getInstallmentRegistrationDetails(): Response<InstallmentRegistrationDetails> =
        paymentApi().registerInstalment()

    suspend fun getInstallmentDetails(token: String): Response<InstallmentRegistrationDetails> =
        paymentApi().registerInstalmentWithMethod(token)

    /**
     * amount and productType are Ints here, unlike the string amounts of the confirmation calls,
     * and they are passed as given.
     */
    suspend fun getRechargeBalance(
        customerId: String,
        token: String,
        isCvcRequired: Boolean,
        amount: Int,
        productType: Int
    ): Response<RechargeBalance> = paymentApi().rechargeAccountBalance(
        customerId,
        token,
        isCvcRequired,
        amount,
        productType
    )

    /**
     * Spreads the array into PaymentsApi's vararg, so each status becomes its own argument; an
     * empty array sends none.
     */
    suspend fun getPaymentStatuses(
        invoiceId: String,
        statuses: Array<String>,
    ): Response<Unit> = paymentApi().getPaymentStatuses(invoiceId, *statuses)
}
