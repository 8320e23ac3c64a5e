/*
 * Holds fixed ARGB colours, several of them both as functions and as properties.
 */
package com.dalnevan.uae.designsystem

import androidx.compose.ui.graphics.Color

/** The design-system colours by name, as its components read them. */
object ColorPalette {
    val blushWhite = Color(0xFFFFF5F5)
    val tealGreen = Color(0xFF25E79E)

    fun slateBlue(): Color = Color(0xFF3F496E)
    fun white(): Color = Color(0xFFFFFFFF)
    fun red(): Color = Color(0xFFE10A0A)
    fun brightRed(): Color = Color(0xFFFF4444)
    fun iceBlue(): Color = Color(0xFFD1ECF5)
    fun blushPink(): Color = Color(0xFFFFEBB8)
    fun background(): Color = Color(0xFFF5F7FF)
    fun steelGrey(): Color = Color(0xFF858CA6)
    /**
     * These properties are built once from the functions above, so each gives the same colour as
     * its function.
     */
    val slateBlue = slateBlue()
    val white = white()
    val red = red()
}
