package app.moi.model

import com.google.gson.annotations.SerializedName as c_2
import app.models.moi.MoiDocumentAnalyze as NavigationEvent

/**
 * documentAnalyze is a var, so holders can replace it after construction.
 */
data class MoiAnalyzeDocumentResp(

    @c_2("document_analyze")
    var documentAnalyze: NavigationEvent
)
