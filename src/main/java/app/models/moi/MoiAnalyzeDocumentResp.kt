package app.models.moi

import com.google.gson.annotations.SerializedName as SerializedName2

data class MoiAnalyzeDocumentResp(
    @SerializedName2("document_analyze")
    var documentAnalyze: MoiDocumentAnalyze
)
