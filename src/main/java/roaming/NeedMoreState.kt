/*
 * Three need-more outcomes held by RoamingUiState, which defaults to NEED_PASS.
 */
package roaming

enum class NeedMoreState {
    NEED_PASS,
    NEED_PACKS,
    NEED_OUT_ZONE
}
