/*
 * Each getter forwards to a top-level style value, and each function returns the getter of the
 * same name, so the property and the call give equal styles. Three caption sizes share one base.
 * The 13 sp and 10 sp captions are the 11 sp semibold caption copied with only the font size
 * changed, so they keep its weight, family and any other settings.
 */
package com.dalnevan.uae.uds

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The UDS type scale (TextStyles.kt) by role. Callers read each style as a property or call it, so
 * both forms are here; each read builds a new TextStyle.
 */
object AppTypography {
    /**
     * These are getters rather than stored values, so the expression runs again on every read.
     */
    val heading26SemiBold: TextStyle get() = heading26SemiBoldTextStyle
    /**
     * copy(fontSize = 13.sp) keeps any line height or letter spacing set on the 11 sp style, so
     * only the glyph size changes.
     */
    val caption13SemiBold: TextStyle get() = caption11SemiBoldTextStyle.copy(fontSize = 13.sp)
    val caption11SemiBold: TextStyle get() = caption11SemiBoldTextStyle
    val caption10SemiBold: TextStyle get() = caption11SemiBoldTextStyle.copy(fontSize = 10.sp)
    val heading24SemiBold: TextStyle get() = heading24SemiBoldTextStyle
    val heading20SemiBold: TextStyle get() = heading20SemiBoldTextStyle
    val heading16SemiBold: TextStyle get() = heading16SemiBoldTextStyle
    val body14SemiBold: TextStyle get() = body14SemiBoldTextStyle
    val body14Regular: TextStyle get() = body14RegularTextStyle
    val body12SemiBold: TextStyle get() = body12SemiBoldTextStyle
    val body12Regular: TextStyle get() = body12RegularTextStyle
    val button14SemiBold: TextStyle get() = button14SemiBoldTextStyle
    val caption11Regular: TextStyle get() = caption11RegularTextStyle
    val overline11SemiBold: TextStyle get() = overline11SemiBoldTextStyle

    /**
     * Only ten of the fourteen styles have a function form; caption13SemiBold, caption11SemiBold,
     * caption10SemiBold and overline11SemiBold can be read only as properties.
     */
    fun heading26SemiBold(): TextStyle = heading26SemiBold
    fun heading24SemiBold(): TextStyle = heading24SemiBold
    fun heading20SemiBold(): TextStyle = heading20SemiBold
    fun heading16SemiBold(): TextStyle = heading16SemiBold
    fun body14SemiBold(): TextStyle = body14SemiBold
    fun body14Regular(): TextStyle = body14Regular
    fun body12SemiBold(): TextStyle = body12SemiBold
    fun body12Regular(): TextStyle = body12Regular
    fun button14SemiBold(): TextStyle = button14SemiBold
    fun caption11Regular(): TextStyle = caption11Regular
}
