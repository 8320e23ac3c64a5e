/*
 * Holds one contact's number, name, amount and time, read from JSON under the given keys and
 * passable between Android components. The mobile number is exposed three ways: raw, in
 * international display form, and as bare country-code-plus-national digits. Both derived getters
 * parse with libphonenumber on every call, using UAE as the default region.
 */
package com.dalnevan.uae.model

import android.os.Parcelable
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dalnevan.uae.util.AppLogger
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Model class holding basic information of a contact
 * @param mobileNumber mobile number
 * @param displayName display name
 */
@Parcelize
data class Contact(
    @field:SerializedName("MSISDN") val mobileNumber: String,
    @field:SerializedName("Name") var displayName: String?,
    @field:SerializedName("Amount") val amount: Long,
    @field:SerializedName("DateTime") val dateTime: String?
) : Parcelable {

    /**
     * Returns the mobile number
     * @return mobile number
     */
    val number: String
        get() = mobileNumber

    /**
     * Returns the number as per UAE convention
     * @return formatted number
     */
    val UAEFormattedNumber: String
        get() {
            // If parsing fails, the getter returns this empty string instead of throwing.
            var uaeFormattedNumber = ""
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            try {
                // The "AE" default region means a number written without a country prefix is read
                // as a UAE number; INTERNATIONAL output adds "+" and spacing.
                uaeFormattedNumber = phoneNumberUtil.format(
                    phoneNumberUtil.parse(mobileNumber, "AE"),
                    PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                )
            } catch (e: NumberParseException) {
                AppLogger.logMessageWithTag(
                    Contact::class.java.simpleName,
                    "NumberParseException : getUAEFormattedNumber()"
                )
            }
            return uaeFormattedNumber
        }

    /**
     * Returns the country code followed by the national number
     */
    val UAENumber: String
        get() {
            // If parsing fails, the getter returns this empty string instead of throwing.
            var uaeNumber = ""
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            try {
                val numberProto = phoneNumberUtil.parse(mobileNumber, "AE")
                val countryCode = numberProto.countryCode
                val nationalNumber = numberProto.nationalNumber
                // Joins the digits with no "+" or spaces, so country code 971 and national number
                // 501234567 give "971501234567".
                uaeNumber = "$countryCode$nationalNumber"

            } catch (e: NumberParseException) {
                AppLogger.logMessageWithTag(
                    Contact::class.java.simpleName,
                    "NumberParseException : getUAEFormattedNumber()"
                )
            }
            return uaeNumber
        }
}
