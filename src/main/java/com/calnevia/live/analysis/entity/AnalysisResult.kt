/*
 * Holds the outcome of one analysis: the overall resolution, one ResultMedia per examined media,
 * and an optional score, source analysis, id, parameters, error and raw server response. Two extra
 * constructors build a result straight from an Analysis, one for a thrown failure and one for an
 * on-device verdict, so every media of the request gets an entry. Parcel support writes each
 * nullable non-string field behind an int flag (1 for present, 0 for absent). It nests Analysis,
 * ResultMedia and AnalysisError inline through their own writeToParcel and createFromParcel, so
 * reader and writer must keep the same order.
 */
package com.calnevia.live.analysis.entity

import android.os.Parcel
import android.os.Parcelable
import com.calnevia.live.analysis.util.ResolutionStatus
import com.calnevia.live.core.model.PureLiveAbstractMedia
import errors.AnalysisException

data class AnalysisResult(
    val resolution: ResolutionStatus,
    val type: Analysis.AnalysisType,
    val mode: Analysis.AnalysisMode,
    val resultMedia: List<ResultMedia>,
    val confidenceScore: Float? = null,
    val analysis: Analysis? = null,
    val analysisId: String? = null,
    val params: Map<String, Any?>? = null,
    val error: AnalysisError? = null,
    val serverRawResponse: String? = null,
) : Parcelable {

    // Returns Analysis FAILED result
    constructor(throwable: Throwable, analysis: Analysis) : this(
        ResolutionStatus.FAILED,
        analysis.type,
        analysis.mode,
        analysis.mediaList.map {
            // Every media is marked FAILED and on-device whatever the analysis mode; the error
            // keeps the throwable's message and, only for an AnalysisException, its apiErrorCode.
            ResultMedia(
                ResolutionStatus.FAILED,
                analysis.type,
                true,
                SourceMedia(it)
            )
        },
        analysis = analysis,
        params = analysis.params,
        error = AnalysisError(throwable.message, (throwable as? AnalysisException)?.apiErrorCode),
    )

    // Returns On Device result
    constructor(
        isSuccess: Boolean,
        analysis: Analysis,
        confidenceScore: Float?,
        listMedia: Map<PureLiveAbstractMedia, Pair<Boolean, Float?>>?,
    ) : this(
        if (isSuccess) ResolutionStatus.SUCCESS else ResolutionStatus.DECLINED,
        analysis.type,
        analysis.mode,
        analysis.mediaList.map {
            // A media missing from listMedia, or a null map, falls back to the overall verdict:
            // with isSuccess false and listMedia holding only A mapped to (true, 0.9f), A becomes
            // SUCCESS with score 0.9 while B becomes DECLINED with no score.
            val resultMedia = listMedia?.get(it) ?: Pair(isSuccess, null)
            ResultMedia(
                if (resultMedia.first) ResolutionStatus.SUCCESS else ResolutionStatus.DECLINED,
                analysis.type,
                true,
                SourceMedia(it),
                listMedia?.get(it)?.second,
            )
        },
        confidenceScore,
        analysis = analysis,
        params = analysis.params,
    )

    /**
     * Reads fields in writeToParcel's order; for params, the presence flag is followed by a
     * separate size int.
     */
    constructor(parcel: Parcel) : this(
        resolution = ResolutionStatus.valueOf(parcel.readString()),
        type = Analysis.AnalysisType.valueOf(parcel.readString()),
        mode = Analysis.AnalysisMode.valueOf(parcel.readString()),
        resultMedia = MutableList(parcel.readInt()) { ResultMedia.createFromParcel(parcel) },
        confidenceScore = if (parcel.readInt() == 0) null else parcel.readFloat(),
        analysis = if (parcel.readInt() == 0) null else Analysis.createFromParcel(parcel),
        analysisId = parcel.readString(),
        params = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            LinkedHashMap<String, Any?>(size).apply {
                repeat(size) {
                    put(parcel.readString(), parcel.readValue(AnalysisResult::class.java.classLoader))
                }
            }
        },
        error = if (parcel.readInt() == 0) null else AnalysisError.createFromParcel(parcel),
        serverRawResponse = parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.resolution.name)
        parcel.writeString(this.type.name)
        parcel.writeString(this.mode.name)
        parcel.writeInt(this.resultMedia.size)
        this.resultMedia.forEach { it.writeToParcel(parcel, flags) }
        // let yields Unit after writing, which is non-null, so the elvis writes the 0 flag only
        // when the field is null.
        this.confidenceScore?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
        this.analysis?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // writeString accepts null, so string fields need no presence flag.
        parcel.writeString(this.analysisId)
        this.params?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeString(it.key)
                parcel.writeValue(it.value)
            }
        } ?: parcel.writeInt(0)
        this.error?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(this.serverRawResponse)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnalysisResult> {
        override fun createFromParcel(parcel: Parcel): AnalysisResult {
            return AnalysisResult(parcel)
        }

        override fun newArray(size: Int): Array<AnalysisResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Error detail for a failed result; apiErrorCode is flagged like the outer nullable fields,
     * while message relies on writeString's own null handling.
     */
    data class AnalysisError(
        val message: String? = null,
        val apiErrorCode: Int? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            message = parcel.readString(),
            apiErrorCode = if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.message)
            this.apiErrorCode?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AnalysisError> {
            override fun createFromParcel(parcel: Parcel): AnalysisError {
                return AnalysisError(parcel)
            }

            override fun newArray(size: Int): Array<AnalysisError?> {
                return arrayOfNulls(size)
            }
        }
    }
}
