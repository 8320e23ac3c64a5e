/*
 * Stores a latitude and longitude pair, read by Gson from the capitalised JSON keys and parcelled
 * as two doubles, latitude first.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("Latitude") val latitude: Double,
    @SerializedName("Longitude") val longitude: Double
) : Parcelable {
    /**
     * Builds a new Maps LatLng on every access from the two stored coordinates.
     */
    val latLng: LatLng get() = LatLng(latitude, longitude)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = LocationCreator()
    }

    class LocationCreator : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            // Arguments are read in write order, so the first double becomes latitude and the
            // second longitude.
            return Location(
                parcel.readDouble(),
                parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
