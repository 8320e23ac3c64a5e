/*
 * Records the verdict for one source media within an analysis, along with whether it was judged on
 * the device and an optional score. It parcels a flagged resolution, the type name, isOnDevice as
 * 1 or 0, the inline SourceMedia, then a flagged score.
 */
package com.calnevia.live.analysis.entity

import android.os.Parcel
import android.os.Parcelable
import com.calnevia.live.analysis.util.ResolutionStatus

data class ResultMedia(
    val resolution: ResolutionStatus?,
    val type: Analysis.AnalysisType,
    val isOnDevice: Boolean,
    val sourceMedia: SourceMedia,
    val confidenceScore: Float? = null,
) : Parcelable {

    /**
     * SourceMedia is read through its static CREATOR field, fetched by reflection, which consumes
     * its fields in place rather than through readParcelable, which would expect a class name
     * first.
     */
    constructor(parcel: Parcel) : this(
        resolution = if (parcel.readInt() == 0) null else ResolutionStatus.valueOf(parcel.readString()),
        type = Analysis.AnalysisType.valueOf(parcel.readString()),
        isOnDevice = parcel.readInt() != 0,
        @Suppress("UNCHECKED_CAST")
        sourceMedia = (SourceMedia::class.java.getField("CREATOR").get(null) as Parcelable.Creator<SourceMedia>).createFromParcel(parcel),
        confidenceScore = if (parcel.readInt() == 0) null else parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null resolution writes only the 0 flag, so the reader skips the name string.
        this.resolution?.let { parcel.writeInt(1); parcel.writeString(it.name) }
            ?: parcel.writeInt(0)
        parcel.writeString(this.type.name)
        parcel.writeInt(if (this.isOnDevice) 1 else 0)
        // SourceMedia is written inline, so its fields sit between isOnDevice and the confidence
        // flag. SourceMedia's CREATOR must read them back at that position.
        this.sourceMedia.writeToParcel(parcel, flags)
        this.confidenceScore?.let { parcel.writeInt(1); parcel.writeFloat(it) }
            ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultMedia> {
        override fun createFromParcel(parcel: Parcel): ResultMedia {
            return ResultMedia(parcel)
        }

        override fun newArray(size: Int): Array<ResultMedia?> {
            return arrayOfNulls(size)
        }
    }
}
