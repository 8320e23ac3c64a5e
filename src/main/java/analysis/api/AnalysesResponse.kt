/*
 * Models an analysis record that Gson reads from JSON: timestamps, identifiers, state, results and
 * error fields. Every field is nullable and defaults to null, so a key absent from the JSON leaves
 * its field null. Nested types hold the result scores and the per-media results, and both the
 * record and each media result reuse the same scores type.
 */
package analysis.api

import com.google.gson.annotations.SerializedName

data class AnalysesResponse(
    @SerializedName("time_created")
    val timeCreated: Double? = null,
    @SerializedName("time_updated")
    val timeUpdated: Double? = null,
    @SerializedName("analyse_id")
    val analyseId: String? = null,
    @SerializedName("folder_id")
    val folderId: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("results_data")
    val resultsData: ResultsDataResponse? = null,
    @SerializedName("source_media")
    val sourceMedia: List<Any>? = null,
    @SerializedName("results_media")
    val resultsMedia: List<ResultsMediaResponse>? = null,
    @SerializedName("resolution_status")
    val resolutionStatus: String? = null,
    @SerializedName("meta_data")
    val metaData: Map<String, Any>? = null,
    @SerializedName("resolution")
    val resolution: String? = null,
    @SerializedName("error_code")
    val errorCode: Int? = null,
    @SerializedName("error_message")
    val errorMessage: String? = null,
    @SerializedName("error_details")
    val errorDetails: String? = null
) {

    /**
     * Compares state exactly with PROCESSING, so a null state or one in a different case gives
     * false.
     */
    fun isProcessing(): Boolean {
        return state == "PROCESSING"
    }

    /**
     * Score block shared by the top-level record and each media result; the JSON key
     * min_confidence is read into confidenceBiometry.
     */
    data class ResultsDataResponse(
        @SerializedName("time_created")
        val timeCreated: Double? = null,
        @SerializedName("time_updated")
        val timeUpdated: Double? = null,
        @SerializedName("confidence_spoofing")
        val confidenceSpoofing: Double? = null,
        @SerializedName("min_confidence")
        val confidenceBiometry: Double? = null
    )

    /**
     * One result per associated media item, with its own resultsData scores; sourceImageId and
     * sourceVideoId are separate nullable fields.
     */
    data class ResultsMediaResponse(
        @SerializedName("media_association_id")
        val mediaAssociationId: Int? = null,
        @SerializedName("analyse_id")
        val analyseId: String? = null,
        @SerializedName("media_association_type")
        val mediaAssociationType: String? = null,
        @SerializedName("source_image_id")
        val sourceImageId: String? = null,
        @SerializedName("source_video_id")
        val sourceVideoId: String? = null,
        @SerializedName("results_data")
        val resultsData: ResultsDataResponse? = null
    )
}
