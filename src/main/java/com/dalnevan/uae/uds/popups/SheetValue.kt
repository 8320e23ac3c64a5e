package com.dalnevan.uae.uds.popups

/** Where the bottom sheet rests: off screen, or fully shown. */
enum class SheetValue {
    Hidden,
    Expanded,
}
