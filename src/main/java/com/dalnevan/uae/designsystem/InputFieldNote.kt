/*
 * A note's label, optionally tagged success, error or disabled.
 */
package com.dalnevan.uae.designsystem

data class InputFieldNote(
    val label: String,
    val status: Status? = null
) {

    enum class Status {
        SUCCESS, ERROR, DISABLED
    }
}
