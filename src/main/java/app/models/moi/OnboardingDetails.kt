package app.models.moi

import com.google.gson.annotations.SerializedName
import app.models.moi.Result as Result2

/**
 * Keys are PascalCase here; CustomerSummary is the only nullable field.
 */
data class OnboardingDetails(

    @SerializedName("IntermediaryTransactionId") val intermediaryTransactionId: String,
    @SerializedName("Result") val result: Result2,
    @SerializedName("SubscriberId") val subscriberId: Int,
    @SerializedName("CustomerSummary") val customerSummary: CustomerSummary?
)
