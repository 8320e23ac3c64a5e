/*
 * Wraps a nullable list of timeline entries, read by Gson from the zension_timeline key, and
 * parcels the whole list as one value. The list goes out as a presence flag, a count, then each
 * entry via its own writeToParcel. It comes back through ZensionDetailsTimeline.CREATOR, so both
 * classes' layouts must stay in step.
 */
package com.dalnevan.uae.domain.models.devicesubscription

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZensionTimeline(@SerializedName("zension_timeline")
                           val zensionTimeLines: List<ZensionDetailsTimeline>?) : Parcelable {
    // Presence flag, then size, then the items without per-item flags
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // The writer's count drives the loop, so an empty list reads back as an empty list,
            // not null.
            val size = parcel.readInt()
            val list = ArrayList<ZensionDetailsTimeline>(size)
            for (i in 0 until size) {
                list.add(ZensionDetailsTimeline.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (zensionTimeLines == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(zensionTimeLines.size)
                // Each entry appends its fields in order, so reading must consume exactly size
                // entries.
                zensionTimeLines.forEach { it.writeToParcel(this, flags) }
            }
        }
    }



    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZensionTimeline> {
        override fun createFromParcel(parcel: Parcel): ZensionTimeline {
            return ZensionTimeline(parcel)
        }

        override fun newArray(size: Int): Array<ZensionTimeline?> {
            return arrayOfNulls(size)
        }
    }
}
