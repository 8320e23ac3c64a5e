package app.models.moi

import json.SerializedName2

data class MoiAnalyzeDocumentResp(
    @SerializedName2("document_analyze")
    var documentAnalyze: MoiDocumentAnalyze
)
