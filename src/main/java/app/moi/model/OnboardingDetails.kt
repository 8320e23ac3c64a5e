/*
 * Maps an onboarding reply's PascalCase JSON keys onto camelCase properties through Gson
 * annotations.
 */
package app.moi.model

import com.google.gson.annotations.SerializedName

/**
 * Only customerSummary is typed nullable, and result nests a Result object.
 */
data class OnboardingDetails (
    @SerializedName("CustomerSummary")
    val customerSummary: IdentityDetails?,
    @SerializedName("IntermediaryTransactionId")
    val intermediaryTransactionId: String,
    @SerializedName("Result")
    val result: Result,
    @SerializedName("SubscriberId")
    val subscriberId: Int
)
