package com.dalnevan.uae.uds.components

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.advancedShadow
import kotlin.jvm.internal.Ref

/**
 * A composable that draws an advanced shadow for the given shape.
 * The shadow is drawn with the shape area cut out and the layout clipped to the shape.
 *
 * @param advancedShadowType The type of shadow
 * @param elevation The elevation level used for shadow calculation
 * @param shape The shape to which the shadow layout should be clipped
 * @param modifier Modifier to apply to this layout node
 */
@Composable
internal fun AdvancedShadow(
    advancedShadowType: AdvancedShadowType,
    elevation: Float,
    shape: Shape,
    modifier: Modifier = Modifier,
) {
    // Keyed on shape, so the same lambda instance survives recomposition and drawWithCache keeps
    // its cached path; a new shape yields a new lambda and a fresh path.
    val drawCache = remember<CacheDrawScope.() -> DrawResult>(shape) {
        { drawShadowCache(shape, this) }
    }
    // drawWithCache comes before the shadow modifier, so its drawContent covers the shadow drawing
    // and the difference clip can cut the shape area out of it.
    Layout(
        modifier = shadowModifier(modifier.drawWithCache(drawCache), elevation, advancedShadowType).clip(shape),
        measurePolicy = EmptyMeasurePolicy
    )
}

/**
 * A composable that wraps content with advanced shadow effects.
 * This composable combines advanced shadows with provided content using a custom Layout to ensure
 * proper measurement and positioning.
 *
 * @param advancedShadowType The type of shadow
 * @param elevation The elevation level used for shadow calculation
 * @param shape The shape to which the shadow should be clipped
 * @param modifier Modifier to be applied to the layout and to the shadow
 * @param content The composable content to be wrapped with shadow effects
 */
@Composable
internal fun AdvancedShadowContent(
    advancedShadowType: AdvancedShadowType,
    elevation: Float,
    shape: Shape,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    ) {
        // Child order matters: ShadowLayoutPolicy treats the first child as the shadow and the
        // second as content.
        Layout(
            content = {
                // First measurable is an advanced shadow, measured to the size of the target composable.
                AdvancedShadow(
                    advancedShadowType = advancedShadowType,
                    elevation = elevation,
                    shape = shape,
                    modifier = modifier,
                )

                // Second measurable is the user-provided content to measure.
                // Disable interactive component sizing so the content measures to its natural
                // size rather than expanding to minimum touch target.
                CompositionLocalProvider(
                    LocalMinimumInteractiveComponentSize provides Dp.Unspecified
                ) {
                    // content must emit exactly one layout node, or the size check in
                    // ShadowLayoutPolicy fails.
                    content()
                }
        },

        modifier = modifier,
        measurePolicy = ShadowLayoutPolicy
    )
}

/**
 * Creates a draw cache for the shadow effect with proper clipping.
 * This function sets up a drawing cache that creates a path based on the provided shape
 * and draws content with a difference clip operation to create the shadow effect.
 *
 * The function implements a "destination out" effect by:
 * 1. Creating a path from the provided shape
 * 2. Drawing the content with a difference clip, resulting in a transparent (destination out) area
 *
 * @param shape The shape used to create the cache outline
 * @param cacheDrawScope The scope providing drawing and sizing utilities
 */
private fun drawShadowCache(shape: Shape, cacheDrawScope: CacheDrawScope): DrawResult {
    // Creates a path for the content's current size. This runs when the size changes.
    val cachePath = Path()
    // Holder shared by every draw of this cache; it starts null, so the first draw always builds
    // the path.
    val lastSize: Ref.ObjectRef<Size?> = Ref.ObjectRef()

    // cachePath and lastSize are created once per cache build and reused by each draw until the
    // cache is rebuilt.
    return cacheDrawScope.onDrawWithContent {
        drawClippedContent(cachePath, cacheDrawScope, lastSize, shape, this)
    }
}

/**
 * Handles the clipped drawing of content for the shadow effect.
 * This function manages the path clipping and content drawing operations.
 */
private fun drawClippedContent(
    cachePath: Path,
    cacheDrawScope: CacheDrawScope,
    lastSize: Ref.ObjectRef<Size?>,
    shape: Shape,
    contentDrawScope: ContentDrawScope
) {
    // Update path if size changed
    updateClipPath(cacheDrawScope, lastSize, cachePath, shape)

    // Execute drawing with clipping
    val clipOp = ClipOp.Difference
    with(contentDrawScope.drawContext) {
        val previousSize = size
        // The clip is pushed on a saved layer so it ends at restore and does not reach later
        // drawing.
        canvas.save()

        try {
            // Difference keeps only pixels outside the shape outline, so the shadow shows around
            // the shape but never underneath it.
            transform.clipPath(cachePath, clipOp)  // Clip using the difference operation
            contentDrawScope.drawContent()  // Draw content with the clipping applied
        } finally {
            // Restore runs in finally so the clip is removed even if drawContent throws.
            canvas.restore()  // Restore previous canvas state
            // The draw context leaves with the size it had on entry.
            size = previousSize
        }
    }
}

private fun updateClipPath(cacheDrawScope: CacheDrawScope,
                           lastSize: Ref.ObjectRef<Size?>,
                           cachePath: Path,
                           shape: Shape) {
    // The path is rebuilt only when the size differs from the last built size.
    if (cacheDrawScope.size != lastSize.element) {
        // Without reset, addOutline would append to the previous outline.
        cachePath.reset()
        val outline = shape.createOutline(
            size = cacheDrawScope.size,
            layoutDirection = cacheDrawScope.layoutDirection,
            density = cacheDrawScope
        )
        cachePath.addOutline(outline)
        lastSize.element = cacheDrawScope.size
    }
}

/**
 * Builds the shadow modifier based on the shadow type.
 *
 * @param modifier The base modifier
 * @param elevation The elevation/shadow offset
 * @param advancedShadowType The shadow type
 * @return Modified modifier with shadow applied
 */
private fun shadowModifier(
    modifier: Modifier,
    elevation: Float,
    advancedShadowType: AdvancedShadowType
): Modifier {
    val color = Color(0xFF0B1120)
    val alpha = 0.3f
    // Used as an expression, so a new AdvancedShadowType value needs its own branch here.
    return when (advancedShadowType) {
        AdvancedShadowType.SHADOW_16 -> {
            modifier.advancedShadow(
                color,
                alpha,
                elevation.dp,
                20.dp,
                0.dp,
                16.dp,
                10.dp,
                10.dp
            )
        }
    }
}
