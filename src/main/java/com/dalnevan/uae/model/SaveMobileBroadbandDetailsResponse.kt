/*
 * Wraps a reserved MobileNumber, mapped by Gson from the JSON key "reserved_msisdn", so it can
 * cross Android Parcels. writeToParcel nests the number's own parcel form, and the private
 * constructor reads it back through CREATOR.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SaveMobileBroadbandDetailsResponse(
    @SerializedName("reserved_msisdn")
    var msisdn: MobileNumber
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the nested object's class name and then its contents, so the reader can rebuild
        // it.
        dest.writeParcelable(msisdn, flags)
    }
    /**
     * Loads the nested class with this class's class loader. The cast throws if the parcel holds
     * null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<MobileNumber>(SaveMobileBroadbandDetailsResponse::class.java.classLoader) as MobileNumber
    )

    class SaveMobileBroadbandDetailsResponseCreator :
        Parcelable.Creator<SaveMobileBroadbandDetailsResponse> {
        override fun createFromParcel(parcel: Parcel) = SaveMobileBroadbandDetailsResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SaveMobileBroadbandDetailsResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveMobileBroadbandDetailsResponse> =
            SaveMobileBroadbandDetailsResponseCreator()
    }
}
