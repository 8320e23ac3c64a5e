package app.moi.model

import w9.c_2

/**
 * Both fields are non-null, though the nested customer summary may be null.
 */
data class OnboardingResponse(
    @c_2("faceOnboardingResponse")
    val faceOnboardingResponse: OnboardingDetails,
    @c_2("moiReferenceID")
    val moiReferenceID: String
)
