/*
 * Builds the JSON body for requesting analyses, a list under the analyses key, with each item
 * given snake_case keys for Gson.
 */
package analysis.api

import com.google.gson.annotations.SerializedName

data class AnalysesRequest(
    @SerializedName("analyses")
    val analyses: List<AnalyseRequest>
) {
    /**
     * type and sourceMedia may be null, while metaData and params must be supplied, even if empty.
     */
    data class AnalyseRequest(
        @SerializedName("type")
        val type: String?,
        @SerializedName("meta_data")
        val metaData: Map<String, Any>,
        @SerializedName("source_media")
        val sourceMedia: List<String>?,
        @SerializedName("params")
        val params: Map<String, Any>
    )
}
