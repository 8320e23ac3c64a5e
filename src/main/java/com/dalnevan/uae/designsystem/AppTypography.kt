/*
 * Defines the app's text styles as functions that each build a fresh Compose TextStyle from one
 * shared font family. Every style pairs that family with a Normal or SemiBold weight, a size in
 * sp, and font padding turned off. All but normalTextStyle12Alt take their color from
 * ColorPalette.slateBlue(). Because each call builds a new TextStyle, a caller can copy or change
 * the result without affecting any other caller. getFontFamily hands the same shared family to
 * code that builds its own styles.
 */
package com.dalnevan.uae.designsystem

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Evaluated once, when this file's top-level properties are first initialized, so every style and
 * getFontFamily share this one FontFamily instance.
 */
private val fontFamily = run {
    // Each Font binds a resource id to its declared weight; the styles here ask only for Normal or
    // SemiBold, so each resolves to one of these two faces.
    val normal = Font(UdsResourceIdsA.firstResId, FontWeight.Normal)
    val semiBold = Font(UdsResourceIdsA.secondResId, FontWeight.SemiBold)
    FontFamily(listOf(normal, semiBold))
}

/**
 * Sizes are in sp, so they scale with the user's font-size setting; 14.sp at a 1.3 scale renders
 * like 18.2 sp.
 */
fun semiBoldTextStyle14(): TextStyle {
    // Turning off includeFontPadding drops the extra space Android adds above and below the
    // glyphs, so text bounds follow the line metrics and spacing set by layouts stays exact.
    return TextStyle(
        color = ColorPalette.slateBlue(),
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
}

fun normalTextStyle14(): TextStyle {
    return TextStyle(
        color = ColorPalette.slateBlue(),
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
}

fun semiBoldTextStyle16(): TextStyle {
    return TextStyle(
        color = ColorPalette.slateBlue(),
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 16.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
}

/**
 * Has the same attributes as semiBoldTextStyle16 but is its own function, so changing one leaves
 * the other as it is.
 */
fun semiBoldTextStyle16Secondary(): TextStyle {
    return TextStyle(
        color = ColorPalette.slateBlue(),
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 16.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
}

/**
 * Has the same attributes as semiBoldTextStyle14, built separately.
 */
fun semiBoldTextStyle14Secondary(): TextStyle {
    return TextStyle(
        color = ColorPalette.slateBlue(),
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
}

fun semiBoldTextStyle11(): TextStyle {
    return TextStyle(
        color = ColorPalette.slateBlue(),
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 11.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
}

/**
 * Has the same attributes as semiBoldTextStyle11, built separately.
 */
fun semiBoldTextStyle11Secondary(): TextStyle {
    return TextStyle(
        color = ColorPalette.slateBlue(),
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 11.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
}

fun normalTextStyle11(): TextStyle {
    return TextStyle(
        color = ColorPalette.slateBlue(),
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 11.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
}

fun semiBoldTextStyle12(): TextStyle {
    return TextStyle(
        color = ColorPalette.slateBlue(),
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 12.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
}

fun normalTextStyle12(): TextStyle {
    return TextStyle(
        color = ColorPalette.slateBlue(),
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
}

fun semiBoldTextStyle24(): TextStyle {
    return TextStyle(
        color = ColorPalette.slateBlue(),
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 24.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
}

fun semiBoldTextStyle20(): TextStyle {
    return TextStyle(
        color = ColorPalette.slateBlue(),
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 20.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
}

/**
 * Only style here colored by ColorPalette.brightRed() instead of slateBlue; otherwise it matches
 * normalTextStyle12.
 */
fun normalTextStyle12Alt(): TextStyle {
    return TextStyle(
        color = ColorPalette.brightRed(),
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
}

/**
 * Also matches semiBoldTextStyle14 and semiBoldTextStyle14Secondary attribute for attribute.
 */
fun semiBoldTextStyle14Tertiary(): TextStyle {
    return TextStyle(
        color = ColorPalette.slateBlue(),
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
}

fun semiBoldTextStyle16Tertiary(): TextStyle {
    return TextStyle(
        color = ColorPalette.slateBlue(),
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 16.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
}

fun semiBoldTextStyle26(): TextStyle {
    return TextStyle(
        color = ColorPalette.slateBlue(),
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 26.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
}

/**
 * Returns the shared instance rather than a new family, so styles built elsewhere resolve to the
 * same two faces.
 */
fun getFontFamily(): FontFamily {
    return fontFamily
}
