/*
 * Wraps the list found under the preferences key and parcels it as a count followed by each entry
 * written inline through PreferenceKt.writeToParcel. PreferencesCreator reads the count, then
 * reads that many entries through PreferenceKt.CREATOR.
 */
package com.dalnevan.uae.domain.models.preferences

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreferencesKt(
    @field:SerializedName("preferences")
    val preferences: List<PreferenceKt>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells the reader where the entries stop; an empty list writes only 0.
        dest.writeInt(preferences.size)
        for (preference in preferences) {
            preference.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreferencesKt> = PreferencesCreator()
    }

    class PreferencesCreator : Parcelable.Creator<PreferencesKt> {
        override fun createFromParcel(parcelIn: Parcel): PreferencesKt {
            val size = parcelIn.readInt()
            val list = ArrayList<PreferenceKt>(size)
            for (i in 0 until size) {
                list.add(PreferenceKt.CREATOR.createFromParcel(parcelIn))
            }
            return PreferencesKt(list)
        }
        override fun newArray(size: Int) = arrayOfNulls<PreferencesKt>(size)
    }
}
