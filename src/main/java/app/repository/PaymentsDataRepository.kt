package app.repository

import app.api.PaymentApiClient
import app.api.SubscriptionApiClient
import app.domain.PaymentApi
import app.network3.unwrapResponse
import com.dalnevan.uae.domain.models.devicesubscription.ZensionTimeline
import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.model.CreditCardEligibilityResponse
import com.dalnevan.uae.model.CyberSourceFlexKeyResponse
import com.dalnevan.uae.model.JwkResponse
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.PaymentHistory
import com.dalnevan.uae.model.PaymentHistoryInvoice
import com.dalnevan.uae.model.RechargeBalance
import com.dalnevan.uae.model.enums.ChangeAction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Implements PaymentApi by wrapping each call on the two API clients in a cold Flow. The request
 * is sent only when the flow is collected, and the flow emits one unwrapped result. Methods with
 * flowOn(coroutineDispatcher) run the request on the injected dispatcher; the others run in the
 * collector's context. cyberSourceService is internal, not private, so code in the same module can
 * reach it.
 */
class PaymentsDataRepository(private val paymentsService: PaymentApiClient, internal val cyberSourceService: SubscriptionApiClient, private val coroutineDispatcher: CoroutineDispatcher) : PaymentApi {

    /**
     * There is no flowOn here, so the flex-key request runs on the collector's dispatcher. If the
     * call throws, the exception reaches the collector and nothing is emitted.
     */
    override fun fetchFlexKey(): Flow<CyberSourceFlexKeyResponse> = flow { emit(paymentsService.getCyberSourceFlexKey().unwrapResponse()) }

    /**
     * The three arguments go to payForServicesWithBalance unchanged and in the same order.
     */
    override fun payForServices(
        orderId: String, responseCode: String, saveCreditCard: Boolean
    ): Flow<PayForServices> = flow {
        emit(
            paymentsService.payForServicesWithBalance(
                orderId, responseCode, saveCreditCard
            ).unwrapResponse()
        )
    }.flowOn(coroutineDispatcher)

    /**
     * The only method that uses cyberSourceService. keyId is passed to getSubscriptionStatus, and
     * the result is emitted as a JwkResponse without a dispatcher change.
     */
    override fun fetchPaymentSummary(keyId: String): Flow<JwkResponse> = flow { emit(cyberSourceService.getSubscriptionStatus(keyId).unwrapResponse()) }

    /**
     * Runs in the collector's context. The card values are forwarded as given, with no checks in
     * this method.
     */
    override fun checkCreditCardEligibility(cardPin: String, expiryDate: String): Flow<CreditCardEligibilityResponse> = flow { emit(paymentsService.checkCreditCardEligibility(cardPin, expiryDate).unwrapResponse()) }

    override fun fetchPaymentInvoice(invoiceId: String): Flow<PaymentHistoryInvoice> = flow { emit(paymentsService.getPaymentHistoryInvoice(invoiceId).unwrapResponse()) }.flowOn(coroutineDispatcher)

    /**
     * The element type is declared nullable, so collectors of this flow must handle a null
     * RechargeBalance.
     */
    override fun fetchRechargeBalance(
        msisdn: String?,
        locator: String?,
        applyCoupons: Boolean,
        topupFlag: Int,
        shopCode: Int
    ): Flow<RechargeBalance?> = flow {
        emit(
            paymentsService.getRechargeBalance(
                msisdn, locator, applyCoupons, topupFlag, shopCode
            ).unwrapResponse()
        )
    }.flowOn(coroutineDispatcher)

    override fun fetchPaymentHistory(msisdn: String?, locator: String, paymentId: String): Flow<PaymentHistory> = flow { emit(paymentsService.getPaymentHistory(msisdn, locator, paymentId).unwrapResponse()) }.flowOn(coroutineDispatcher)

    override fun fetchPaymentStatus(request: String): Flow<String> {
        // The repository passes itself to tokenizeCardFlow. No dispatcher is applied, so
        // the work runs in the collector's context.
        return tokenizeCardFlow(request, this)
    }

    /**
     * There is no flowOn, so the card payment runs in the collector's context. Nullable arguments
     * are passed on as null rather than replaced.
     */
    override fun payForServicesWithCard(
        action: String?,
        orderId: String?,
        paymentTokenId: String?,
        userPaymentId: String?,
        expDate: String,
        algorithm: String?
    ): Flow<PayForServices?> = flow {
        emit(
            paymentsService.payForServicesWithCard(
                action, orderId, paymentTokenId, userPaymentId, expDate, algorithm
            ).unwrapResponse()
        )
    }

    /**
     * Unit is emitted only after removePaymentMethods and unwrapResponse have returned. The
     * response value is discarded, so the emission only signals that the call finished.
     */
    override fun submitPaymentRequest(accountId: String, vararg paymentMethodIds: String): Flow<Unit> = flow {
        // The spread into arrayOf copies the vararg into a new Array<String>. If no ids are
        // passed, an empty array is sent.
        paymentsService.removePaymentMethods(accountId, arrayOf(*paymentMethodIds)).unwrapResponse()
        emit(Unit)
    }.flowOn(coroutineDispatcher)

    override fun fetchZensionTimeline(
        msisdn: String?, action: String?, eventId: Int?, date: String?
    ): Flow<ZensionTimeline> = flow {
        emit(paymentsService.getZensionTimeline(msisdn, action, eventId, date).unwrapResponse())
    }.flowOn(coroutineDispatcher)

    /**
     * The whole list arrives in one emission, not one emission per payment method.
     */
    override fun fetchSavedPaymentMethods(
        msisdn: String?, locator: String?, paymentId: String?
    ): Flow<List<CustomerPaymentMethod>> = flow {
        emit(
            paymentsService.getCustomerPaymentMethods(msisdn, locator, paymentId).unwrapResponse()
        )
    }.flowOn(coroutineDispatcher)

    /**
     * Looks up registration details by param, unlike fetchInstallmentRegistration, which takes no
     * argument.
     */
    override fun fetchInstallmentDetails(param: String): Flow<InstallmentRegistrationDetails> = flow {
        emit(paymentsService.getInstallmentRegistrationDetailsById(param).unwrapResponse())
    }.flowOn(coroutineDispatcher)

    /**
     * Works like submitPaymentRequest: the result of getPaymentReference is dropped and Unit is
     * emitted afterwards.
     */
    override fun submitPaymentReceipt(param: String): Flow<Unit> = flow {
        paymentsService.getPaymentReference(param).unwrapResponse()
        emit(Unit)
    }.flowOn(coroutineDispatcher)

    /**
     * All ten arguments are forwarded in order to getOrderDetailsWithType, and actionTypeId is the
     * only non-null one. The flow has no flowOn, so the request runs in the collector's context.
     */
    override fun createOrder(
        capture: String?,
        amount: String?,
        currency: String?,
        orderId: String?,
        subOrderId: String?,
        operationType: String?,
        saveCard: String?,
        actionTypeId: ChangeAction,
        cardUsername: String?,
        billingUserDetailsSameAsPrimary: String?
    ): Flow<OrderDetails?> {
        return flow {
            emit(
                paymentsService.getOrderDetailsWithType(
                    capture, amount, currency, orderId, subOrderId, operationType, saveCard, actionTypeId, cardUsername, billingUserDetailsSameAsPrimary
                ).unwrapResponse()
            )
        }
    }

    /**
     * Has no parameters and calls getInstallmentRegistrationDetails. It runs on the injected
     * dispatcher.
     */
    override fun fetchInstallmentRegistration(): Flow<InstallmentRegistrationDetails> = flow {
        emit(paymentsService.getInstallmentRegistrationDetails().unwrapResponse())
    }.flowOn(coroutineDispatcher)

}
