/*
 * Models a response listing deactivated numbers, filled from JSON through the SerializedName keys
 * and passed between Android components as a Parcelable. The outer writeToParcel writes a presence
 * flag, a count, each nested Numbers entry, then msisdn and the status name. The Parcel
 * constructors read these back in exactly that order, so the writers and readers must change
 * together. Nullable enums travel as a 0/1 int followed, only when it is 1, by the enum name.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.model.enums.AvailabilityStatus
import com.dalnevan.uae.model.enums.CustomerSegment
import java.util.Date

data class DeactivatedNumbersResponse(
    @SerializedName("terminated_account_msisd_ns")
    val deactivatedAccountNumbers: ArrayList<Numbers>?,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("status")
    val status: AvailabilityStatus
) : Parcelable {
    /**
     * Reads a flag first: 0 yields a null list; otherwise it reads a count and then that many
     * entries. For example, ints 1 and 2 produce a list of two Numbers.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Numbers>(size).apply {
                // Each entry is read inline through Numbers.CREATOR rather than readParcelable,
                // because writeToParcel calls numbers.writeToParcel directly and writes no class
                // header.
                repeat(size) { add(Numbers.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!,
        AvailabilityStatus.valueOf(parcel.readString()!!)
    )

    data class Numbers(
        @SerializedName("FozenExpiryDate")
        val frozenExpiryDate: Date? = null,
        @SerializedName("MSISDN")
        val number: MobileNumber? = null,
        @SerializedName("Status")
        val status: AvailabilityStatus? = null,
        @SerializedName("AccountNumber")
        val accountNumber: String? = null,
        @SerializedName("ProductCategory")
        val product: CustomerSegment? = null,
        var selected: Boolean,
        var text: String? = "I want a new number"
    ) :
        Parcelable {
        // Reads the fields in Numbers.writeToParcel order, and an enum name only after a nonzero
        // flag; valueOf throws if the stored name matches no constant.
        constructor(parcel: Parcel) : this(
            parcel.readSerializable() as Date?,
            parcel.readParcelable(Numbers::class.java.classLoader),
            parcel.readInt().let { if (it == 0) null else AvailabilityStatus.valueOf(parcel.readString()!!) },
            parcel.readString(),
            parcel.readInt()
                .let { if (it == 0) null else CustomerSegment.valueOf(parcel.readString()!!) },
            parcel.readInt().let { if (it == 0) false else true },
            parcel.readString()
        )

        // True when the entry carries no number
        val isEmpty: Boolean
            get() = number == null

        // This named companion is the Parcelable.Creator that the outer constructor calls for each
        // list entry.
        companion object CREATOR : Parcelable.Creator<Numbers> {
            override fun createFromParcel(parcel: Parcel): Numbers {
                return Numbers(parcel)
            }

            override fun newArray(size: Int): Array<Numbers?> {
                return arrayOfNulls(size)
            }
        }

        // The order written here must match the Numbers Parcel constructor field for field.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(frozenExpiryDate)
            parcel.writeParcelable(number, flags)
            val status = this.status
            if (status == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(status.name)
            }
            parcel.writeString(accountNumber)
            val product = this.product
            if (product == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(product.name)
            }
            // The reader maps 0 to false and any other int to true.
            parcel.writeInt(if (selected) 1 else 0)
            parcel.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DeactivatedNumbersResponse> =
            object : Parcelable.Creator<DeactivatedNumbersResponse> {
                override fun createFromParcel(parcel: Parcel): DeactivatedNumbersResponse {
                    return DeactivatedNumbersResponse(parcel)
                }

                override fun newArray(size: Int): Array<DeactivatedNumbersResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Writes 0 for a null list, or 1 followed by the size and the entries, matching the outer
     * Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val deactivatedAccountNumbers = this.deactivatedAccountNumbers
        if (deactivatedAccountNumbers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deactivatedAccountNumbers.size)
            for (numbers in deactivatedAccountNumbers) {
                numbers.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(msisdn)
        // The enum travels by name, so renaming a constant makes valueOf fail for data written
        // with the old name.
        parcel.writeString(status.name)
    }
}
