package analysis.api

import com.google.gson.annotations.SerializedName as SerializedName2

data class AnalysesRequest(
    @SerializedName2("analyses")
    val analyses: List<AnalyseRequest>
) {
    /**
     * metaData and params must be non-null, so pass an empty map when there is nothing to send;
     * type and sourceMedia may be null.
     */
    data class AnalyseRequest(
        @SerializedName2("type")
        val type: String?,
        @SerializedName2("meta_data")
        val metaData: Map<String, Any>,
        @SerializedName2("source_media")
        val sourceMedia: List<String>?,
        @SerializedName2("params")
        val params: Map<String, Any>
    )
}
