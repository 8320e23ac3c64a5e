/*
 * Consent categories whose id equals their Gson SerializedName string, so one string works for
 * parsing and for the id property.
 */
package com.dalnevan.uae.model.enums

import com.google.gson.annotations.SerializedName

/**
 * Because id is mutable, changing it affects every reference to that constant, while Gson keeps
 * matching the annotation.
 */
enum class ConsentType(var id: String) {
    @SerializedName("anghami")
    ANGHAMI("anghami"),
    @SerializedName("legalstuff")
    LEGAL_STUFF("legalstuff"),

    @SerializedName("ParentTermination")
    PARENT_TERMINATION("ParentTermination"),
    @SerializedName("ReleaseNumber")
    RELEASE_NUMBER("ReleaseNumber"),
    /**
     * DNCR and ESIM_BELMETRA have Kotlin names unlike their JSON strings, so search by the string
     * when tracing JSON values.
     */
    @SerializedName("DoNotCallRegistry")
    DNCR("DoNotCallRegistry"),
    @SerializedName("UpdateID")
    UPDATE_ID("UpdateID"),
    @SerializedName("Termination")
    TERMINATION("Termination"),
    @SerializedName("AutoRenewal")
    AUTO_RENEWAL("AutoRenewal"),
    @SerializedName("MFA")
    MFA("MFA"),
    @SerializedName("Signup")
    SIGNUP("Signup"),
    @SerializedName("CAppConvertMinor")
    CONVERT_MINOR("CAppConvertMinor"),
    @SerializedName("esimuaepass")
    ESIM_BELMETRA("esimuaepass"),
}
