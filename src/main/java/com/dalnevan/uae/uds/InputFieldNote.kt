/*
 * Holds a note's label text with an optional status, defaulting to none.
 */
package com.dalnevan.uae.uds

data class InputFieldNote(val label: String, val status: NoteStatus? = null) {
    enum class NoteStatus {
        SUCCESS, ERROR, DISABLED
    }
}
