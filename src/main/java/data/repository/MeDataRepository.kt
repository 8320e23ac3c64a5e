/*
 * Turns each AccountApi operation into a cold Flow that calls one AccountService method, passes
 * its response through unwrap, and then emits either the unwrapped value or Unit. Every flow ends
 * in flowOn(coroutineDispatcher), so the service call and unwrap run on that dispatcher while the
 * collector keeps its own context. Nothing runs until a collector starts, and each new collection
 * repeats the call. If unwrap throws, the flow fails without emitting. Two methods also write to
 * shared singletons before they emit: getPaymentMethods writes to CreditCardStore and
 * getIdUpdateStatus writes to AccountStatusHolder.
 */
package data.repository

import api.AccountService
import app.moi.model.AnalyzeFaceResp as AnalyzeFaceResponse
import app.models.moi.MoiOnboardingResp as CappingResponse
import app.models.moi.MoiOnboardingReq as ChangeRequest
import app.moi.model.MoiAuthorization
import app.models.moi.MoiDetailsVerificationReq as ProfileUpdate
import app.remote.AccountApi
import com.dalnevan.uae.domain.models.home.notification.HomeNotification
import com.dalnevan.uae.domain.models.preferences.PreferencesKt
import com.dalnevan.uae.domain.models.sim.SIMExtendedDetails
import app.elmelor.ConvertToMinorReq
import com.dalnevan.uae.model.Balance
import com.dalnevan.uae.model.BalanceDetails
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.model.ZendeVioResponse
import com.dalnevan.uae.model.PaymentMethodsInfo
import com.dalnevan.uae.model.ReviewType
import com.dalnevan.uae.model.SIMsCappingDetails
import com.dalnevan.uae.util.AccountStatusHolder
import com.dalnevan.uae.util.CreditCardStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.network3.unwrapResponse as unwrap
import parentalcontrol.ParentalControlsResp as CustomerInfo
import parentalcontrol.ParentalControlReq as FeedbackRequest

/**
 * Keeps no state of its own; the service and the dispatcher given here are the only things every
 * flow relies on.
 */
class MeDataRepository(
    private val meService: AccountService,
    private val coroutineDispatcher: CoroutineDispatcher
) : AccountApi {

    /**
     * The Unit is emitted only after the service call has returned through unwrap, so collectors
     * can treat it as a completion signal.
     */
    override fun dismissNotification(accountNumber: String, notificationId: Long): Flow<Unit> =
        flow {
            // The unwrapped value is discarded; the only purpose of this line is that it must
            // return before Unit can be emitted.
            meService.dismissNotification(accountNumber, notificationId).unwrap()
            emit(Unit)
        }.flowOn(coroutineDispatcher)

    /**
     * Forwards value and token to fetchMoiAnalyzeFace; a null accountNumber is passed on
     * unchanged.
     */
    override fun getSummary(
        accountNumber: String?,
        value: String,
        token: String
    ): Flow<AnalyzeFaceResponse> = flow {
        emit(meService.fetchMoiAnalyzeFace(accountNumber, value, token).unwrap())
    }.flowOn(coroutineDispatcher)

    /**
     * Passes all four arguments to fetchExtendedSimDetails in the same order and emits the single
     * unwrapped result.
     */
    override fun getSimDetails(
        accountNumber: String,
        number: String,
        language: String,
        extended: Boolean
    ): Flow<SIMExtendedDetails> = flow {
        emit(
            meService.fetchExtendedSimDetails(
                accountNumber,
                number,
                language,
                extended
            ).unwrap()
        )
    }.flowOn(coroutineDispatcher)

    /**
     * Takes no account or number argument, so every collection makes the same request.
     */
    override fun getSimsCapping(): Flow<SIMsCappingDetails> = flow {
        emit(meService.fetchSIMsCappingDetails().unwrap())
    }.flowOn(coroutineDispatcher)

    /**
     * Sends signatureImageBase64 and planId through saveSignature and emits Unit once it returns.
     */
    override fun updateAccountSettings(
        accountNumber: String,
        number: String,
        signatureImageBase64: String,
        planId: Int
    ): Flow<Unit> =
        flow {
            meService.saveSignature(accountNumber, number, signatureImageBase64, planId).unwrap()
            emit(Unit)
        }.flowOn(coroutineDispatcher)

    override fun getPreferences(accountNumber: String): Flow<PreferencesKt> = flow {
        emit(meService.fetchPreferences(accountNumber).unwrap())
    }.flowOn(coroutineDispatcher)


    override fun getBalance(accountNumber: String): Flow<Balance> = flow {
        emit(meService.fetchCurrentBalance(accountNumber).unwrap())
    }.flowOn(coroutineDispatcher)


    /**
     * Forwards type and enabled to updateSpendingLimitDetails and emits the BalanceDetails it
     * returns.
     */
    override fun getBalanceHistory(
        accountNumber: String,
        type: Int,
        enabled: Boolean
    ): Flow<BalanceDetails> =
        flow {
            emit(
                meService.updateSpendingLimitDetails(
                    accountNumber,
                    type,
                    enabled
                ).unwrap()
            )
        }.flowOn(coroutineDispatcher)


    override fun getHomeNotification(
        accountNumber: String,
    ): Flow<HomeNotification> = flow {
        emit(
            meService.fetchNotificationDetails(
                accountNumber
            ).unwrap()
        )
    }.flowOn(coroutineDispatcher)

    /**
     * Calls sendContactDetails with only the account number and emits Unit after unwrap returns.
     */
    override fun markAsRead(
        accountNumber: String,
    ): Flow<Unit> = flow {
        meService.sendContactDetails(accountNumber).unwrap()
        emit(Unit)
    }.flowOn(coroutineDispatcher)

    /**
     * Passes number and enabled to setSignupSurveyStatus; no account number is involved.
     */
    override fun setNotificationsEnabled(
        number: String,
        enabled: Boolean
    ): Flow<Unit> = flow {
        meService.setSignupSurveyStatus(number, enabled).unwrap()
        emit(Unit)
    }.flowOn(coroutineDispatcher)

    /**
     * Looks up details for a single paymentMethodId through fetchPaymentDetails.
     */
    override fun getBalanceDetails(
        accountNumber: String,
        paymentMethodId: String,
    ): Flow<BalanceDetails> = flow {
        emit(
            meService.fetchPaymentDetails(
                accountNumber,
                paymentMethodId
            ).unwrap()
        )
    }.flowOn(coroutineDispatcher)

    /**
     * apply returns its receiver, so collectors get the same list that unwrap produced; storing
     * the card details does not change what is emitted.
     */
    override fun getPaymentMethods(accountNumber: String): Flow<List<PaymentMethodsInfo>> = flow {
        // Hand the credit card details to CreditCardStore before the list is emitted
        emit(meService.fetchCreditCard(accountNumber).unwrap().apply {
            // This runs on every collection, and only after unwrap has returned. If unwrap does
            // not return, CreditCardStore keeps whatever card details it held before. A throw from this
            // line also stops the list from being emitted.
            CreditCardStore.saveCreditCardDetails(PaymentMethodsInfo.getCreditCardInfo(this).getCreditCardDetails())
        })
    }.flowOn(coroutineDispatcher)


    /**
     * Forwards latitude, longitude and enabled to updateAutoRecharge as they are given.
     */
    override fun updateLocation(
        accountNumber: String,
        latitude: Double,
        longitude: Double,
        enabled: Boolean
    ): Flow<Unit> = flow {
        meService.updateAutoRecharge(accountNumber, latitude, longitude, enabled).unwrap()
        emit(Unit)
    }.flowOn(coroutineDispatcher)

    /**
     * Emits the MoiAuthorization from fetchMoiAuthorization; accountNumber may be null.
     */
    override fun getAccountStatus(accountNumber: String?): Flow<MoiAuthorization> = flow {
        emit(meService.fetchMoiAuthorization(accountNumber).unwrap())
    }.flowOn(coroutineDispatcher)


    /**
     * Collectors receive the same object that was stored in AccountStatusHolder, so both views
     * match after each emission.
     */
    override fun getIdUpdateStatus(): Flow<IDUpdateStatusDetails> = flow {
        // The status details are passed to AccountStatusHolder before being emitted
        meService.fetchIdStatusUpdate().unwrap().apply {
            AccountStatusHolder.setIdUpdateStatusDetails(this)
            // This emit runs only if setIdUpdateStatusDetails returns; if it throws, the holder
            // may keep the old value and nothing is emitted.
            emit(this)
        }
    }.flowOn(coroutineDispatcher)

    override fun getZendeVio(): Flow<ZendeVioResponse> = flow {
        emit(meService.getZendeVio().unwrap())
    }.flowOn(coroutineDispatcher)

    /**
     * Sends the ProfileUpdate request through setMoiVerifyDetails and emits Unit after unwrap
     * returns.
     */
    override fun updateProfile(accountNumber: String?, req: ProfileUpdate): Flow<Unit> =
        flow {
            meService.setMoiVerifyDetails(accountNumber, req).unwrap()
            emit(Unit)
        }.flowOn(coroutineDispatcher)

    /**
     * Emits the CustomerInfo value returned by fetchParentalControl for the given account.
     */
    override fun getRequestStatus(accountNumber: String): Flow<CustomerInfo> = flow {
        emit(meService.fetchParentalControl(accountNumber).unwrap())
    }.flowOn(coroutineDispatcher)

    /**
     * Emits the CappingResponse from fetchMoiOnboarding; a null accountNumber is forwarded as is.
     */
    override fun submitChange(
        accountNumber: String?,
        req: ChangeRequest
    ): Flow<CappingResponse> =
        flow {
            emit(meService.fetchMoiOnboarding(accountNumber, req).unwrap())
        }.flowOn(coroutineDispatcher)

    /**
     * Has no account argument; all the data travels in the FeedbackRequest.
     */
    override fun submitRequest(parentalControlReq: FeedbackRequest): Flow<Unit> =
        flow {
            meService.setParentalControl(parentalControlReq).unwrap()
            emit(Unit)
        }.flowOn(coroutineDispatcher)

    /**
     * Emits the ReviewType that convertToMinor returns for the given request.
     */
    override fun getReviewType(req: ConvertToMinorReq): Flow<ReviewType> =
        flow {
            emit(meService.convertToMinor(req).unwrap())
        }.flowOn(coroutineDispatcher)

}
