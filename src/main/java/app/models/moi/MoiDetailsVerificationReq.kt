package app.models.moi

import com.google.gson.annotations.SerializedName

/**
 * Wire keys come from SerializedName and differ from the property names, including spellings such
 * as document_livencess, so a key changes only together with the receiving side. Every field is
 * required except the last four, which may be null. Coordinates and dates travel as strings, so
 * the caller sets their format.
 */
data class MoiDetailsVerificationReq(
    @SerializedName("document_face_onboarding")
    val faceOnboardingDocment: String,
    @SerializedName("efr_transaction_id")
    val efrTransactionId: String,
    @SerializedName("document_livencess")
    val livencessDocument: String,
    @SerializedName("document_analyze")
    val analyzeDocument: String,
    @SerializedName("document_passport")
    val passportDocument: String,
    @SerializedName("document_eid_front")
    val eidFrontDocument: String,
    @SerializedName("document_eid_back")
    val eidBackDocument: String,
    @SerializedName("document_signature")
    val signatureDocument: String,
    @SerializedName("document_signature_type")
    val signatureDocumentType: Int,
    @SerializedName("subscriber_id")
    val subscriberId: Int,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String,
    @SerializedName("process_id")
    val processId: String,
    @SerializedName("date_of_birth")
    val dob: String,
    @SerializedName("expiry_date")
    val expiryDate: String,
    @SerializedName("issue_date")
    val issueDate: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("id_number")
    val idNumber: String,
    @SerializedName("nationality")
    val nationality: String,
    @SerializedName("sur_name")
    val surName: String,
    @SerializedName("id_type")
    val idType: String,
    @SerializedName("profession")
    val profession: String?,
    @SerializedName("sponsor_name")
    val sponsorName: String?,
    @SerializedName("passport_number")
    val passportNumber: String?,
    @SerializedName("arabic_name")
    val arabicName: String?,
)
