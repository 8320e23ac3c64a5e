/*
 * Builds the app's Compose text styles from one shared font family that holds a regular and a
 * semibold font file. Every style is a getter, so each read creates a new TextStyle. The styles
 * differ only in size (11 to 26 sp), weight and color, and all of them turn off the platform's
 * extra font padding. Every style uses the teal palette color except the secondary body style,
 * which uses coral.
 */
package com.dalnevan.uae.uds

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dalnevan.uae.R

/**
 * Normal maps to the regular font file and SemiBold to the semibold file, and every style below
 * asks for one of these two weights.
 */
val fontFamily = FontFamily(
    listOf(
        Font(R.font.regular, FontWeight.Normal),
        Font(R.font.semibold, FontWeight.SemiBold)
    )
)

/**
 * This is a get() property, not a stored value, so each access builds a fresh TextStyle, and a
 * caller can copy() it with overrides without affecting other readers.
 */
val body14SemiBoldTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(false),
        color = ColorPalette.teal
    )

val body14RegularTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(false),
        color = ColorPalette.teal
    )

/**
 * Holds the same values as body14SemiBoldTextStyle and label14SemiBoldTextStyle, and editing any
 * one of the three leaves the other two unchanged.
 */
val button14SemiBoldTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(false),
        color = ColorPalette.teal
    )

val title16SemiBoldTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(false),
        color = ColorPalette.teal
    )

/**
 * Identical in every field to title16SemiBoldTextStyle and heading16SemiBoldTextStyle.
 */
val subtitle16SemiBoldTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(false),
        color = ColorPalette.teal
    )

val label14SemiBoldTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(false),
        color = ColorPalette.teal
    )

val caption11SemiBoldTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(false),
        color = ColorPalette.teal
    )

/**
 * Matches caption11SemiBoldTextStyle field for field.
 */
val overline11SemiBoldTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(false),
        color = ColorPalette.teal
    )

val caption11RegularTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(false),
        color = ColorPalette.teal
    )

val body12SemiBoldTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(false),
        color = ColorPalette.teal
    )

val body12RegularTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(false),
        color = ColorPalette.teal
    )

val heading26SemiBoldTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 26.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(false),
        color = ColorPalette.teal
    )

/**
 * Differs from body12RegularTextStyle only in its color, coral instead of teal.
 */
val secondaryBody12RegularTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(false),
        color = ColorPalette.coral
    )

/**
 * Part of the semibold heading scale of 26, 24, 20 and 16 sp.
 */
val heading24SemiBoldTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(false),
        color = ColorPalette.teal
    )

val heading20SemiBoldTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(false),
        color = ColorPalette.teal
    )

val heading16SemiBoldTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(false),
        color = ColorPalette.teal
    )
