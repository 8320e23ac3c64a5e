/*
 * Overall roaming purchase status; RoamingUiState defaults to NOT_PURCHASED.
 */
package roaming

enum class RoamingState {
    NOT_PURCHASED,
    NOT_ELIGIBLE,
    PURCHASED
}
