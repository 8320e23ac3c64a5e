/*
 * Holds one preference entry that Gson reads from the PreferenceID, Value and LabelInformation
 * keys, and passes it through an Android Parcel. writeToParcel writes id, value and label in that
 * order, and PreferenceCreator reads them back in the same order.
 */
package com.dalnevan.uae.domain.models.preferences

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreferenceKt(
    @field:SerializedName("PreferenceID")
    val id: Int,

    @field:SerializedName("Value")
    val value: String,

    @field:SerializedName("LabelInformation")
    val labelContent: String
) : Parcelable {

    private val codeTwo: Int = 2
    private val codeThree: Int = 3
    private val codeFour: Int = 4
    private val codeFive: Int = 5
    private val codeSeven: Int = 7
    private val codeEight: Int = 8
    private val codeNine: Int = 9
    private val codeTen: Int = 10

    val isCodeSeven: Boolean get() = id == 7

    /**
     * PreferencesKt calls this directly to write each entry inline within its own parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(value)
        dest.writeString(labelContent)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreferenceKt> = PreferenceCreator()
    }

    class PreferenceCreator : Parcelable.Creator<PreferenceKt> {
        /**
         * The !! calls throw a NullPointerException if a null string was written in place of value
         * or label.
         */
        override fun createFromParcel(parcelIn: Parcel) =
            PreferenceKt(parcelIn.readInt(), parcelIn.readString()!!, parcelIn.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<PreferenceKt>(size)
    }
}
