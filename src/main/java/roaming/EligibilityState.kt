/*
 * Names the roaming eligibility outcomes; RoamingUiState defaults to ELIGIBLE.
 */
package roaming

enum class EligibilityState {
    ELIGIBLE,
    RESTRICTED,
    NOT_ELIGIBLE_MB,
    NOT_ELIGIBLE_TOURIST,
    NOT_ELIGIBLE_FAILED_PLAN,
}
