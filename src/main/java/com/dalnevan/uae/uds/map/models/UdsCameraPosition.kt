/*
 * Holds an immutable map camera state (target point, zoom, tilt, bearing) and carries it across a
 * Parcel. writeToParcel writes the target's fields first and then the three floats. The nested
 * creator reads them back in that same order, handing the first part to UdsLatLng.CREATOR.
 */
package com.dalnevan.uae.uds.map.models

import android.os.Parcel
import android.os.Parcelable

class UdsCameraPosition(
    val target: UdsLatLng,
    val zoom: Float,
    val tilt: Float,
    val bearing: Float
) : Parcelable {

    companion object UdsCameraPositionFactory {
        @JvmField
        val CREATOR: Parcelable.Creator<UdsCameraPosition> = UdsCameraPositionCreator()

        /**
         * Tilt and bearing default to zero, so create(p, 12f) equals UdsCameraPosition(p, 12f, 0f,
         * 0f).
         */
        fun create(target: UdsLatLng, zoom: Float): UdsCameraPosition {
            return UdsCameraPosition(target, zoom, 0f, 0f)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UdsCameraPosition) return false

        if (target != other.target) return false
        // compareTo treats NaN as equal to NaN and 0f as different from -0f, which keeps equals
        // consistent with Float.hashCode below.
        if (zoom.compareTo(other.zoom) != 0) return false
        if (tilt.compareTo(other.tilt) != 0) return false
        if (bearing.compareTo(other.bearing) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = target.hashCode()
        result = 31 * result + zoom.hashCode()
        result = 31 * result + tilt.hashCode()
        result = 31 * result + bearing.hashCode()
        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        target.writeToParcel(dest, flags)
        dest.writeFloat(zoom)
        dest.writeFloat(tilt)
        dest.writeFloat(bearing)
    }

    class UdsCameraPositionCreator : Parcelable.Creator<UdsCameraPosition> {


        override fun createFromParcel(parcel: Parcel): UdsCameraPosition {
            // Arguments are evaluated left to right, so the target's values are read before zoom,
            // tilt and bearing, matching writeToParcel.
            return UdsCameraPosition(
                UdsLatLng.CREATOR.createFromParcel(parcel),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<UdsCameraPosition?> = arrayOfNulls(size)
    }

    override fun toString(): String {
        return "UdsCameraPosition(target=$target, zoom=$zoom, tilt=$tilt, bearing=$bearing)"
    }
}
