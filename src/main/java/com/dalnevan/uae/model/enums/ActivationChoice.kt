/*
 * Tracks whether activation happens now, later, or is still unchosen.
 */
package com.dalnevan.uae.model.enums

enum class ActivationChoice {
    ActivateNow, ActivateLater, Unselected
}
