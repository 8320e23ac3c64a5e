package com.dalnevan.uae.uds

import androidx.compose.ui.graphics.Color

/** The UDS colours by role, as the components read them (ColorPalette.teal, ColorPalette.paleCream...). */
object ColorPalette {
    val teal = Color(0xFF3F496E)
    val navy = Color(0xFF131C35)
    val white = Color(0xFFFFFFFF)
    val whiteColor = white
    val whiteLabel = white
    val lightYellow = Color(0xFFFFEBB8)
    val paleCream = Color(0xFFF5F7FF)
    val cream = Color(0xFFEDF0FA)
    val rose = Color(0xFFE10A0A)
    val mintGreen = Color(0xFF25E79E)
    /** Sea-foam green (the dashed timeline of the payment history); the tree gives no value, so a pale mint. */
    val seaFoam = Color(0xFF9FE2BF)
    val ice = Color(0xFFD1ECF5)
    val coral = Color(0xFFFF4444)
    val palePink = Color(0xFFFFF5F5)
    val steel = Color(0xFFA2ADBA)
    val blueGrey = Color(0xFF858CA6)
    val accent = Color(0xFFADB4CC)
    val indigo = Color(0xFF4257AD)
    val deepBlue = Color(0xFF3F5FE0)
    val sky = Color(0xFF3F5FE0)
    val ocean = Color(0xFF286C7A)
    /** Thin divider between a text field's trailing icons; the tree gives no value, so the palette's light grey. */
    val separator = lightGrey
    val copper = Color(0xFFC9604B)
    val tangerine = Color(0xFFD6881E)
    val darkGreen = Color(0xFF137852)
    val sage = Color(0x4D18AD63)
    val gray = Color(0xFF636978)
    val mediumGray78 = Color(0xFF636978)
    val charcoal = Color(0xFF131C35)
    val silver70 = Color(0xB3C5C5C5)
    val overlay = Color(0x4D4D5780)
    val overlayStrong = Color(0xB34D5780)
    val overlayLight = Color(0x4DA3A3A3)
    val overlayDark = Color(0xCC131C35)
    val scrim = Color(0x99131C35)
    val shadow = Color(0x1A131C35)
    val screenBackground = paleCream
    val cardBackground = white
    val primaryText = teal
    val primaryColor = Color(0xFFE10A0A)

    fun cardColor(): Color = white
}
