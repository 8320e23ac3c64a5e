/*
 * Supplies the app's fixed color lists and its vertical gradient brushes for Compose drawing.
 * Brushes built from literal ARGB values can be called from anywhere. The @Composable ones that
 * use colorResource must run inside composition, because they read Android resources at call time.
 * Several public names only return another gradient, so the button states and the tag badge change
 * whenever the function they point to changes. Every function builds a new Brush on each call and
 * nothing is cached.
 */
package com.dalnevan.uae.uds

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.dalnevan.uae.uds.ColorPalette.paleCream
import com.dalnevan.uae.uds.ColorPalette.primaryColor

object AppColors {
    /**
     * Gradient color pairs exposed through the getters below.
     */

    // --- 🔴 Red gradient ---
    private val redColors = listOf(Color(0xFFFF4473), Color(0xFFFF4444))

    // --- 🟢 Green gradient ---
    private val greenColors = listOf(Color(0xFF4CF5CD), Color(0xFF25E79E))

    // --- 🔵 Blue gradient ---
    private val blueColors = listOf(Color(0xFFD1ECF5), Color(0xFFD1DAF5))

    // --- 🟠 Orange gradient ---
    private val orangeColors = listOf(Color(0xFFFFD9B8), Color(0xFFFFEBB8))

    /**
     * Each getter returns the same private read-only list on every call, with the start color
     * first; a caller that needs to change it must make a copy.
     */
    fun getRedColors(): List<Color> = redColors
    fun getGreenColors(): List<Color> = greenColors
    fun getBlueColors(): List<Color> = blueColors
    fun getOrangeColors(): List<Color> = orangeColors

    /**
     * When Brush.verticalGradient gets only colors, it spaces them evenly and by default runs from
     * the top of the drawn area to its bottom, so the first color is always on top.
     */
    fun sandGradient(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFCAB692), Color(0xFF8D6F46))
    )

    fun slateGradient(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFF2F2F2), Color(0xFFF2E9E9))
    )

    /**
     * colorResource reads the current resources, so this brush follows whatever values the active
     * configuration selects, while the literal-based brushes stay fixed.
     */
    @Composable
    fun neutralGradient(): Brush = Brush.verticalGradient(
        colors = listOf(
            colorResource(ColorResIds.neutralGradientStart),
            colorResource(ColorResIds.neutralGradientEnd)
        )
    )

    /**
     * This Color constructor takes Int channels in 0..255; these two colors are greenColors in
     * reverse order, 0xFF25E79E and then 0xFF4CF5CD.
     */
    fun tealGradient(): Brush = Brush.verticalGradient(
        colors = listOf(
            Color(red = 37, green = 231, blue = 158),
            Color(red = 76, green = 245, blue = 205)
        )
    )

    /**
     * This reads the same two resource ids as mintResGradient, so the two brushes always render
     * alike.
     */
    @Composable
    fun tealResGradient(): Brush = Brush.verticalGradient(
        colors = listOf(
            colorResource(ColorResIds.tealGradientStart),
            colorResource(ColorResIds.tealGradientEnd)
        )
    )

    fun oceanGradient(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFF53D3DF), Color(0xFF286C7A))
    )

    @Composable
    fun redGradient(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFFF4473), Color(0xFFFF4444))
    )

    @Composable
    fun coralGradient(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFFF4473), Color(0xFFFF4444))
    )

    @Composable
    fun orangeResGradient(): Brush = Brush.verticalGradient(
        colors = listOf(
            colorResource(ColorResIds.orangeGradientStart),
            colorResource(ColorResIds.orangeGradientEnd)
        )
    )

    /**
     * Both disabledGradient and whiteToPrimaryDisabledGradient return this brush, so editing its
     * stops changes both disabled states; sunsetGradientAlt keeps its own copy of the same stops.
     */
    fun sunsetGradient(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFCDCDCD), Color(0xFFC2C2C2))
    )

    /**
     * primaryGradient returns this brush for the resting button, and its first stop is also the
     * first stop of whiteToPrimaryGradient.
     */
    fun rosyGradient(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFF21818), Color(0xFFE10A0A))
    )

    /**
     * Both pressed-state functions, primaryPressedGradient and whiteToPrimaryPressedGradient,
     * return this brush.
     */
    fun frostGradient(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFC11313), Color(0xFFB40808))
    )

    fun skyGradient(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFEBCA52), Color(0xFFD6881E))
    )

    fun monochromeGradient(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xF00FFFFFFF), Color(0xFFFFFFFF))
    )

    @Composable
    fun yellowResGradient(): Brush = Brush.verticalGradient(
        colors = listOf(
            colorResource(ColorResIds.yellowGradientStart),
            colorResource(ColorResIds.yellowGradientEnd)
        )
    )

    @Composable
    fun purpleResGradient(): Brush = Brush.verticalGradient(
        colors = listOf(
            colorResource(ColorResIds.purpleGradientStart),
            colorResource(ColorResIds.purpleGradientEnd)
        )
    )

    fun sunsetGradientAlt(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFCDCDCD), Color(0xFFC2C2C2))
    )

    @Composable
    fun deepBlueGradient(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFF2487E0), Color(0xFF3F5FE0))
    )

    /**
     * The end stop is ColorPalette.primaryColor, so it follows that palette value while the start
     * stop stays a literal.
     */
    fun whiteToPrimaryGradient(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFF21818), primaryColor)
    )

    /** The primary (red) button in its resting, pressed and disabled states. */
    fun primaryGradient(): Brush = rosyGradient()
    fun primaryPressedGradient(): Brush = frostGradient()
    fun disabledGradient(): Brush = sunsetGradient()
    fun whiteToPrimaryPressedGradient(): Brush = frostGradient()
    fun whiteToPrimaryDisabledGradient(): Brush = sunsetGradient()

    /** The tag badge: the mint gradient, matching the solid tag's mint green. */
    @Composable
    fun tagGradient(): Brush = mintResGradient()

    fun whiteToPinkGradient(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFFFFFFF), Color(0xFFFFF5F5))
    )

    // Same tone as 0xFFFFF5F5 at 4% alpha; float channels must lie in 0..1
    fun translucentWhiteGradient(): Brush = Brush.verticalGradient(
        colors = listOf(
            Color(red = 255f / 255f, green = 245f / 255f, blue = 245f / 255f, alpha = 0.04f),
            Color(0xFFFFF5F5)
        )
    )

    /**
     * Explicit stops need ascending fractions in 0..1, and alpha is interpolated between stops.
     * For example, at 0.55, halfway from 0.4 (alpha 0.6) to 0.7 (alpha 0.8), paleCream is drawn at
     * alpha 0.7. The spread operator passes the array as the vararg.
     */
    fun whiteFadeGradient(): Brush = Brush.verticalGradient(
        colorStops = *arrayOf(
            0.0f to paleCream.copy(alpha = 0.4f),
            0.2f to paleCream.copy(alpha = 0.5f),
            0.4f to paleCream.copy(alpha = 0.6f),
            0.7f to paleCream.copy(alpha = 0.8f),
            0.8f to paleCream.copy(alpha = 0.9f),
            1.0f to paleCream
        )
    )

    /**
     * This starts fully transparent, reaches solid paleCream at 0.8 and holds it to 1.0, so the
     * bottom fifth of the height is opaque.
     */
    fun whiteFadeShortGradient(): Brush = Brush.verticalGradient(
        colorStops = *arrayOf(
            0.0f to paleCream.copy(alpha = 0.0f),
            0.2f to paleCream.copy(alpha = 0.2f),
            0.4f to paleCream.copy(alpha = 0.6f),
            0.8f to paleCream,
            1.0f to paleCream
        )
    )

    @Composable
    fun greenResGradient(): Brush = Brush.verticalGradient(
        colors = listOf(
            colorResource(ColorResIds.greenGradientStart),
            colorResource(ColorResIds.greenGradientEnd)
        )
    )

    @Composable
    fun mintResGradient(): Brush = Brush.verticalGradient(
        colors = listOf(
            colorResource(ColorResIds.tealGradientStart),
            colorResource(ColorResIds.tealGradientEnd)
        )
    )

    @Composable
    fun blueResGradient(): Brush = Brush.verticalGradient(
        colors = listOf(
            colorResource(ColorResIds.blueGradientStart),
            colorResource(ColorResIds.blueGradientEnd)
        )
    )

    @Composable
    fun indigoResGradient(): Brush = Brush.verticalGradient(
        colors = listOf(
            colorResource(ColorResIds.indigoGradientStart),
            colorResource(ColorResIds.indigoGradientEnd)
        )
    )

    @Composable
    fun amberResGradient(): Brush = Brush.verticalGradient(
        colors = listOf(
            colorResource(ColorResIds.amberGradientStart),
            colorResource(ColorResIds.amberGradientEnd)
        )
    )

    @Composable
    fun peachGradient(): Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFFF2F3F5), Color(0xFFD1D2D7))
    )

    @Composable
    fun cyanResGradient(): Brush = Brush.verticalGradient(
        colors = listOf(
            colorResource(ColorResIds.cyanGradientStart),
            colorResource(ColorResIds.cyanGradientEnd)
        )
    )

    /**
     * These are the channel forms of 0xFF3F87E0 and 0xFF3F5FE0; the end color matches the end stop
     * of deepBlueGradient.
     */
    fun azureGradient(): Brush = Brush.verticalGradient(
        colors = listOf(
            Color(red = 63, green = 135, blue = 224),
            Color(red = 63, green = 95, blue = 224)
        )
    )
}
