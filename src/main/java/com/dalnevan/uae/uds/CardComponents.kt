/*
 * Composable card and surface variants that each pass a fixed set of shadow presets (colour,
 * alpha, blur, offsets, spread and inset) to one of a few shared builders. BaseCard and
 * ShapeSurface put a shadow modifier on a Material Surface and then clip it to a shape.
 * RoundedSurface uses a cutout shadow with a rounded clip, and CutSurface uses a corner-cut shadow
 * with no clip. In every builder the shadow comes first in the modifier chain, then the clip, then
 * the caller's modifier, so anything in the caller's modifier is drawn inside the clipped shape.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import modifiers.thenIf

/**
 * Card component variants with customizable shapes, shadows, and styles.
 */
object CardComponents {

    /**
     * Basic card with customizable shape and shadow
     */
    @Composable
    fun BaseCard(
        color: Color,
        radius: Dp,
        shadowColor: Color,
        alpha: Float,
        blur: Dp,
        offsetX: Dp,
        offsetY: Dp,
        spread: Dp,
        inset: Dp,
        modifier: Modifier = Modifier,
        shape: Shape = RoundedCornerShape(size = radius),
        shadow: Boolean = true,
        isShadow: Boolean = true,
        content: @Composable () -> Unit
    ) {
        // The remembered value is a lambda that builds the shadow modifier, not the modifier
        // itself. It is rebuilt only when one of the nine shadow arguments changes, so color,
        // shape, modifier and content changes reuse the same lambda.
        val boxShadowModifier = remember(
            shadowColor, alpha, radius, blur, offsetX, offsetY, spread, inset, shadow
        ) {
            {
                // Positional: offsetX fills the shadow's horizontal (dx) slot, offsetY its vertical one.
                Modifier.advancedShadow(
                    shadowColor, alpha, radius, blur, offsetX, offsetY, spread, inset, shadow
                )
            }
        }

        // isShadow decides through thenIf whether the shadow is added at all, while shadow is
        // passed on to advancedShadow itself. Clipping after the shadow keeps the shadow outside
        // the clip, and the caller's modifier, coming after the clip, is clipped to shape.
        Surface(
            modifier = Modifier.thenIf(isShadow, boxShadowModifier)
                .clip(shape)
                .then(modifier),
            color = color,
            content = content
        )
    }

    /**
     * Card with radius-specific shape
     */
    @Composable
    fun RoundedSurface(
        color: Color,
        radius: Dp,
        shadowColor: Color,
        alpha: Float,
        blur: Dp,
        offsetX: Dp,
        offsetY: Dp,
        spread: Dp,
        inset: Dp,
        modifier: Modifier = Modifier,
        shapeColor: Color,
        content: @Composable () -> Unit
    ) {

        // The shadow corner always uses Offset.Zero, and inset is passed as borderRadius. The clip
        // is always RoundedCornerShape(radius), whatever shape the other variants might use.
        Surface(
            modifier = Modifier
                .advancedShadowCutoutShape(
                    color = shadowColor,
                    alpha = alpha,
                    cornerRadius = radius,
                    blur = blur,
                    cornerOffset = Offset.Zero,
                    offsetY = offsetY,
                    offsetX = offsetX,
                    spread = spread,
                    borderRadius = inset,
                )
                .clip(RoundedCornerShape(radius))
                .then(modifier),
            color = color,
            content = content
        )
    }

    /**
     * Card with radius-specific shape
     */
    @Composable
    fun PaddedSurface(
        color: Color,
        radius: Dp,
        modifier: Modifier = Modifier,
        shadowColor: Color = Color(0xFF0B1120),
        shapeColor: Color,
        content: @Composable () -> Unit
    ) {

        // Padded preset: alpha 0.3, blur 20dp, offsetX 0, offsetY 16dp, spread 10dp, inset 10dp.
        RoundedSurface(
            color, radius, shadowColor, 0.3f, 20.dp, 0.dp, 16.dp, 10.dp, 10.dp,
            modifier, shapeColor, content
        )
    }

    /**
     * Card with radius-specific shape
     */
    @Composable
    fun AccentSurface(
        color: Color,
        radius: Dp,
        modifier: Modifier = Modifier,
        shadowColor: Color,
        shapeColor: Color = Color(0xFF0B1120),
        content: @Composable () -> Unit
    ) {

        // Accent preset: alpha 0.2, blur 6dp, offsetY 4dp, spread 2dp, inset 2dp. Unlike the
        // Padded and Inset variants, shadowColor has no default here, and shapeColor does.
        RoundedSurface(
            color, radius, shadowColor, 0.2f, 6.dp, 0.dp, 4.dp, 2.dp, 2.dp,
            modifier, shapeColor, content
        )
    }

    /**
     * Card with radius-specific shape
     */
    @Composable
    fun InsetSurface(
        color: Color,
        radius: Dp,
        modifier: Modifier = Modifier,
        shadowColor: Color = Color(0xFF0B1120),
        shapeColor: Color,
        content: @Composable () -> Unit
    ) {
        // Inset preset: alpha 0.3, blur 10dp, offsetY 8dp, spread 6dp, inset 6dp.
        RoundedSurface(
            color, radius, shadowColor, 0.3f, 10.dp, 0.dp, 8.dp, 6.dp, 6.dp,
            modifier, shapeColor, content
        )
    }

    /** The cut-corner surfaces of SolriVex: the Accent, Inset and Padded shadows, blurred by elevation, cut by cutSize. */
    @Composable
    private fun CutSurface(color: Color, elevation: Dp, modifier: Modifier, cutSize: Offset, alpha: Float, offsetY: Dp, spread: Dp, content: @Composable () -> Unit) =
        Surface(
            modifier = Modifier.advancedShadowCutoutShape(Color(0xFF0B1120), alpha, 0.dp, elevation, cutSize, offsetY, 0.dp, spread, spread).then(modifier),
            color = color,
            content = content
        )

    /**
     * The required cutSize: Offset parameter separates this overload from the radius-based
     * AccentSurface. It keeps that variant's alpha 0.2, 4dp offset and 2dp spread, but its blur
     * comes from elevation.
     */
    @Composable
    fun AccentSurface(color: Color, elevation: Dp, modifier: Modifier = Modifier, cutSize: Offset, content: @Composable () -> Unit) =
        CutSurface(color, elevation, modifier, cutSize, 0.2f, 4.dp, 2.dp, content)

    /**
     * Cut-corner counterpart of the radius-based InsetSurface, with alpha 0.3, an 8dp offset and a
     * 6dp spread.
     */
    @Composable
    fun InsetSurface(color: Color, elevation: Dp, modifier: Modifier = Modifier, cutSize: Offset, content: @Composable () -> Unit) =
        CutSurface(color, elevation, modifier, cutSize, 0.3f, 8.dp, 6.dp, content)

    /**
     * Cut-corner counterpart of the radius-based PaddedSurface, with alpha 0.3, a 16dp offset and
     * a 10dp spread.
     */
    @Composable
    fun PaddedSurface(color: Color, elevation: Dp, modifier: Modifier = Modifier, cutSize: Offset, content: @Composable () -> Unit) =
        CutSurface(color, elevation, modifier, cutSize, 0.3f, 16.dp, 10.dp, content)

    /**
     * GradientCard filled with the given brush
     */
    @Composable
    fun GradientCard(
        brush: Brush,
        modifier: Modifier = Modifier,
        color: Color = Color(0xFF0B1120),
        content: @Composable () -> Unit
    ) {
        // The surface colour is transparent so the brush background shows through, and radius 0
        // gives a square clip. The caller's modifier comes before the 100dp minimum height and the
        // brush. The color parameter here only colours the shadow.
        BaseCard(
            Color.Transparent, 0.dp, color, 0.3f, 6.dp, 0.dp, 4.dp, 4.dp, 4.dp,
            modifier = modifier.then(Modifier.defaultMinSize(minHeight = 100.dp).background(brush)),
            content = content
        )
    }

    /**
     * WideGradientCard filled with the given brush
     */
    @Composable
    fun WideGradientCard(
        brush: Brush,
        modifier: Modifier = Modifier,
        color: Color = Color(0xFF0B1120),
        content: @Composable () -> Unit
    ) {
        // Same layout as GradientCard, with the wide preset: blur 32dp, offsetY 32dp, spread 18dp,
        // inset 24dp.
        BaseCard(
            Color.Transparent, 0.dp, color, 0.3f, 32.dp, 0.dp, 32.dp, 18.dp, 24.dp,
            modifier = modifier.then(Modifier.defaultMinSize(minHeight = 100.dp).background(brush)),
            content = content
        )
    }

    /**
     * TintedCard with radius-specific shape
     */
    @Composable
    fun TintedCard(
        color: Color,
        radius: Dp,
        modifier: Modifier = Modifier,
        shadowColor: Color = Color(0xFF0B1120),
        content: @Composable () -> Unit
    ) {
        // Uses the same shadow numbers as the radius-based AccentSurface, but through BaseCard, so
        // the shadow can be skipped with isShadow and is remembered.
        BaseCard(color, radius, shadowColor, 0.2f, 6.dp, 0.dp, 4.dp, 2.dp, 2.dp,
            modifier, content = content)
    }

    /**
     * CompactCard with radius-specific shape
     */
    @Composable
    fun CompactCard(
        color: Color,
        radius: Dp,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit
    ) {
        // The deepest preset in this object: a 64dp blur and a 64dp downward offset, with a 30dp
        // inset. The shadow colour is fixed and cannot be passed in.
        BaseCard(
            color, radius,
            modifier = modifier,
            shadowColor = Color(0xFF0B1120),
            alpha = 0.3f,
            blur = 64.dp,
            offsetX = 0.dp,
            offsetY = 64.dp,
            spread = 18.dp,
            inset = 30.dp,
            content = content
        )
    }

    /**
     * ShapedCard with radius-specific shape
     */
    @Composable
    fun ShapedCard(
        color: Color,
        radius: Dp,
        shadowColor: Color = Color(0xFF0B1120),
        modifier: Modifier = Modifier,
        shape: Shape? = null,
        content: @Composable () -> Unit
    ) {
        // A null shape falls back to RoundedCornerShape(radius), the same shape BaseCard would
        // pick by default. The preset matches InsetSurface.
        BaseCard(color, radius, shadowColor, 0.3f, 10.dp, 0.dp, 8.dp, 6.dp, 6.dp,
            modifier, shape ?: RoundedCornerShape(radius), content = content)
    }


    /**
     * WideCard with radius-specific shape
     */
    @Composable
    fun WideCard(
        color: Color,
        radius: Dp,
        modifier: Modifier = Modifier,
        shadowColor: Color = Color(0xFF0B1120),
        content: @Composable () -> Unit
    ) {
        // Shares the wide preset with WideGradientCard, but keeps the caller's colour and radius.
        BaseCard(color, radius, shadowColor, 0.3f, 32.dp, 0.dp, 32.dp, 18.dp, 24.dp,
            modifier = modifier,
            content = content)
    }


    /**
     * ToggleCard with radius-specific shape
     */
    @Composable
    fun ToggleCard(
        color: Color,
        radius: Dp,
        modifier: Modifier = Modifier,
        shadow: Boolean = true,
        isShadow: Boolean = true,
        content: @Composable () -> Unit
    ) {
        // Forwards both flags. With isShadow false, thenIf leaves the shadow modifier out, so
        // shadow no longer has any effect.
        BaseCard(
            color,
            radius,
            modifier = modifier,
            shadowColor = Color(0xFF0B1120),
            alpha = 0.2f,
            blur = 6.dp,
            offsetX = 0.dp,
            offsetY = 2.dp,
            spread = 2.dp,
            inset = 2.dp,
            shadow = shadow,
            isShadow = isShadow,
            content = content
        )
    }

    /**
     * EmptyCard with radius-specific shape
     */
    @Composable
    fun EmptyCard(
        color: Color,
        radius: Dp,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit
    ) {
        // Alpha 0 and all shadow sizes 0, yet the shadow modifier is still attached because
        // isShadow keeps its default of true.
        BaseCard(color, radius, Color(0), 0f, 0.dp, 0.dp, 0.dp, 0.dp, 0.dp,
            modifier = modifier,
            content = content)
    }

    /**
     * SelectableCard with radius-specific shape
     */
    @Composable
    fun SelectableCard(
        color: Color,
        radius: Dp,
        modifier: Modifier = Modifier,
        shadow: Boolean = true,
        content: @Composable () -> Unit
    ) {
        // Uses ShapeSurface's top shadow, with a negative offsetY of -2dp and a negative inset of
        // -2dp. There is no isShadow gate, so only shadow is forwarded.
        ShapeSurface(color, radius, Color(0xFF0B1120), 0.2f, 6.dp, 0.dp, (-2).dp, 2.dp, (-2).dp,
            modifier = modifier,
            shadow = shadow,
            content = content)
    }

    /**
     * IconCard with radius-specific shape
     */
    @Composable
    fun IconCard(
        color: Color,
        radius: Dp,
        shadowColor: Color = Color(0xFF0B1120),
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit
    ) {
        // Same numbers as the radius-based PaddedSurface (blur 20dp, offsetY 16dp, spread 10dp,
        // inset 10dp), but applied through BaseCard.
        BaseCard(
            color,
            radius,
            modifier = modifier,
            shadowColor = shadowColor,
            alpha = 0.3f,
            blur = 20.dp,
            offsetX = 0.dp,
            offsetY = 16.dp,
            spread = 10.dp,
            inset = 10.dp,
            content = content
        )
    }

    /**
     * ShapeSurface with radius-specific shape
     */
    @Composable
    fun ShapeSurface(
        color: Color,
        radius: Dp,
        shadowColor: Color,
        alpha: Float,
        blur: Dp,
        offsetX: Dp,
        offsetY: Dp,
        spread: Dp,
        inset: Dp,
        modifier: Modifier = Modifier,
        shape: Shape = RoundedCornerShape(radius),
        shadow: Boolean = true,
        content: @Composable () -> Unit
    ) {
        // Builds advancedTopShadow directly on each composition, without remember and without an
        // isShadow gate. The modifier order is the same as BaseCard's: shadow, then clip, then the
        // caller's modifier.
        Surface(
            modifier = Modifier
                .advancedTopShadow(
                    shadowColor, alpha, radius, blur, offsetX, offsetY, spread, inset, shadow
                )
                .clip(shape)
                .then(modifier),

            color = color,
            content = content
        )
    }


}
