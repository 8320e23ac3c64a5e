/*
 * Maps a customer JSON object with PascalCase keys onto Kotlin properties; every field is a
 * nullable var that defaults to null, so absent keys leave null rather than failing.
 */
package app.models.moi

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor that Gson can use; dates
 * stay unparsed strings, and a non-numeric GenderId would fail deserialization.
 */
data class CustomerSummary(
    @SerializedName("BirthDate")
    var birthDate: String? = null,
    @SerializedName("FirstName")
    var firstName: String? = null,
    @SerializedName("FullArabicName")
    var fullArabicName: String? = null,
    @SerializedName("FullName")
    var fullName: String? = null,
    @SerializedName("GenderId")
    var genderId: Int? = null,
    @SerializedName("IdExpiryDate")
    var idExpiryDate: String? = null,
    @SerializedName("IdIssueDate")
    var idIssueDate: String? = null,
    @SerializedName("IdNumber")
    var idNumber: String? = null,
    @SerializedName("NationalityCode")
    var nationalityCode: String? = null,
    @SerializedName("NationalityName")
    var nationalityName: String? = null,
    @SerializedName("OccupationName")
    var occupationName: String? = null,
    @SerializedName("PlaceOfBirth")
    var placeOfBirth: String? = null,
    @SerializedName("SponsorName")
    var sponsorName: String? = null,
    @SerializedName("Surname")
    var surname: String? = null,
    @SerializedName("PassportNumber")
    var passportNumber: String? = null
)
