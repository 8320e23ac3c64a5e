package app.moi.model

import w9.c_2

/**
 * Only customerSummary is nullable; every other field must be present and non-null.
 */
data class OnboardingDetails (
    @c_2("CustomerSummary")
    val customerSummary: IdentityDetails?,
    @c_2("IntermediaryTransactionId")
    val intermediaryTransactionId: String,
    @c_2("Result")
    val result: Result,
    @c_2("SubscriberId")
    val subscriberId: Int
)
