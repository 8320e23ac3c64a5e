/*
 * Pairs the OnboardingDetails, read from key faceOnboardingResponse, with a reference ID string
 * through Gson.
 */
package app.moi.model

import com.google.gson.annotations.SerializedName

data class OnboardingResponse(
    @SerializedName("faceOnboardingResponse")
    val faceOnboardingResponse: OnboardingDetails,
    @SerializedName("moiReferenceID")
    val moiReferenceID: String
)
