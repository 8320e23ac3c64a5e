/*
 * Maps one JSON object of extracted document fields (names, dates of birth, issue and expiry,
 * document details, issuing country, nationality, MRZ, face and signature) to one list of
 * TextFieldData per key, so each key can carry several values. Two JSON libraries can decode it:
 * Gson reads the @SerializedName keys, and kotlinx.serialization reads the @Serializable form and
 * its own @SerialName. Each library ignores the other's annotations. Every property is a non-null
 * list with no default value.
 */
package app.moi.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TextFields(
    @SerializedName("age") val age: List<TextFieldData>,

    @SerializedName("daysFromIssue") val daysFromIssue: List<TextFieldData>,
    @SerializedName("daysToExpiry") val daysToExpiry: List<TextFieldData>,

    @SerializedName("dob") val dob: List<TextFieldData>,
    @SerializedName("dobDay") val dobDay: List<TextFieldData>,
    @SerializedName("dobMonth") val dobMonth: List<TextFieldData>,
    @SerializedName("dobYear") val dobYear: List<TextFieldData>,

    @SerializedName("document") val document: List<TextFieldData>,
    @SerializedName("documentNumber") val documentNumber: List<TextFieldData>,
    @SerializedName("documentSide") val documentSide: List<TextFieldData>,
    @SerializedName("documentType") val documentType: List<TextFieldData>,
    @SerializedName("documentTypeName") val documentTypeName: List<TextFieldData>,

    @SerializedName("expiry") val expiry: List<TextFieldData>,
    @SerializedName("expiryDay") val expiryDay: List<TextFieldData>,
    @SerializedName("expiryMonth") val expiryMonth: List<TextFieldData>,
    @SerializedName("expiryYear") val expiryYear: List<TextFieldData>,

    @SerializedName("face") val face: List<TextFieldData>,
    @SerializedName("face0") val face0: List<TextFieldData>,
    @SerializedName("face1") val face1: List<TextFieldData>,

    @SerializedName("firstName") val firstName: List<TextFieldData>,
    @SerializedName("fullName") val fullName: List<TextFieldData>,

    @SerializedName("internalId") val internalId: List<TextFieldData>,

    @SerializedName("issueAuthority") val issueAuthority: List<TextFieldData>,

    @SerializedName("issuedCountryFull") val issuedCountryFull: List<TextFieldData>,
    @SerializedName("issuedCountryIso2") val issuedCountryIso2: List<TextFieldData>,
    @SerializedName("issuedCountryIso3") val issuedCountryIso3: List<TextFieldData>,

    @SerializedName("issuedDate") val issuedDate: List<TextFieldData>,
    @SerializedName("issuedDay") val issuedDay: List<TextFieldData>,
    @SerializedName("issuedMonth") val issuedMonth: List<TextFieldData>,
    @SerializedName("issuedYear") val issuedYear: List<TextFieldData>,

    @SerializedName("lastName") val lastName: List<TextFieldData>,

    @SerializedName("mrz") val mrz: List<TextFieldData>,
    @SerialName("mrz_raw") @SerializedName("mrz_raw") val mrzRaw: List<TextFieldData>,

    @SerializedName("nationalityFull") val nationalityFull: List<TextFieldData>,
    @SerializedName("nationalityIso2") val nationalityIso2: List<TextFieldData>,
    @SerializedName("nationalityIso3") val nationalityIso3: List<TextFieldData>,

    @SerializedName("personalNumber") val personalNumber: List<TextFieldData>,
    @SerializedName("placeOfBirth") val placeOfBirth: List<TextFieldData>,

    @SerializedName("sex") val sex: List<TextFieldData>,

    @SerializedName("signature") val signature: List<TextFieldData>,
    @SerializedName("signature0") val signature0: List<TextFieldData>,
)
