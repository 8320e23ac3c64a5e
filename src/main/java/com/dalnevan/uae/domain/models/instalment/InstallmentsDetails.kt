/*
 * Wraps an optional instalment timeline, as found under the installment_timeline JSON key, so it
 * can travel in a Parcel. A flag of 0 or 1 marks whether a timeline follows, and the timeline
 * itself is written inline by its own writeToParcel.
 */
package com.dalnevan.uae.domain.models.instalment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InstallmentsDetails(
    @SerializedName("installment_timeline")
    val installmentTimeline: InstallmentTimeline?
) : Parcelable {

    class InstallmentsDetailsCreator : Parcelable.Creator<InstallmentsDetails> {
        override fun createFromParcel(parcel: Parcel): InstallmentsDetails {
            return InstallmentsDetails(
                if (parcel.readInt() != 0) {
                    // The timeline is read straight from the current Parcel position, with no
                    // class name in between, so it must match the inline write below.
                    InstallmentTimeline.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<InstallmentsDetails?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Without this flag the reader could not tell a null timeline from the start of a written
        // one.
        if (installmentTimeline == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writing inline rather than with writeParcelable stores no class name, so the reader
            // must call InstallmentTimeline.CREATOR itself.
            installmentTimeline.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentsDetails> = InstallmentsDetailsCreator()
    }

}
