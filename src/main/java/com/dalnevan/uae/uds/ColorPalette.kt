/*
 * Defines the UDS palette as top-level Compose Color constants in 0xAARRGGBB form, most fully
 * opaque and the overlay entries translucent, plus a lambda that picks a translucent navy surface
 * based on the Android version.
 */
package com.dalnevan.uae.uds

import android.os.Build
import androidx.compose.ui.graphics.Color

// Colors of the UDS palette.

val red = Color(0xFFE10A0A)
val navy = Color(0xFF131C35)
val slate = Color(0xFF3F496E)
val blue = Color(0xFF3F5FE0)
val palePink = Color(0xFFFFF5F5)
val ghostWhite = Color(0xFFF5F7FF)
val white = Color(0xFFFFFFFF)
val mint = Color(0xFF25E79E)
val lightYellow = Color(0xFFFFEBB8)
val coral = Color(0xFFFF4444)
val ice = Color(0xFFD1ECF5)
val darkRed = Color(0xFF990000)
val lightPink = Color(0xFFFFE1E3)
val mistyRose = Color(0xFFE6CBCC)
val silver = Color(0xFFC5C5C5)
val grey = Color(0xFF636978)
val blueGrey = Color(0xFF858CA6)
val lavenderGrey = Color(0xFFADB4CC)
val lightLavender = Color(0xFFC3CAE6)
val lightGrey = Color(0xFFC9CCD7)
val paleLavender = Color(0xFFE1E6FA)
val cloud = Color(0xFFEDF0FA)
val steel = Color(0xFFA2ADBA)
/**
 * Holds the same ARGB value as lightPink.
 */
val pinkTint = Color(0xFFFFE1E3)
/**
 * Alpha byte 0xB3 is 179 of 255, about 70% opacity, while the overlays below use 0x4D, about 30%.
 */
val overlayStrong = Color(0xB34D5780)
val overlay = Color(0x4D4D5780)
val blueOverlay = Color(0x4D4257AD)
val greyOverlay = Color(0x4DA3A3A3)
val greenOverlay = Color(0x4D18AD63)
val terracottaOverlay = Color(0x4DCC614B)
val indigo = Color(0xFF4257AD)
val terracotta = Color(0xFFC9604B)
val darkGreen = Color(0xFF137852)
val accent = lavenderGrey
val maroon = Color(0xFF942323)

/**
 * A function rather than a value, so the SDK check runs on every call.
 */
val dynamicSurface: () -> Color = {
    // On Android 12 and above use a slightly more transparent color
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        navy.copy(alpha = 0.75f)
    } else {
        navy.copy(alpha = 0.8f)
    }
}
