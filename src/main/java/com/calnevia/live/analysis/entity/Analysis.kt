/*
 * Describes one requested analysis (its kind, where it runs, the media to examine, free-form
 * parameters and how media are uploaded) and carries it through Android parcels. The parcel
 * constructor and writeToParcel share one fixed field order, so they must change together. The
 * CREATOR companion sends system unparceling into that constructor.
 */
package com.calnevia.live.analysis.entity

import android.os.Parcel
import android.os.Parcelable
import com.calnevia.live.core.model.PureLiveAbstractMedia

data class Analysis(
    val type: AnalysisType,
    val mode: AnalysisMode,
    val mediaList: List<PureLiveAbstractMedia>,
    val params: Map<String, Any?> = emptyMap(),
    val strategy: UploadStrategy = UploadStrategy.UPLOAD_COMPRESSED
) : Parcelable {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and the parcel all leave it out,
     * and an instance rebuilt from a parcel starts with an empty list.
     */
    var resultMedia: List<ResultMedia> = emptyList()

    enum class AnalysisType {
        BIOMETRY,
        QUALITY,
        DOCUMENTS
    }

    enum class AnalysisMode {
        ON_DEVICE,
        SERVER_BASED,
        HYBRID
    }

    enum class UploadStrategy {
        UPLOAD_ORIGINAL,
        UPLOAD_COMPRESSED,
        UPLOAD_BEST_SHOT,
        UPLOAD_NOTHING
    }

    /**
     * Reads fields in writeToParcel's order; enums come back by name through valueOf, which throws
     * on a name that no constant has.
     */
    constructor(parcel: Parcel) : this(
        type = AnalysisType.valueOf(parcel.readString()),
        mode = AnalysisMode.valueOf(parcel.readString()),
        mediaList = MutableList(parcel.readInt()) {
            parcel.readParcelable(
                Analysis::class.java.classLoader
            )!!
        },
        params = parcel.readInt().let { size ->
            LinkedHashMap<String, Any?>(size).apply {
                repeat(size) {
                    put(parcel.readString(), parcel.readValue(Analysis::class.java.classLoader))
                }
            }
        },
        strategy = UploadStrategy.valueOf(parcel.readString())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.type.name)
        parcel.writeString(this.mode.name)
        parcel.writeInt(this.mediaList.size)
        this.mediaList.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(this.params.size)
        this.params.forEach {
            parcel.writeString(it.key)
            parcel.writeValue(it.value)
        }
        parcel.writeString(this.strategy.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Analysis> {
        override fun createFromParcel(parcel: Parcel): Analysis {
            return Analysis(parcel)
        }

        override fun newArray(size: Int): Array<Analysis?> {
            return arrayOfNulls(size)
        }
    }
}
