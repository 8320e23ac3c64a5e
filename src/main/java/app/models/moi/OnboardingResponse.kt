package app.models.moi

import com.google.gson.annotations.SerializedName as SerializedName2

/**
 * Keys at this level are camelCase, unlike the snake_case envelope key.
 */
data class OnboardingResponse(

    @SerializedName2("faceOnboardingResponse")
    val faceOnboardingResponse: OnboardingDetails,
    @SerializedName2("moiReferenceID")
    val moiReferenceID: String
)
