/*
 * Nests the onboarding details under faceOnboardingResponse, alongside a string reference ID.
 */
package app.models.moi

import com.google.gson.annotations.SerializedName

data class OnboardingResponse(

    @SerializedName("faceOnboardingResponse")
    val faceOnboardingResponse: OnboardingDetails,
    @SerializedName("moiReferenceID")
    val moiReferenceID: String
)
