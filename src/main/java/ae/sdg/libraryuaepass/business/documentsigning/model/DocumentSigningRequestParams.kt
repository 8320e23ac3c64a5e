/*
 * Holds the parameters of a document-signing request. Gson writes each property under the
 * snake_case key in its SerializedName annotation, so renaming a Kotlin property leaves the JSON
 * key unchanged.
 */
package ae.sdg.libraryuaepass.business.documentsigning.model

import com.google.gson.annotations.SerializedName
import signing.SigningSigner
import signing.SigningTimestamp
import signing.SigningViews

data class DocumentSigningRequestParams(
    @SerializedName("process_type")
    var processType: String,
    @SerializedName("signer")
    var signer: SigningSigner,
    @SerializedName("finish_callback_url")
    var finishCallbackUrl: String,
    @SerializedName("views")
    var views: SigningViews,
    @SerializedName("timestamp")
    var timestamp: SigningTimestamp,
    @SerializedName("labels")
    var labels: List<List<String>>,
    @SerializedName("ui_locales")
    var uiLocales: List<String>
)
