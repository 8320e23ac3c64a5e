/*
 * Models the verify screen's four states: loading, success, idle, or an error holding E.
 */
package com.dalnevan.uae.ui.profile.password

sealed class UiState<out E> {
    object Loading2 : UiState<Nothing>()
    object Success2 : UiState<Nothing>()
    data class Error<out E>(val error: E) : UiState<E>()
    object Idle : UiState<Nothing>()
}
