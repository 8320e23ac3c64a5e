package com.dalnevan.uae.uds

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * The UDS text styles (TextStyles.kt) under the names the components read; those read both as a
 * property and as a call are here in both forms. Each read builds a new TextStyle.
 */
object TextStyles {
    val fontFamily: FontFamily get() = com.dalnevan.uae.uds.fontFamily
    val heading20SemiBold: TextStyle get() = heading20SemiBoldTextStyle
    val heading16SemiBold: TextStyle get() = heading16SemiBoldTextStyle
    val body14Regular: TextStyle get() = body14RegularTextStyle
    val body12SemiBold: TextStyle get() = body12SemiBoldTextStyle
    val button14SemiBold: TextStyle get() = button14SemiBoldTextStyle
    val caption11Regular: TextStyle get() = caption11RegularTextStyle
    val body14SemiBold: TextStyle get() = body14SemiBoldTextStyle
    val body12Regular: TextStyle get() = body12RegularTextStyle
    val secondaryBody12Regular: TextStyle get() = secondaryBody12RegularTextStyle

    /** Text of the small info badges. */
    val smallBadgeText: TextStyle get() = caption11SemiBoldTextStyle

    fun title16SemiBold(): TextStyle = title16SemiBoldTextStyle
    fun body14SemiBold(): TextStyle = body14SemiBoldTextStyle
    fun body12Regular(): TextStyle = body12RegularTextStyle
    fun body12SemiBold(): TextStyle = body12SemiBold
    fun button14SemiBold(): TextStyle = button14SemiBold
    fun caption11Regular(): TextStyle = caption11Regular
}
