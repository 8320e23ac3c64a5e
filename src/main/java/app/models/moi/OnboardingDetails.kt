/*
 * Maps the PascalCase JSON keys of an onboarding outcome to camelCase properties.
 */
package app.models.moi

import com.google.gson.annotations.SerializedName
import app.models.moi.Result

/**
 * Only customerSummary is declared nullable; subscriberId is read as an integer.
 */
data class OnboardingDetails(

    @SerializedName("IntermediaryTransactionId") val intermediaryTransactionId: String,
    @SerializedName("Result") val result: Result,
    @SerializedName("SubscriberId") val subscriberId: Int,
    @SerializedName("CustomerSummary") val customerSummary: CustomerSummary?
)
