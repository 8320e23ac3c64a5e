/*
 * Holds extended error details that kotlinx.serialization fills from the keys named by SerialName,
 * and lets Android pass them between components as a Parcelable. Each of the three classes writes
 * its fields in a fixed order in writeToParcel and reads them back in that same order in its
 * protected Parcel constructor, which its CREATOR calls. The outer object embeds Response and
 * ProvinceDetails as nested parcelables, so their CREATORs run while it is being read.
 */
package com.dalnevan.uae.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * The empty primary constructor leaves every field at its default, so a key absent from the input
 * stays 0, false or null.
 */
@Serializable
class ErrorExtendedDetails() : Parcelable {

    @SerialName("Response")
    var response: Response? = null

    @SerialName("ETA")
    var eta = 0

    @SerialName("provinceDetails")
    var provinceDetails: ProvinceDetails? = null

    @SerialName("IsBlocked")
    var isBlocked = false

    @SerialName("NumberOfAttempts")
    var numberOfAttempts = 0

    /**
     * java.util.Date has no built-in kotlinx serializer, so DateSerializer handles its conversion.
     */
    @SerialName("UnblockDatetime")
    @Serializable(with = DateSerializer::class)
    var unblockDatetime: Date? = null

    @SerialName("SessionID")
    var sessionId: String? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value into the wrong field.
     */
    protected constructor(parcel: Parcel) : this() {
        response = parcel.readParcelable(Response::class.java.classLoader)
        eta = parcel.readInt()
        provinceDetails = parcel.readParcelable(ProvinceDetails::class.java.classLoader)
        // Booleans travel as one byte, and any nonzero byte reads as true.
        isBlocked = parcel.readByte() != 0.toByte()
        numberOfAttempts = parcel.readInt()

        // -1 marks a missing unblock date
        val unblockDateTimestamp = parcel.readLong()
        unblockDatetime =
            if (unblockDateTimestamp == -1L) null else Date(unblockDateTimestamp)
        sessionId = parcel.readString()
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null nested object is written as a null marker, and readParcelable then gives back
        // null.
        dest.writeParcelable(response, flags)
        dest.writeInt(eta)
        dest.writeParcelable(provinceDetails, flags)
        dest.writeByte(if (isBlocked) 1.toByte() else 0.toByte())
        dest.writeInt(numberOfAttempts)
        // Stores the date as epoch milliseconds, with -1 when it is null, to match the check in
        // the Parcel constructor.
        dest.writeLong(unblockDatetime?.time ?: -1L)
        dest.writeString(sessionId)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable machinery looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorExtendedDetails> =
            object : Parcelable.Creator<ErrorExtendedDetails> {
                override fun createFromParcel(source: Parcel): ErrorExtendedDetails {
                    return ErrorExtendedDetails(source)
                }

                override fun newArray(size: Int): Array<ErrorExtendedDetails?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Result block with a status code and messages; its parcel order is code, errorMessage,
     * isSuccess, successMessage.
     */
    @Serializable
    class Response() : Parcelable {

        @SerialName("code")
        var code = 0

        @SerialName("ErrorMessage")
        var errorMessage: String? = null

        @SerialName("IsSuccess")
        var isSuccess = false

        @SerialName("SuccessMessage")
        var successMessage: String? = null

        protected constructor(parcel: Parcel) : this() {
            code = parcel.readInt()
            errorMessage = parcel.readString()
            isSuccess = parcel.readByte() != 0.toByte()
            successMessage = parcel.readString()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(code)
            dest.writeString(errorMessage)
            dest.writeByte(if (isSuccess) 1.toByte() else 0.toByte())
            dest.writeString(successMessage)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
                override fun createFromParcel(source: Parcel): Response {
                    return Response(source)
                }

                override fun newArray(size: Int): Array<Response?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Province name and its working hours, kept as raw strings with no parsing or validation.
     */
    @Serializable
    class ProvinceDetails() : Parcelable {

        @SerialName("EndingWorkTime")
        var endingWorkTime: String? = null

        @SerialName("StartingWorkTime")
        var startingWorkTime: String? = null

        @SerialName("Province")
        var province: String? = null

        /**
         * All three fields are strings, so swapping the read order would not fail but would
         * silently exchange the start and end times.
         */
        protected constructor(parcel: Parcel) : this() {
            endingWorkTime = parcel.readString()
            startingWorkTime = parcel.readString()
            province = parcel.readString()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(endingWorkTime)
            dest.writeString(startingWorkTime)
            dest.writeString(province)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProvinceDetails> = object : Parcelable.Creator<ProvinceDetails> {
                override fun createFromParcel(source: Parcel): ProvinceDetails {
                    return ProvinceDetails(source)
                }

                override fun newArray(size: Int): Array<ProvinceDetails?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
