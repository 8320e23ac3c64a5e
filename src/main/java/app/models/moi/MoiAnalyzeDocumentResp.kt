/*
 * Wraps the document_analyze JSON object so that Gson can parse it.
 */
package app.models.moi

import com.google.gson.annotations.SerializedName

data class MoiAnalyzeDocumentResp(
    @SerializedName("document_analyze")
    var documentAnalyze: MoiDocumentAnalyze
)
