package com.dalnevan.uae.feature.idupdate.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.domain.models.sim.SIMDetails

/**
 * Model class for parsing SIM details response from API calls
 */
data class SIMDetailsResponse(
    @SerializedName("available_sim_count")
    val maximumSIMCount: Int,
    @SerializedName("available_sim_count_for_activation")
    val remainingSIMCount: Int,
    @SerializedName("is_mb_enabled")
    val mobileBroadbandEnabled: Boolean,
    @SerializedName("sim_details")
    val simDetailsList: List<SIMDetails>
) : Parcelable {

    // Parcelable implementation

    /**
     * Returns a bitmask indicating the set of special object types marshaled by this Parcelable object instance.
     *
     * @return An integer bitmask describing the set of special object types marshaled by the Parcelable object.
     */
    override fun describeContents(): Int = 0

    /**
     * Flattens the object into a Parcel.
     *
     * @param dest The Parcel to write to.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match createFromParcel: maximum count, remaining count, broadband flag,
        // list size, then each SIM entry.
        dest.writeInt(maximumSIMCount)
        dest.writeInt(remainingSIMCount)
        // Parcel has no direct boolean write here, so true is stored as 1 and false as 0. The
        // reader treats any nonzero value as true.
        dest.writeInt(if (mobileBroadbandEnabled) 1 else 0)
        // The list is non-null, so unlike AccountDetails no presence flag comes first. An empty
        // list writes only a size of 0.
        dest.writeInt(simDetailsList.size)
        // Entries are written inline without a class name and read back by SIMDetails.CREATOR, so
        // the two must stay paired.
        simDetailsList.forEach { simDetail ->
            simDetail.writeToParcel(dest, flags)
        }
    }

    companion object {
        /**
         * Creator object that generates instances of Parcelable class SIMDetailsResponse from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SIMDetailsResponse> = SIMDetailsResponseCreator()
    }

    /**
     * Creator class for creating SIMDetailsResponse instances from a Parcel.
     */
    class SIMDetailsResponseCreator : Parcelable.Creator<SIMDetailsResponse> {
        /**
         * Creates a new instance of the SIMDetailsResponse object, instantiating it from the given Parcel whose data had previously been written by [SIMDetailsResponse.writeToParcel].
         *
         * @param parcel The Parcel to read the object's data from.
         * @return A newly created instance of the SIMDetailsResponse object.
         */
        override fun createFromParcel(parcel: Parcel): SIMDetailsResponse {
            val maximumSIMCount = parcel.readInt()
            val remainingSIMCount = parcel.readInt()
            val mobileBroadbandEnabled = parcel.readInt() != 0
            val size = parcel.readInt()
            // With two SIMs, the parcel holds four ints followed by two entries. List(size) reads
            // them back in order.
            val simDetailsList = List(size) { SIMDetails.CREATOR.createFromParcel(parcel) }
            return SIMDetailsResponse(maximumSIMCount, remainingSIMCount, mobileBroadbandEnabled, simDetailsList)
        }

        /**
         * Creates a new array of the SIMDetailsResponse objects.
         *
         * @param size The size of the array.
         * @return An array of the SIMDetailsResponse objects.
         */
        override fun newArray(size: Int): Array<SIMDetailsResponse?> = arrayOfNulls(size)
    }
}
