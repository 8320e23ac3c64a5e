/*
 * Top-level colour constants written as ARGB longs, where the top byte is alpha, plus aliases that
 * reuse other entries and a tint function that picks navy's opacity by the running Android
 * version.
 */
package com.dalnevan.uae.designsystem

import android.os.Build
import androidx.compose.ui.graphics.Color

val red = Color(0xFFE10A0A)
val navy = Color(0xFF131C35)
val slateBlue = Color(0xFF3F496E)
val accentBlue = Color(0xFF3F5FE0)
val blushWhite = Color(0xFFFFF5F5)
/** The status and navigation bar colour of the UDS purchase screens. */
val SystemBarColor = blushWhite
val cloudWhite = Color(0xFFF5F7FF)
val white = Color(0xFFFFFFFF)
val tealGreen = Color(0xFF25E79E)
val blushPink = Color(0xFFFFEBB8)
val brightRed = Color(0xFFFF4444)
val iceBlue = Color(0xFFD1ECF5)
val darkRed = Color(0xFF990000)
val softRose = Color(0xFFFFE1E3)
val beigePink = Color(0xFFE6CBCC)
val silverGrey = Color(0xFFC5C5C5)
val slateGrey = Color(0xFF636978)
val steelGrey = Color(0xFF858CA6)
val frostBlue = Color(0xFFADB4CC)
val mistBlue = Color(0xFFC3CAE6)
val ashGrey = Color(0xFFC9CCD7)
val paleBlueGrey = Color(0xFFE1E6FA)
val frost = Color(0xFFEDF0FA)
val greyBlue = Color(0xFFA2ADBA)
/**
 * Same value as softRose, so the two colours are equal.
 */
val softPink = Color(0xFFFFE1E3)
/**
 * Alpha 0xB3 is about 70 percent opacity, while the 0x4D entries below are about 30 percent (0x4D
 * is 77 of 255).
 */
val shadowDark = Color(0xB34D5780)
val shadowSoft = Color(0x4D4D5780)
val translucentBlue = Color(0x4D4257AD)
val translucentGrey = Color(0x4DA3A3A3)
val translucentGreen = Color(0x4D18AD63)
val translucentRed = Color(0x4DCC614B)
val steelBlue = Color(0xFF4257AD)
val terracotta = Color(0xFFC9604B)
val deepGreen = Color(0xFF137852)
/**
 * Alias of frostBlue, so changing frostBlue changes both.
 */
val dustyBlue = frostBlue
val crimson = Color(0xFF942323)

// Navy tint, slightly more transparent on Android 12 and later
val tintProvider: () -> Color = object : () -> Color {
    // SDK_INT is read and a new Color is built on each call, so the tint is not cached.
    override fun invoke(): Color =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            navy.copy(alpha = 0.75f)
        } else {
            navy.copy(alpha = 0.80f)
        }
}
