/*
 * Implements CustomerDataApi by turning each method into a cold Flow that calls one AccountService
 * endpoint, passes the response through unwrapResponse and emits that single value. Every flow
 * runs its upstream work on the injected dispatcher through flowOn, so callers can collect from
 * any context. The repository keeps no state of its own. Only fetchIdUpdateStatus and
 * fetchPaymentMethods also write to shared stores (IdUpdateStatusProvider and CreditCardStore),
 * and they do so before emitting, so those stores change only after such a flow is collected.
 */
package app.repository

import app.api.AccountService
import app.domain.CustomerDataApi
import app.elmelor.ConvertToMinorReq
import app.models.moi.AnalyzeFaceResp as FaceAnalysisResponse
import app.models.moi.MoiAuthorization
import app.models.moi.MoiDetailsVerificationReq
import app.models.moi.MoiOnboardingReq as MoiOnboardingRequest
import app.network3.unwrapResponse
import com.dalnevan.uae.domain.models.home.notification.HomeNotification
import com.dalnevan.uae.domain.models.preferences.PreferencesKt
import com.dalnevan.uae.model.BalanceDetails
import com.dalnevan.uae.model.PaymentMethodsInfo
import com.dalnevan.uae.model.ReviewType
import com.dalnevan.uae.model.SIMsCappingDetails
import com.dalnevan.uae.util.CreditCardStore
import com.dalnevan.uae.util.AccountStatusHolder as IdUpdateStatusProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import parentalcontrol.ParentalControlReq as ParentalControlRequest

/**
 * meService performs every remote call, and coroutineDispatcher is the context each method hands
 * to flowOn. Swapping the dispatcher, for example in a test, moves all service calls together.
 */
class MeDataRepository(
    private val meService: AccountService,
    private val coroutineDispatcher: CoroutineDispatcher
) : CustomerDataApi {

    override fun submitProfileUpdate(
        accountNumber: String,
        number: String,
        signatureImageBase64: String,
        signatureType: Int,
    ): Flow<Unit> =
        flow {
            // Nothing is sent until the flow is collected, and each new collection repeats the
            // getPaymentInfo call with the same four arguments. The signature image is forwarded
            // as the given Base64 string without any change.
            emit(meService.getPaymentInfo(accountNumber, number, signatureImageBase64, signatureType).unwrapResponse())
        }.flowOn(coroutineDispatcher)


    override fun submitFeedback(parentalControlReq: ParentalControlRequest): Flow<Unit> =
        flow {
            // The ParentalControlRequest is forwarded unchanged to getServiceRequest.
            emit(meService.getServiceRequest(parentalControlReq).unwrapResponse())
        }.flowOn(coroutineDispatcher)

    override fun submitLocationUpdate(
        accountNumber: String,
        latitude: Double,
        longitude: Double,
        isServiceAppointment: Boolean,
    ): Flow<Unit> =
        flow {
            // The single emitted value is Unit, so a collector learns only of completion or of a
            // thrown exception. An exception from the service call or from unwrapResponse ends the
            // flow with nothing emitted.
            emit(
                meService.getLocationStatus(
                    accountNumber,
                    latitude,
                    longitude,
                    isServiceAppointment
                ).unwrapResponse()
            )
        }.flowOn(coroutineDispatcher)

    override fun setNotificationsEnabled(
        number: String,
        status: Boolean,
    ): Flow<Unit> =
        flow {
            emit(meService.getNumberStatus(number, status).unwrapResponse())
        }.flowOn(coroutineDispatcher)

    /**
     * The return type is inferred from getBalance(...).unwrapResponse(), so changing that service
     * signature changes this method's public type.
     */
    override fun fetchBalance(billingAccountNumber: String) =
        flow {
            emit(meService.getBalance(billingAccountNumber).unwrapResponse())
        }.flowOn(coroutineDispatcher)

    override fun fetchBalanceDetails(
        billingAccountNumber: String?,
        number: String?,
    ): Flow<BalanceDetails> =
        flow {
            // Both identifiers are nullable and are passed through as is. Nothing here checks that
            // at least one of them is present.
            emit(meService.getBalanceDetails(billingAccountNumber, number).unwrapResponse())
        }.flowOn(coroutineDispatcher)

    override fun fetchIdUpdateStatus() =
        flow {
            // also runs saveIdUpdateStatus on the dispatcher before emit, so the holder already
            // has the status when the collector receives it. If saving throws, nothing is emitted.
            emit(
                meService.getIdUpdateStatus().unwrapResponse()
                    .also { IdUpdateStatusProvider.saveIdUpdateStatus(it) })
        }.flowOn(coroutineDispatcher)

    override fun fetchZendeVio() =
        flow {
            emit(meService.getZendeVio().unwrapResponse())
        }.flowOn(coroutineDispatcher)

    override fun fetchAddressDetails(
        accountNumber: String
    ) =
        flow { emit(meService.getReviewType(accountNumber).unwrapResponse()) }.flowOn(coroutineDispatcher)

    override fun fetchSimDetails(
        billingAccountNumber: String?,
        lastDigit: String?,
        lastDigitLength: String?,
        partiesFlag: Boolean
    ) =
        flow {
            // All four arguments go to getSimExtendedDetails unchanged and in the same order,
            // nulls included.
            emit(
                meService.getSimExtendedDetails(
                    billingAccountNumber,
                    lastDigit,
                    lastDigitLength,
                    partiesFlag
                ).unwrapResponse()
            )
        }.flowOn(coroutineDispatcher)

    override fun updateRechargeAmount(
        accountNumber: String,
        rechargeAmount: Long
    ): Flow<Unit> =
        flow {
            emit(meService.getInvoice(accountNumber, rechargeAmount).unwrapResponse())
        }.flowOn(coroutineDispatcher)

    override fun fetchReviewType(
        req: ConvertToMinorReq,
    ): Flow<ReviewType> =
        flow {
            // Sends the ConvertToMinorReq through uploadIdDocuments and emits the unwrapped
            // ReviewType.
            emit(meService.uploadIdDocuments(req).unwrapResponse())
        }.flowOn(coroutineDispatcher)

    override fun fetchBalanceHistory(
        billingAccountNumber: String,
        balanceType: Int,
        isExternalBillingFlag: Boolean
    ): Flow<BalanceDetails?> =
        flow {
            emit(
                meService.getBalanceSummary(
                    billingAccountNumber,
                    balanceType,
                    isExternalBillingFlag
                ).unwrapResponse()
            )
        }.flowOn(coroutineDispatcher)

    override fun fetchAccountInfo(req: MoiOnboardingRequest) =
        flow { emit(meService.submitFeedback(req).unwrapResponse()) }.flowOn(
            coroutineDispatcher
        )

    override fun fetchHomeNotification(serialNumber: String): Flow<HomeNotification?> =
        flow {
            emit(
                meService.getHomeNotification(serialNumber).unwrapResponse()
            )
        }.flowOn(coroutineDispatcher)

    override fun dismissNotification(serialNumber: String): Flow<Unit?> =
        flow {
            // Calls getSimsInfo with the serial number and emits its nullable Unit result.
            emit(meService.getSimsInfo(serialNumber).unwrapResponse())
        }.flowOn(coroutineDispatcher)

    override fun fetchPreferences(serialNumber: String): Flow<PreferencesKt?> =
        flow {
            emit(meService.getPreferences(serialNumber).unwrapResponse())
        }.flowOn(coroutineDispatcher)

    override fun fetchSimCapping(): Flow<SIMsCappingDetails?> =
        flow {
            emit(meService.getSimsCappingDetails().unwrapResponse())
        }.flowOn(coroutineDispatcher)

    override fun fetchPaymentMethods(accountId: String): Flow<List<PaymentMethodsInfo>?> =
        flow {
            emit(
                (meService.getPaymentMethods(accountId).unwrapResponse()).apply {
                    CreditCardStore.saveCreditCardDetails(
                        PaymentMethodsInfo.getCreditCardInfo(this).getCreditCardDetails()
                    )
                })
        }.flowOn(coroutineDispatcher)


    override fun fetchLinkedAccounts(
        value: String,
        token: String,
    ): Flow<FaceAnalysisResponse?> =
        flow {
            // value and token go to getOrderStatus in that order, and the result is typed as
            // FaceAnalysisResponse.
            emit(
                meService.getOrderStatus(value, token).unwrapResponse()
            )
        }.flowOn(coroutineDispatcher)


    override fun fetchAccountSettings(): Flow<MoiAuthorization?> =
        flow {
            // Calls getSimLimit with no arguments and emits the nullable MoiAuthorization.
            emit(meService.getSimLimit().unwrapResponse())
        }.flowOn(coroutineDispatcher)

    override fun updateAccountSettings(req: MoiDetailsVerificationReq): Flow<Unit?> =
        flow {
            // Forwards the verification request to getAddressInfo and emits its nullable Unit
            // result.
            emit(meService.getAddressInfo(req).unwrapResponse())
        }.flowOn(coroutineDispatcher)


}
