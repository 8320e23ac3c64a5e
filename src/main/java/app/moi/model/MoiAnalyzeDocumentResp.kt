/*
 * Gson-only wrapper placing the document_analyze key into a mutable MoiDocumentAnalyze, imported
 * as NavigationEvent.
 */
package app.moi.model

import com.google.gson.annotations.SerializedName
import app.models.moi.MoiDocumentAnalyze as NavigationEvent

data class MoiAnalyzeDocumentResp(

    @SerializedName("document_analyze")
    var documentAnalyze: NavigationEvent
)
