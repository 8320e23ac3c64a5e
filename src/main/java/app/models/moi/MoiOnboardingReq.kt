package app.models.moi

import com.google.gson.annotations.SerializedName as SerializedName2

/**
 * This model is used to convert all the scan data into JSON so that it can be sent to moi
 *
 **/
data class MoiOnboardingReq(

    @SerializedName2("email_address") val emailAddress: String,
    @SerializedName2("face_data") val faceData: String,
    @SerializedName2("face_data_hash") val faceDataHash: String,
    @SerializedName2("face_tag") val faceTag: String = "",
    @SerializedName2("birth_date") val birthDate: String,
    @SerializedName2("cropped_portrait") val croppedPortrait: String,
    @SerializedName2("data_page_scan") val dataPageScan: String,
    @SerializedName2("document_code") val documentCode: String = "P<",
    @SerializedName2("document_issue_date") val documentIssueDate: String = "",
    @SerializedName2("document_nationality") val documentNationality: String,
    @SerializedName2("document_number") val documentNumber: String?,
    @SerializedName2("expiry_date") val expiryDate: String,
    @SerializedName2("gender") val gender: String,
    @SerializedName2("identifier_type") val identifierType: String,
    @SerializedName2("issuing_authority") val issuingAuthority: String,
    @SerializedName2("mrz_line1") val mrzLine1: String,
    @SerializedName2("mrz_line2") val mrzLine2: String,
    @SerializedName2("mrz_line3") val mrzLine3: String,
    @SerializedName2("primary_identifier") val primaryIdentifier: String,
    @SerializedName2("residency_type") val residencyType: String,
    @SerializedName2("secondary_identifier") val secondaryIdentifier: String,
    @SerializedName2("token") val token: String,
    @SerializedName2("transaction_id") val transactionId: String,
    @SerializedName2("nfc_portrait") val nfcPortrait: String? = null,
    @SerializedName2("nfc_signature") val nfcSignature: String? = null,
    @SerializedName2("second_page_scan") val secondPageScan: String? = "",
    @SerializedName2("registrant_number") val registrantNumber: String? = "",
)
