/*
 * Lists three scrollbar modes, Full, Thumb and Disabled, with no behaviour attached.
 */
package com.dalnevan.uae.uds.components

enum class ScrollbarMode {
    Full,
    Thumb,
    Disabled
}
