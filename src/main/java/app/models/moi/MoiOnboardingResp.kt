/*
 * Wraps the onboarding result, read from the JSON key face_onboarding_response.
 */
package app.models.moi

import com.google.gson.annotations.SerializedName

data class MoiOnboardingResp(

    @SerializedName(value = "face_onboarding_response") val resp: OnboardingResponse,
)
