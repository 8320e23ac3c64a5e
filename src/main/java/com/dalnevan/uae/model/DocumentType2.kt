/*
 * Pairs two document kinds with fixed integer ids, exposed through id.
 */
package com.dalnevan.uae.model

enum class DocumentType2(val id: Int) {
    EID(4),
    PASSPORT(5)
}
