package app.models.moi

import com.google.gson.annotations.SerializedName

/**
 * This model is used to convert all the scan data into JSON so that it can be sent to moi
 *
 **/
data class MoiOnboardingReq(

    @SerializedName("email_address") val emailAddress: String,
    @SerializedName("face_data") val faceData: String,
    @SerializedName("face_data_hash") val faceDataHash: String,
    @SerializedName("face_tag") val faceTag: String = "",
    @SerializedName("birth_date") val birthDate: String,
    @SerializedName("cropped_portrait") val croppedPortrait: String,
    @SerializedName("data_page_scan") val dataPageScan: String,
    @SerializedName("document_code") val documentCode: String = "P<",
    @SerializedName("document_issue_date") val documentIssueDate: String = "",
    @SerializedName("document_nationality") val documentNationality: String,
    @SerializedName("document_number") val documentNumber: String?,
    @SerializedName("expiry_date") val expiryDate: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("identifier_type") val identifierType: String,
    @SerializedName("issuing_authority") val issuingAuthority: String,
    @SerializedName("mrz_line1") val mrzLine1: String,
    @SerializedName("mrz_line2") val mrzLine2: String,
    @SerializedName("mrz_line3") val mrzLine3: String,
    @SerializedName("primary_identifier") val primaryIdentifier: String,
    @SerializedName("residency_type") val residencyType: String,
    @SerializedName("secondary_identifier") val secondaryIdentifier: String,
    @SerializedName("token") val token: String,
    @SerializedName("transaction_id") val transactionId: String,
    @SerializedName("nfc_portrait") val nfcPortrait: String? = null,
    @SerializedName("nfc_signature") val nfcSignature: String? = null,
    @SerializedName("second_page_scan") val secondPageScan: String? = "",
    @SerializedName("registrant_number") val registrantNumber: String? = "",
)
