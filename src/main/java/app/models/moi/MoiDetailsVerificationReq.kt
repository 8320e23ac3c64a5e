package app.models.moi

import com.google.gson.annotations.SerializedName as SerializedName2

/**
 * Wire keys come from SerializedName2 and differ from the property names, including spellings such
 * as document_livencess, so a key changes only together with the receiving side. Every field is
 * required except the last four, which may be null. Coordinates and dates travel as strings, so
 * the caller sets their format.
 */
data class MoiDetailsVerificationReq(
    @SerializedName2("document_face_onboarding")
    val faceOnboardingDocment: String,
    @SerializedName2("efr_transaction_id")
    val efrTransactionId: String,
    @SerializedName2("document_livencess")
    val livencessDocument: String,
    @SerializedName2("document_analyze")
    val analyzeDocument: String,
    @SerializedName2("document_passport")
    val passportDocument: String,
    @SerializedName2("document_eid_front")
    val eidFrontDocument: String,
    @SerializedName2("document_eid_back")
    val eidBackDocument: String,
    @SerializedName2("document_signature")
    val signatureDocument: String,
    @SerializedName2("document_signature_type")
    val signatureDocumentType: Int,
    @SerializedName2("subscriber_id")
    val subscriberId: Int,
    @SerializedName2("latitude")
    val latitude: String,
    @SerializedName2("longitude")
    val longitude: String,
    @SerializedName2("process_id")
    val processId: String,
    @SerializedName2("date_of_birth")
    val dob: String,
    @SerializedName2("expiry_date")
    val expiryDate: String,
    @SerializedName2("issue_date")
    val issueDate: String,
    @SerializedName2("first_name")
    val firstName: String,
    @SerializedName2("gender")
    val gender: Int,
    @SerializedName2("id_number")
    val idNumber: String,
    @SerializedName2("nationality")
    val nationality: String,
    @SerializedName2("sur_name")
    val surName: String,
    @SerializedName2("id_type")
    val idType: String,
    @SerializedName2("profession")
    val profession: String?,
    @SerializedName2("sponsor_name")
    val sponsorName: String?,
    @SerializedName2("passport_number")
    val passportNumber: String?,
    @SerializedName2("arabic_name")
    val arabicName: String?,
)
