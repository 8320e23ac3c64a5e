/*
 * Models a group consent read from JSON through Gson names and passed between Android components
 * as a Parcelable, and turns it into ConsentSubmissionDetails payloads. Each builder walks
 * groupConsent.fields in order and adds a value only for field names it recognises, using exact,
 * case-sensitive matches. It then marks every consent in the group with the one isAccepted flag
 * passed in, and tags the payload with the group's code id. Each call builds fresh lists, so the
 * builders share no mutable state and can be called in any order.
 */
package com.dalnevan.uae.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.model.enums.ConsentType
import com.dalnevan.uae.util.FormatUtils
import java.util.Date
import java.util.TimeZone
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsentDetails(
    @SerializedName("group_consent")
    val groupConsent: GroupConsent,
) : Parcelable {
    /**
     * Shorthand for the two-argument builder with isAccepted fixed to true, so only an msisdn
     * field and accepted consents are produced.
     */
    fun getSubmissionDetails(msisdn: String?) = getSubmissionDetails(msisdn, true)

    /**
     * Fills only the msisdn, PlanPrice and RenewalDate fields; a null argument leaves its field
     * out of the payload rather than sending an empty value. For example, a group with fields
     * msisdn and RenewalDate and a null renewalDate yields one field.
     */
    fun getSubmissionDetailsForAutoRenewal(
        msisdn: String?,
        planPrice: Price?,
        renewalDate: Date?,
        isAccepted: Boolean,
    ): ConsentSubmissionDetails {
        val fields = mutableListOf<ConsentSubmissionDetails.Field>()
        val consents = mutableListOf<ConsentSubmissionDetails.Consent>()

        // Output field order follows the group's field order, not the order of the checks below. A
        // field name listed twice in the group is added twice.
        groupConsent.fields.forEach { field ->
            if (field.name == "msisdn" && msisdn != null) {
                fields.add(ConsentSubmissionDetails.Field(field.name, msisdn))
            }
            if (field.name == "PlanPrice" && planPrice != null) {
                // The price goes in as its preformatted total string, so any formatting change
                // belongs in Price, not here.
                fields.add(ConsentSubmissionDetails.Field(field.name, planPrice.totalPriceFormatted))
            }
            if (field.name == "RenewalDate" && renewalDate != null) {
                // The date is rendered as day-month-year followed by 24-hour time, in UTC rather
                // than the device zone, so the string does not shift with the user's locale
                // settings.
                val renewalDateStr =
                    FormatUtils.formatDateWithPattern(
                        renewalDate,
                        "dd-MM-yyyy HH:mm:ss",
                        TimeZone.getTimeZone("UTC")
                    )
                fields.add(ConsentSubmissionDetails.Field(field.name, renewalDateStr))
            }
        }

        // Every consent gets the same isAccepted value; isMandatory is not consulted, so rejecting
        // also rejects mandatory consents.
        groupConsent.consents.forEach { consent ->
            consents.add(
                ConsentSubmissionDetails.Consent(
                    id = consent.id,
                    isAccepted = isAccepted
                )
            )
        }

        // The group's ConsentType supplies the code through its id.
        return ConsentSubmissionDetails(
            code = groupConsent.code.id,
            consents = consents,
            fields = fields
        )
    }

    /**
     * Unlike the other builders, all inputs here are non-null, so each matching field is always
     * added, even when the passed string is empty.
     */
    fun getSubmissionDetailsForConvertMinor(
        documentType: String,
        documentId: String,
        documentExpiryDate: String,
        birthDay :String,
        msisdn: String,
        isAccepted: Boolean,
    ): ConsentSubmissionDetails {
        val fields = mutableListOf<ConsentSubmissionDetails.Field>()
        val consents = mutableListOf<ConsentSubmissionDetails.Consent>()

        // A group field whose name matches none of the five checks is dropped, and a check whose
        // name is absent from the group adds nothing.
        groupConsent.fields.forEach { field ->
            if (field.name == "docemnttype") {
                fields.add(ConsentSubmissionDetails.Field(field.name, documentType))
            }
            if (field.name == "documentid") {
                fields.add(ConsentSubmissionDetails.Field(field.name, documentId))
            }
            if (field.name == "documentexpirydate") {
                fields.add(ConsentSubmissionDetails.Field(field.name, documentExpiryDate))
            }
            if (field.name == "birthdate") {
                fields.add(ConsentSubmissionDetails.Field(field.name, birthDay))
            }
            if (field.name == "msisdn") {
                fields.add(ConsentSubmissionDetails.Field(field.name, msisdn))
            }

        }

        groupConsent.consents.forEach { consent ->
            consents.add(
                ConsentSubmissionDetails.Consent(
                    id = consent.id,
                    isAccepted = isAccepted
                )
            )
        }

        return ConsentSubmissionDetails(
            code = groupConsent.code.id,
            consents = consents,
            fields = fields
        )
    }

    /**
     * Fills only ServiceId and ActionType. The caller passes serviceIds as one ready-made string,
     * so joining several ids is the caller's job.
     */
    fun getSubmissionDetailsMFA(
        serviceIds: String,
        actionTypeId: String,
        isAccepted: Boolean,
    ): ConsentSubmissionDetails {
        val fields = mutableListOf<ConsentSubmissionDetails.Field>()
        val consents = mutableListOf<ConsentSubmissionDetails.Consent>()

        groupConsent.fields.forEach { field ->
            if (field.name == "ServiceId") {
                fields.add(ConsentSubmissionDetails.Field(field.name, serviceIds))
            }
            if (field.name == "ActionType") {
                fields.add(ConsentSubmissionDetails.Field(field.name, actionTypeId))
            }
        }

        groupConsent.consents.forEach { consent ->
            consents.add(
                ConsentSubmissionDetails.Consent(
                    id = consent.id,
                    isAccepted = isAccepted
                )
            )
        }

        return ConsentSubmissionDetails(
            code = groupConsent.code.id,
            consents = consents,
            fields = fields
        )
    }

    /**
     * Base builder: only msisdn is filled, and only when it is non-null. With a null msisdn the
     * payload carries no fields, just the code and consents.
     */
    fun getSubmissionDetails(msisdn: String?, isAccepted: Boolean): ConsentSubmissionDetails {
        val fields = mutableListOf<ConsentSubmissionDetails.Field>()
        val consents = mutableListOf<ConsentSubmissionDetails.Consent>()

        groupConsent.fields.forEach { field ->
            if (field.name == "msisdn" && msisdn != null) {
                fields.add(ConsentSubmissionDetails.Field(field.name, msisdn))
            }
        }

        groupConsent.consents.forEach { consent ->
            consents.add(
                ConsentSubmissionDetails.Consent(
                    id = consent.id,
                    isAccepted = isAccepted
                )
            )
        }

        return ConsentSubmissionDetails(
            code = groupConsent.code.id,
            consents = consents,
            fields = fields
        )
    }

    /**
     * Same as the base builder, plus an email field. Each of msisdn and email is skipped
     * independently when null.
     */
    fun getSubmissionDetails(
        msisdn: String?,
        email: String?,
        isAccepted: Boolean,
    ): ConsentSubmissionDetails {
        val fields = mutableListOf<ConsentSubmissionDetails.Field>()
        val consents = mutableListOf<ConsentSubmissionDetails.Consent>()

        groupConsent.fields.forEach { field ->
            if (field.name == "msisdn" && msisdn != null) {
                fields.add(ConsentSubmissionDetails.Field(field.name, msisdn))
            }
            if (field.name == "email" && email != null) {
                fields.add(ConsentSubmissionDetails.Field(field.name, email))
            }
        }

        groupConsent.consents.forEach { consent ->
            consents.add(
                ConsentSubmissionDetails.Consent(
                    id = consent.id,
                    isAccepted = isAccepted
                )
            )
        }

        return ConsentSubmissionDetails(
            code = groupConsent.code.id,
            consents = consents,
            fields = fields
        )
    }

    /**
     * Group as delivered by the server. Only code, consents and fields are read by the builders
     * above; the rest is carried along in the parcel.
     */
    @Parcelize
    data class GroupConsent(
        @SerializedName("code")
        val code: ConsentType,
        @SerializedName("consents")
        val consents: List<Consent>,
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("fields")
        val fields: List<Field>,
        @SerializedName("id")
        val id: Int,
    ) : Parcelable {
        /**
         * One consent item. Only id is copied into a submission; the remaining properties are kept
         * for display or other readers.
         */
        @Parcelize
        data class Consent(
            @SerializedName("copy")
            val copy: String,
            @SerializedName("description")
            val description: String,
            @SerializedName("groupId")
            val groupId: Int,
            @SerializedName("id")
            val id: Int,
            @SerializedName("isMandatory")
            val isMandatory: Boolean,
            @SerializedName("orderIndex")
            val orderIndex: Int,
        ) : Parcelable

        /**
         * The JSON keys carry a field prefix that the Kotlin names drop, so renaming a property
         * needs no change to the SerializedName values.
         */
        @Parcelize
        data class Field(
            @SerializedName("fieldId")
            val id: Int,
            @SerializedName("fieldDescription")
            val description: String,
            @SerializedName("fieldName")
            val name: String,
        ) : Parcelable
    }
}
