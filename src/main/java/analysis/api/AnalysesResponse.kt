package analysis.api

import com.google.gson.annotations.SerializedName as SerializedName2

/**
 * Every field defaults to null, so an instance can be built with any subset of the keys.
 */
data class AnalysesResponse(
    @SerializedName2("time_created")
    val timeCreated: Double? = null,
    @SerializedName2("time_updated")
    val timeUpdated: Double? = null,
    @SerializedName2("analyse_id")
    val analyseId: String? = null,
    @SerializedName2("folder_id")
    val folderId: String? = null,
    @SerializedName2("type")
    val type: String? = null,
    @SerializedName2("state")
    val state: String? = null,
    @SerializedName2("results_data")
    val resultsData: ResultsDataResponse? = null,
    @SerializedName2("source_media")
    val sourceMedia: List<Any>? = null,
    @SerializedName2("results_media")
    val resultsMedia: List<ResultsMediaResponse>? = null,
    @SerializedName2("resolution_status")
    val resolutionStatus: String? = null,
    @SerializedName2("meta_data")
    val metaData: Map<String, Any>? = null,
    @SerializedName2("resolution")
    val resolution: String? = null,
    @SerializedName2("error_code")
    val errorCode: Int? = null,
    @SerializedName2("error_message")
    val errorMessage: String? = null,
    @SerializedName2("error_details")
    val errorDetails: String? = null
) {

    /**
     * This is an exact, case-sensitive match, so a null state or any other value counts as not
     * processing.
     */
    fun isProcessing(): Boolean {
        return state == "PROCESSING"
    }

    /**
     * The min_confidence key is read into confidenceBiometry, not into a field named after the
     * key.
     */
    data class ResultsDataResponse(
        @SerializedName2("time_created")
        val timeCreated: Double? = null,
        @SerializedName2("time_updated")
        val timeUpdated: Double? = null,
        @SerializedName2("confidence_spoofing")
        val confidenceSpoofing: Double? = null,
        @SerializedName2("min_confidence")
        val confidenceBiometry: Double? = null
    )

    /**
     * Each entry's results_data uses ResultsDataResponse, the same shape as the analysis-level
     * results.
     */
    data class ResultsMediaResponse(
        @SerializedName2("media_association_id")
        val mediaAssociationId: Int? = null,
        @SerializedName2("analyse_id")
        val analyseId: String? = null,
        @SerializedName2("media_association_type")
        val mediaAssociationType: String? = null,
        @SerializedName2("source_image_id")
        val sourceImageId: String? = null,
        @SerializedName2("source_video_id")
        val sourceVideoId: String? = null,
        @SerializedName2("results_data")
        val resultsData: ResultsDataResponse? = null
    )
}
