/*
 * Holds fixed ARGB colours as properties, as functions, or in both forms. Where a colour has both
 * forms, each returns the same value.
 */
package com.dalnevan.uae.designsystem

import androidx.compose.ui.graphics.Color

/** Design-system colours by name, as read by the screens that use this palette. */
object AppColors2 {
    val white = Color(0xFFFFFFFF)
    val blushWhite = Color(0xFFFFF5F5)
    val accentBlue = Color(0xFF3F5FE0)
    val paleBlueGrey = Color(0xFFE1E6FA)
    val steelGrey = Color(0xFF858CA6)

    fun blushWhite(): Color = blushWhite
    fun cloudWhite(): Color = com.dalnevan.uae.designsystem.cloudWhite
    fun greyBlue(): Color = Color(0xFFA2ADBA)
    fun red(): Color = Color(0xFFE10A0A)
    fun slateBlue(): Color = Color(0xFF3F496E)
    fun white(): Color = white
    fun steelGrey(): Color = steelGrey
    fun tealGreen(): Color = Color(0xFF25E79E)
    fun iceBlue(): Color = Color(0xFFD1ECF5)
    fun blushPink(): Color = Color(0xFFFFEBB8)
    /**
     * Initialised once from slateBlue(), which builds the same colour, so the property and the
     * function agree.
     */
    val slateBlue = slateBlue()
}
