package api

import app.api.AccountApi2
import app.moi.model.ChangeRequest
import app.moi.model.ProfileUpdate
import feedback.FeedbackRequest
import elmelor.model.ConvertToMinorReq
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

/**
 * Suspend wrappers over AccountApi2. Every call except submitIdentity forwards its arguments
 * unchanged. In submitIdentity, only the text fields can be left out. The front and back image
 * parts are always sent. Their form names "front_image" and "back_image" are the field names in
 * the request, so renaming them changes what is sent.
 */
class AccountService(retrofit: Retrofit) {
    /**
     * Created eagerly, so building this service already needs a usable Retrofit.
     */
    private val service = retrofit.create(AccountApi2::class.java)

    // Text fields go as plain-text parts (omitted when null), the ID images as JPEG file parts.
    suspend fun submitIdentity(req: ConvertToMinorReq) = service.convertToMinor(
        firstname = req.firstname?.toRequestBody("text/plain".toMediaTypeOrNull()),
        lastname = req.lastname?.toRequestBody("text/plain".toMediaTypeOrNull()),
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

    /**
     * pageSize is a Long here and is forwarded without range checks.
     */
    suspend fun getPaymentHistory(id: String, pageSize: Long) = service.getPaymentHistory(id, pageSize)
    suspend fun getPaymentMethods(id: String) = service.getPaymentMethods(id)
    suspend fun getBalance(id: String) = service.getBalance(id)
    suspend fun getSimDetails(id: String, sim: String, type: String, local: Boolean) = service.getSimDetails(id, sim, type, local)
    suspend fun getIdUpdateStatus() = service.getIdUpdateStatus()

    suspend fun getContractDetails(id: String, msisdn: String, transaction: String) =
        service.getContractDetails(id, msisdn, transaction)

    /**
     * Takes one msisdn, unlike getSimsCapping, which takes no arguments.
     */
    suspend fun getSimCapping(msisdn: String) = service.getSimCapping(msisdn)

    suspend fun updatePreferences(msisdn: String, changeRequest: ChangeRequest) =
        service.updatePreferences(msisdn, changeRequest)

    suspend fun getHomeNotification(id: String) = service.getHomeNotification(id)
    suspend fun getBalanceDetails(id: String, type: String) = service.getBalanceDetails(id, type)
    suspend fun getPreferences(id: String) = service.getPreferences(id)
    suspend fun getSimsCapping() = service.getSimsCapping()
    suspend fun getZendeVio() = service.getZendeVio()
    suspend fun getCustomerInfo(id: String) = service.getCustomerInfo(id)
    /**
     * ratePlanId is a String but ratePlanCode is an Int. Both are passed in order.
     */
    suspend fun changePlan(id: String, sim: String, ratePlanId: String, ratePlanCode: Int) =
        service.changePlan(id, sim, ratePlanId, ratePlanCode)

    suspend fun activateSim(id: String) = service.activateSim(id)
    suspend fun requestReview(id: String, profileUpdate: ProfileUpdate) = service.requestReview(id, profileUpdate)
    suspend fun submitPayment(feedbackRequest: FeedbackRequest) = service.submitPayment(feedbackRequest)
    suspend fun setSimStatus(id: String, status: Boolean) = service.setSimStatus(id, status)
    suspend fun updateLocation(id: String, latitude: Double, longitude: Double, locationOn: Boolean) =
        service.updateLocation(id, latitude, longitude, locationOn)

    suspend fun getBalanceByType(id: String, type: Int, isAED: Boolean) = service.getBalanceByType(id, type, isAED)
}
