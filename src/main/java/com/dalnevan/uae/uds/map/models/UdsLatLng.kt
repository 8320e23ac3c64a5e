/*
 * Immutable latitude/longitude pair with value equality, so instances can serve as map or set
 * keys. It crosses a Parcel as two doubles.
 */
package com.dalnevan.uae.uds.map.models

import android.os.Parcel
import android.os.Parcelable

class UdsLatLng( val latitude :Double ,  val longitude : Double) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UdsLatLng> = UdsLatLngCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UdsLatLng) return false

        // compareTo treats NaN as equal to itself and 0.0 as different from -0.0, keeping equals
        // consistent with Double.hashCode.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        val result = latitude.hashCode()
        return result * 31 + longitude.hashCode()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    class UdsLatLngCreator : Parcelable.Creator<UdsLatLng> {


        override fun createFromParcel(parcel: Parcel): UdsLatLng {
            // Latitude is read before longitude, the order writeToParcel uses. UdsCameraPosition
            // relies on these two reads taking exactly the target's share of its parcel.
            return UdsLatLng(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<UdsLatLng?> = arrayOfNulls(size)
    }

    override fun toString(): String {
        return "UdsLatLng(latitude=$latitude, longitude=$longitude)"
    }
}
