/*
 * Supplies Compose brushes for backgrounds, mostly two-color vertical gradients, plus a few raw
 * color lists that callers turn into brushes themselves. Each brush function builds a new Brush on
 * every call, so nothing is cached or shared between callers. Colors come from three sources:
 * opaque ARGB literals, ColorPalette values, and color resources looked up through colorResource.
 * The @Composable functions can only be called during composition, including the ones that use
 * only literal colors. Changing a ColorPalette or resource color therefore also changes the
 * brushes built from it.
 */
package com.dalnevan.uae.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/**
 * Two-color brushes spread their colors evenly from top to bottom, so the first list entry is the
 * top edge. The stop-based brushes instead pin each color to a fraction of the height. In
 * multiStopBrush, the top half is solid topColor, the blend runs from 0.5 to 0.9, and the last
 * tenth is solid bottomColor. On a 200 px box, for example, rows 0 to 100 are topColor, 100 to 180
 * blend, and 180 to 200 are bottomColor. edgeFadeBrush keeps the middle half (0.25 to 0.75) opaque
 * white and fades to blushWhite at 20% alpha at each side. fadeStepsBrush raises blushWhite's
 * alpha from 0.4 to 1 in uneven steps. fadeInBrush starts fully transparent and is solid
 * blushWhite from 0.8 onward.
 */
object GradientBrushes {
    // Predefined gradient color lists
    val pinkColors: List<Color> = listOf(Color(0xFFD1ECF5), Color(0xFFD1DAF5))
    /**
     * Opaque colors, since the leading FF byte is full alpha. They are the same two colors
     * greenBrush builds from decimal RGB (37,231,158 is 25E79E), but listed in the opposite order.
     * Passed to Brush.verticalGradient(colors), this list would therefore run top to bottom in
     * reverse of greenBrush.
     */
    val darkBlueColors: List<Color> = listOf(Color(0xFF4CF5CD), Color(0xFF25E79E))
    /**
     * Like the other lists here, this is a plain List<Color> rather than a Brush. Callers must
     * pass it to a Brush factory, and the first entry becomes the gradient start. Both colors are
     * fully opaque.
     */
    val peachColors: List<Color> = listOf(Color(0xFFFFD9B8), Color(0xFFFFEBB8))
    /**
     * Holds the same two literals that redBrush and alertRedBrush repeat inline. Editing this list
     * leaves those brushes unchanged, and the reverse is also true, so all three must be updated
     * together to stay matched.
     */
    val redColors: List<Color> = listOf(Color(0xFFFF4473), Color(0xFFFF4444))

    /** Blue gradient (light to darker blue) */
    fun blueBrush(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFF3F87E0), Color(0xFF3F5FE0))
    )

    /** Red gradient ending in the palette's red */
    fun primaryGradientBrush(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFF21818), ColorPalette.red())
    )

    /** Semi-transparent white to solid warm-white fade */
    fun whiteFadeBrush(): Brush = Brush.verticalGradient(
        colors = listOf(Color(255f / 255f, 245f / 255f, 245f / 255f, 0.04f), Color(0xFFFFF5F5))
    )

    /** Gradient using resource colors */
    @Composable
    fun resourcePinkBrush(): Brush = Brush.verticalGradient(
        colors = listOf(colorResource(ColorIds.pinkGradientStart), colorResource(ColorIds.pinkGradientEnd))
    )

    /** Green gradient */
    fun greenBrush(): Brush = Brush.verticalGradient(
        colors = listOf(Color(37, 231, 158), Color(76, 245, 205))
    )

    /** Gradient using resource colors */
    @Composable
    fun resourceGreenBrush(): Brush = Brush.verticalGradient(
        colors = listOf(colorResource(ColorIds.greenGradientStart), colorResource(ColorIds.greenGradientEnd))
    )

    /** Red gradient  */
    @Composable
    fun redBrush(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFFF4473), Color(0xFFFF4444))
    )

    /** Gradient using resource colors */
    @Composable
    fun resourceYellowBrush(): Brush = Brush.verticalGradient(
        colors = listOf(colorResource(ColorIds.yellowGradientStart), colorResource(ColorIds.yellowGradientEnd))
    )

    /** Gradient using resource colors */
    @Composable
    fun resourceTealBrush(): Brush = Brush.verticalGradient(
        colors = listOf(colorResource(ColorIds.tealGradientStart), colorResource(ColorIds.tealGradientEnd))
    )

    /** Gradient using resource colors */
    @Composable
    fun resourceBlueBrush(): Brush = Brush.verticalGradient(
        colors = listOf(colorResource(ColorIds.blueGradientStart), colorResource(ColorIds.blueGradientEnd))
    )

    /** Blue gradient */
    @Composable
    fun greyBrush(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFF2487E0), Color(0xFF3F5FE0))
    )

    /** Alert red gradient */
    @Composable
    fun alertRedBrush(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFFF4473), Color(0xFFFF4444))
    )

    /** Tan to brown gradient */
    fun slateBrush(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFCAB692), Color(0xFF8D6F46))
    )

    /** Gradient using resource colors */
    @Composable
    fun resourceOrangeBrush(): Brush = Brush.verticalGradient(
        colors = listOf(colorResource(ColorIds.orangeGradientStart), colorResource(ColorIds.orangeGradientEnd))
    )

    /** Gradient using resource colors */
    @Composable
    fun resourceCyanBrush(): Brush = Brush.verticalGradient(
        colors = listOf(colorResource(ColorIds.cyanGradientStart), colorResource(ColorIds.cyanGradientEnd))
    )

    /** Gold gradient */
    fun frostBrush(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFEBCA52), Color(0xFFD6881E))
    )

    /** Gradient using resource colors */
    @Composable
    fun resourceRoseBrush(): Brush = Brush.verticalGradient(
        colors = listOf(colorResource(ColorIds.roseGradientStart), colorResource(ColorIds.roseGradientEnd))
    )

    /** Edge-fade variant — faded at both horizontal edges */
    fun edgeFadeBrush(): Brush = Brush.horizontalGradient(
        0.0f to ColorPalette.blushWhite.copy(alpha = 0.2f),
        0.25f to ColorPalette.white(),
        0.75f to ColorPalette.white(),
        1.0f to ColorPalette.blushWhite.copy(alpha = 0.2f)
    )

    /** Gradient using resource colors */
    @Composable
    fun resourceLimeBrush(): Brush = Brush.verticalGradient(
        colors = listOf(colorResource(ColorIds.limeGradientStart), colorResource(ColorIds.limeGradientEnd))
    )

    /** Gradient using resource colors */
    @Composable
    fun resourceMintBrush(): Brush = Brush.verticalGradient(
        colors = listOf(colorResource(ColorIds.mintGradientStart), colorResource(ColorIds.mintGradientEnd))
    )

    /** Gradient using resource colors */
    @Composable
    fun resourceGoldBrush(): Brush = Brush.verticalGradient(
        colors = listOf(colorResource(ColorIds.amberGradientStart), colorResource(ColorIds.amberGradientEnd))
    )

    /** Fade → solid — semi-transparent to blushWhite */
    fun fadeStepsBrush(): Brush = Brush.verticalGradient(
        0.0f to ColorPalette.blushWhite.copy(alpha = 0.4f),
        0.2f to ColorPalette.blushWhite.copy(alpha = 0.5f),
        0.4f to ColorPalette.blushWhite.copy(alpha = 0.6f),
        0.7f to ColorPalette.blushWhite.copy(alpha = 0.8f),
        0.8f to ColorPalette.blushWhite.copy(alpha = 0.9f),
        1.0f to ColorPalette.blushWhite
    )

    /** Fully fade-in */
    fun fadeInBrush(): Brush = Brush.verticalGradient(
        0.0f to ColorPalette.blushWhite.copy(alpha = 0f),
        0.2f to ColorPalette.blushWhite.copy(alpha = 0.2f),
        0.4f to ColorPalette.blushWhite.copy(alpha = 0.6f),
        0.8f to ColorPalette.blushWhite,
        1.0f to ColorPalette.blushWhite
    )

    /** Cyan to dark teal gradient */
    fun navyBrush(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFF53D3DF), Color(0xFF286C7A))
    )

    /** Light grey gradient */
    @Composable
    fun resourceSandBrush(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFF2F3F5), Color(0xFFD1D2D7))
    )

    /** Soft mist grey */
    fun mistBrush(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFCDCDCD), Color(0xFFC2C2C2))
    )

    /** Red gradient */
    fun skyBrush(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFF21818), Color(0xFFE10A0A))
    )

    /** Dark red gradient */
    fun steelBrush(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFC11313), Color(0xFFB40808))
    )

    /** White shimmer */
    fun whiteGlowBrush(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xF00FFFFFFF), Color(0xFFFFFFFF))
    )

    /** Silver-mist gradient */
    fun silverBrush(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFCDCDCD), Color(0xFFC2C2C2))
    )

    /** White to warm white */
    fun ivoryBrush(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFFFFFFF), Color(0xFFFFF5F5))
    )

    /** Soft blush white */
    fun coralBrush(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFF2F2F2), Color(0xFFF2E9E9))
    )

    /** Creates a 4-stop vertical gradient — reusable for any two-color background */
    fun multiStopBrush(topColor: Color, bottomColor: Color): Brush = Brush.verticalGradient(
        0.0f to topColor,
        0.5f to topColor,
        0.9f to bottomColor,
        1.0f to bottomColor
    )
}
