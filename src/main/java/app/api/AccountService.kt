/*
 * Wraps a Retrofit-generated AccountApi client and exposes suspend functions that each forward
 * their arguments to one AccountApi call and return what that call returns. The only state is the
 * api proxy, which is built once when the service is constructed and shared by every method. Most
 * methods pass their parameters straight through. uploadIdDocuments is the exception: it first
 * turns a ConvertToMinorReq into multipart parts. Every method is a suspend function, so callers
 * must invoke it from a coroutine.
 */
package app.api

import api3.AccountApi
import app.elmelor.ConvertToMinorReq
import app.models.moi.MoiDetailsVerificationReq
import app.models.moi.MoiOnboardingReq as MoiOnboardingRequest
import com.dalnevan.uae.domain.models.preferences.PreferencesKt
import com.dalnevan.uae.model.Balance
import com.dalnevan.uae.model.BalanceDetails
import com.dalnevan.uae.model.PaymentMethodsInfo
import com.dalnevan.uae.model.ReviewType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import parentalcontrol.ParentalControlReq as ParentalControlRequest
import parentalcontrol.ParentalControlsResp as ParentalControlsResponse
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.create

/**
 * The function-count lint rule is silenced here because the class holds one forwarding method for
 * each AccountApi call it uses.
 */
@Suppress("TooManyFunctions")
class AccountService(retrofit: Retrofit) {

    /**
     * The reified create() takes its type from the declared AccountApi type. It runs eagerly at
     * construction, unlike the lazy proxies in the other services, so a failure while building the
     * proxy surfaces when the service is created.
     */
    private val api: AccountApi = retrofit.create()

    suspend fun getSimsInfo(msisdn: String): Response<Unit> = api.updateContactDetails(msisdn)

    suspend fun getBalanceDetails(action: String?, msisdn: String?) =
        api.getBalanceSummary(action, msisdn)

    suspend fun getBalance(msisdn: String): Response<Balance> = api.getCurrentBalance(msisdn)

    /**
     * The arguments go to updateSpendingLimit in the order msisdn, type, detailed, matching that
     * call's parameter order.
     */
    suspend fun getBalanceSummary(msisdn: String, type: Int, detailed: Boolean): Response<BalanceDetails> =
        api.updateSpendingLimit(msisdn, type, detailed)

    suspend fun getPreferences(msisdn: String): Response<PreferencesKt> = api.getPreferences(msisdn)

    suspend fun getPaymentMethods(msisdn: String): Response<List<PaymentMethodsInfo>> =
        api.getCreditCards(msisdn)

    suspend fun getInvoice(msisdn: String, invoiceId: Long) =
        api.dismissHomeNotifications(msisdn, invoiceId)

    suspend fun getServiceRequest(request: ParentalControlRequest) =
        api.updateParentalControls(request)

    suspend fun getSimsCappingDetails() = api.getSimCapping()

    suspend fun getIdUpdateStatus() = api.getIdUpdateStatus()

    suspend fun getReviewType(msisdn: String): Response<ParentalControlsResponse> =
        api.getParentalControls(msisdn)

    suspend fun getZendeVio() = api.getZendeVio()

    suspend fun getHomeNotification(msisdn: String) =
        api.getHomeNotifications(msisdn)

    /**
     * Parameter names differ between the two sides, so the named arguments decide where each value
     * goes: token goes to accountNumber, date to subscriberNumber, time to document, and expired
     * to operation.
     */
    suspend fun getPaymentInfo(
        token: String,
        date: String,
        time: String,
        expired: Int,
    ) = api.saveSignature(
        accountNumber = token,
        subscriberNumber = date,
        document = time,
        operation = expired,
    )

    suspend fun getSimLimit() = api.getMoiAuthorization()

    /**
     * The three nullable strings are forwarded as given, including nulls, together with the
     * extended flag.
     */
    suspend fun getSimExtendedDetails(
        lineNumber: String?,
        lineType: String?,
        customerNumber: String?,
        extended: Boolean,
    ) = api.getExtendedSimDetails(lineNumber, lineType, customerNumber, extended)

    suspend fun getOrderStatus(
        orderId: String,
        liveness: String,
    ) = api.postMoiLiveness(orderId, liveness)

    suspend fun submitFeedback(
        request: MoiOnboardingRequest,
    ) = api.postMoiFaceOnboarding(request)

    /**
     * The values are passed positionally in the order eligible, lat, lng, khyara, so reordering
     * either parameter list silently swaps the coordinates or the flag.
     */
    suspend fun getLocationStatus(
        eligible: String,
        lat: Double,
        lng: Double,
        khyara: Boolean,
    ) = api.updateAutoRecharge(eligible, lat, lng, khyara)

    suspend fun getNumberStatus(
        eligible: String,
        reason: Boolean,
    ) = api.postSurveyStatus(eligible, reason)

    suspend fun getAddressInfo(request: MoiDetailsVerificationReq) =
        api.postMoiVerificationDetails(request)

    /**
     * Builds a multipart request from the ConvertToMinorReq and returns the Response<ReviewType>
     * from convertToMinor.
     */
    suspend fun uploadIdDocuments(request: ConvertToMinorReq): Response<ReviewType> {
        // Each text field becomes a text/plain body only when it is non-null; a null field stays a
        // null argument rather than an empty body. The two images are not null-checked, so they
        // are always sent, as form fields front_image and back_image. They use the fixed file
        // names front_image.jpg and back_image.jpg and are labelled image/jpeg whatever their
        // actual content is.
        return api.convertToMinor(
            firstName = request.firstname?.toRequestBody("text/plain".toMediaTypeOrNull()),
            lastName = request.lastname?.toRequestBody("text/plain".toMediaTypeOrNull()),
            dob = request.dateOfBirth?.toRequestBody("text/plain".toMediaTypeOrNull()),
            eid = request.eidNumber?.toRequestBody("text/plain".toMediaTypeOrNull()),
            eidExpiry = request.eidExpiry?.toRequestBody("text/plain".toMediaTypeOrNull()),
            nationality = request.nationality?.toRequestBody("text/plain".toMediaTypeOrNull()),
            idType = request.idType?.toRequestBody("text/plain".toMediaTypeOrNull()),
            gender = request.gender?.toRequestBody("text/plain".toMediaTypeOrNull()),
            accountNumber = request.accountNumber?.toRequestBody("text/plain".toMediaTypeOrNull()),
            idFront = MultipartBody.Part.createFormData(
                "front_image",
                "front_image.jpg",
                request.frontImage.toRequestBody("image/jpeg".toMediaTypeOrNull()),
            ),
            idBack = MultipartBody.Part.createFormData(
                "back_image",
                "back_image.jpg",
                request.backImage.toRequestBody("image/jpeg".toMediaTypeOrNull()),
            ),
        )
    }
}
