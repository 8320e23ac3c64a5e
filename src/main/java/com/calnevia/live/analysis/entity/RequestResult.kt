/*
 * Groups the per-analysis results of one request under an optional folder id and an overall
 * resolution. It parcels them in a fixed order: folder id, resolution name, result count, then
 * each AnalysisResult written inline.
 */
package com.calnevia.live.analysis.entity

import android.os.Parcel
import android.os.Parcelable
import com.calnevia.live.analysis.util.ResolutionStatus

data class RequestResult(
    val folderId: String?,
    val resolution: ResolutionStatus,
    val analysisResults: List<AnalysisResult>,
) : Parcelable {

    /**
     * The count read first sets the list size, and each AnalysisResult is rebuilt from the stream
     * in turn, so writeToParcel must emit them in that same sequence.
     */
    constructor(parcel: Parcel) : this(
        folderId = parcel.readString(),
        resolution = ResolutionStatus.valueOf(parcel.readString()),
        analysisResults = MutableList(parcel.readInt()) { AnalysisResult.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(folderId)
        parcel.writeString(this.resolution.name)
        parcel.writeInt(this.analysisResults.size)
        this.analysisResults.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestResult> {
        override fun createFromParcel(parcel: Parcel): RequestResult {
            return RequestResult(parcel)
        }

        override fun newArray(size: Int): Array<RequestResult?> {
            return arrayOfNulls(size)
        }
    }

}
