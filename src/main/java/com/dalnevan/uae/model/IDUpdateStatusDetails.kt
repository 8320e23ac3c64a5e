/*
 * Models an ID update status with an optional unblock date, read from JSON fields status_id and
 * unblock_date_time through Gson annotations. Each status constant carries its numeric code plus a
 * label string resource and a colour resource for display. Both types implement Parcelable by
 * hand, so the write and read methods must stay in matching order.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.R

import java.util.Date

data class IDUpdateStatusDetails(
    @SerializedName(value = "status_id")
    val status: IDUpdateStatus,

    @SerializedName(value = "unblock_date_time")
    val unblockDatetime: Date?,
): Parcelable {

    /**
     * True only for NOT_INITIATED, INITIATED and COMPLETED, the three statuses that share the
     * Valid label and green colour; every other status gives false.
     */
    fun isActive(): Boolean {
        return status == IDUpdateStatus.COMPLETED ||
                status == IDUpdateStatus.NOT_INITIATED ||
                status == IDUpdateStatus.INITIATED
    }

    /**
     * Status goes first and the date second; createFromParcel reads in this same order. A null
     * date is written as a null serializable and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        status.writeToParcel(parcel, flags)
        parcel.writeSerializable(unblockDatetime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<IDUpdateStatusDetails> {
        override fun createFromParcel(parcel: Parcel): IDUpdateStatusDetails {
            // The status read consumes its name string before the date is read, so this argument
            // order must match writeToParcel.
            return IDUpdateStatusDetails(
                status = IDUpdateStatus.CREATOR.createFromParcel(parcel),
                unblockDatetime = parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<IDUpdateStatusDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Gson picks a constant by the string in its SerializedName, for example status_id 3 gives
     * REJECTED; the value field is not used for that match.
     */
    enum class IDUpdateStatus(
        val value: Int,
        @StringRes val title: Int,
        @ColorRes val color: Int,
    ): Parcelable {

        @SerializedName(value = "0")
        NOT_INITIATED(
            0,
            R.string.s2_1_Profile_MyIDCard_IDState_Label_Valid,
            R.color.bg_profile_active_green
        ),

        @SerializedName(value = "1")
        INITIATED(
            1,
            R.string.s2_1_Profile_MyIDCard_IDState_Label_Valid,
            R.color.bg_profile_active_green
        ),

        @SerializedName(value = "2")
        UNDER_REVIEW(
            2,
            R.string.s2_1_Profile_MyIDCard_IDState_Label_UnderReview,
            R.color.VIRGIN_BLUE
        ),

        @SerializedName(value = "3")
        REJECTED(
            3,
            R.string.s2_1_Profile_MyIDCard_IDState_Label_Rejected,
            R.color.error
        ),

        @SerializedName(value = "4")
        COMPLETED(
            4,
            R.string.s2_1_Profile_MyIDCard_IDState_Label_Valid,
            R.color.bg_profile_active_green
        ),

        @SerializedName(value = "5")
        PAID_FEES(
            5,
            R.string._blank,
            R.color.TRANS
        ),

        @SerializedName(value = "6")
        BLOCKED(
            6,
            R.string.s2_1_Profile_MyIDCard_IDState_Label_Expired,
            R.color.error
        ),

        @SerializedName(value = "7")
        EXPIRED(
            7,
            R.string.s2_1_Profile_MyIDCard_IDState_Label_Rejected,
            R.color.error
        );

        /**
         * Only the constant's name is written, so the round trip depends on names, not on value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR: Parcelable.Creator<IDUpdateStatus> {
            override fun createFromParcel(parcel: Parcel): IDUpdateStatus {
                // valueOf throws IllegalArgumentException for a name no constant has, and the !!
                // throws if the string read is null.
                return IDUpdateStatus.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<IDUpdateStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
