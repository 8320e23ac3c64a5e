package app.models.moi

import com.google.gson.annotations.SerializedName as SerializedName2
import app.models.moi.Result as Result2

/**
 * Keys are PascalCase here; CustomerSummary is the only nullable field.
 */
data class OnboardingDetails(

    @SerializedName2("IntermediaryTransactionId") val intermediaryTransactionId: String,
    @SerializedName2("Result") val result: Result2,
    @SerializedName2("SubscriberId") val subscriberId: Int,
    @SerializedName2("CustomerSummary") val customerSummary: CustomerSummary?
)
