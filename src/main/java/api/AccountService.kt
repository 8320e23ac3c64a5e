/*
 * Turns account, SIM, MOI, notification, payment and parental-control operations into suspend
 * calls on one AccountApi2 proxy made from the given Retrofit instance. Each method's return type
 * is inferred from the matching AccountApi2 method, so changing that interface changes these
 * signatures too. The class holds no state besides the proxy, so its methods carry no required
 * call order.
 */
package api

import app.api.AccountApi2
import app.models.moi.MoiOnboardingReq as ChangeRequest
import app.models.moi.MoiDetailsVerificationReq as ProfileUpdate
import parentalcontrol.ParentalControlReq as FeedbackRequest
import app.elmelor.ConvertToMinorReq
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

/**
 * Suspend wrappers over AccountApi2. Every call except convertToMinor forwards its arguments
 * unchanged. In convertToMinor, only the text fields can be left out. The front and back image
 * parts are always sent. Their form names "front_image" and "back_image" are the field names in
 * the request, so renaming them changes what is sent.
 */
class AccountService(retrofit: Retrofit) {
    /**
     * Created once when AccountService is constructed, unlike the lazily built proxies in the
     * other services here, and shared by every method below.
     */
    private val service = retrofit.create(AccountApi2::class.java)

    // Text fields go as plain-text parts (omitted when null), the ID images as JPEG file parts.
    suspend fun convertToMinor(req: ConvertToMinorReq) = service.convertToMinor(
        firstName = req.firstname?.toRequestBody("text/plain".toMediaTypeOrNull()),
        surName = req.lastname?.toRequestBody("text/plain".toMediaTypeOrNull()),
        dateOfBirth = req.dateOfBirth?.toRequestBody("text/plain".toMediaTypeOrNull()),
        eidNumber = req.eidNumber?.toRequestBody("text/plain".toMediaTypeOrNull()),
        eidExpiry = req.eidExpiry?.toRequestBody("text/plain".toMediaTypeOrNull()),
        nationality = req.nationality?.toRequestBody("text/plain".toMediaTypeOrNull()),
        idType = req.idType?.toRequestBody("text/plain".toMediaTypeOrNull()),
        gender = req.gender?.toRequestBody("text/plain".toMediaTypeOrNull()),
        accountNumber = req.accountNumber?.toRequestBody("text/plain".toMediaTypeOrNull()),
        frontImage = MultipartBody.Part.createFormData(
            name = "front_image",
            filename = "front_image.jpg",
            body = req.frontImage.toRequestBody("image/jpeg".toMediaTypeOrNull())
        ),
        backImage = MultipartBody.Part.createFormData(
            name = "back_image",
            filename = "back_image.jpg",
            body = req.backImage.toRequestBody("image/jpeg".toMediaTypeOrNull())
        )
    )

    suspend fun dismissNotification(id: String, notificationId: Long) = service.dismissHomeNotification(id, notificationId)
    /**
     * Calls submitMoiLiveness, passing the nullable id, then value and token, in that order.
     */
    suspend fun fetchMoiAnalyzeFace(id: String?, value: String, token: String) = service.submitMoiLiveness(id, value, token)
    /**
     * Arguments are passed by position, so they must stay in the order getExtendedSimDetails
     * declares them; two Strings next to each other would compile even if swapped.
     */
    suspend fun fetchExtendedSimDetails(id: String, sim: String, type: String, local: Boolean) =
        service.getExtendedSimDetails(id, sim, type, local)
    suspend fun fetchSIMsCappingDetails() = service.getSimCapping()
    suspend fun saveSignature(id: String, msisdn: String, document: String, operation: Int) =
        service.saveSignature(id, msisdn, document, operation)
    suspend fun fetchPreferences(id: String) = service.getPreferences(id)
    suspend fun fetchCurrentBalance(id: String) = service.getCurrentBalance(id)
    /**
     * type and isAED go by position to updateSpendingLimit, so the Int and Boolean must match its
     * parameter order.
     */
    suspend fun updateSpendingLimitDetails(id: String, type: Int, isAED: Boolean) = service.updateSpendingLimit(id, type, isAED)
    suspend fun fetchNotificationDetails(id: String) = service.getHomeNotifications(id)
    /**
     * Only the id is sent; this method passes no contact data of its own.
     */
    suspend fun sendContactDetails(id: String) = service.updateContactDetails(id)
    suspend fun setSignupSurveyStatus(id: String, status: Boolean) = service.submitSurveyStatus(id, status)
    suspend fun fetchPaymentDetails(id: String, type: String) = service.getSummary(id, type)
    suspend fun fetchCreditCard(id: String) = service.getCreditCardMethods(id)
    /**
     * The coordinates are passed by position, so swapping the two Double parameters here or in the
     * interface would still compile and silently swap latitude and longitude.
     */
    suspend fun updateAutoRecharge(id: String, latitude: Double, longitude: Double, locationOn: Boolean) =
        service.updateAutoRecharge(id, latitude, longitude, locationOn)
    /**
     * The id is nullable here and in the other MOI calls, and a null id is forwarded unchanged.
     */
    suspend fun fetchMoiAuthorization(id: String?) = service.getMoiAuthorization(id)
    suspend fun fetchIdStatusUpdate() = service.getIdUpdateStatus()
    suspend fun getZendeVio() = service.getZendeVio()
    /**
     * ProfileUpdate is only an import alias for MoiDetailsVerificationReq, so that model is what
     * gets sent and serialized.
     */
    suspend fun setMoiVerifyDetails(id: String?, profileUpdate: ProfileUpdate) = service.submitMoiVerificationDetails(id, profileUpdate)
    suspend fun fetchParentalControl(id: String) = service.getParentalControls(id)
    /**
     * ChangeRequest aliases MoiOnboardingReq, which is the object submitFaceOnboarding receives.
     */
    suspend fun fetchMoiOnboarding(id: String?, changeRequest: ChangeRequest) = service.submitFaceOnboarding(id, changeRequest)
    /**
     * FeedbackRequest aliases ParentalControlReq; this call takes no id, only the request object.
     */
    suspend fun setParentalControl(feedbackRequest: FeedbackRequest) = service.saveParentalControls(feedbackRequest)
}
