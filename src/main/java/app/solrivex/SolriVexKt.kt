/*
 * Draws a card whose bottom-end corner is cut off at an angle, with a vertical white-to-cream
 * gradient sized to the caller's content. SolriVex chooses one of three surface wrappers by
 * solriVexType and clips each with CornerCutShape(cutSize). Inside the wrapper it runs a
 * SubcomposeLayout and then a Box holding the content. The layout measures the content first and
 * writes its height to shared state. It then subcomposes a gradient Canvas at that height and
 * places both layers at the origin.
 */
package app.solrivex

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.util.toPx
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette

@Composable
fun CardComponents.SolriVex(
    modifier: Modifier = Modifier,
    elevation: Dp = 20.dp,
    cornerRadius: Dp = 10.dp,
    cutSize: Offset = Offset(85f, 85f),
    solriVexType: CardSpacing,
    content: @Composable () -> Unit
) {
    // The radius is converted to pixels once per composition with the current density, so the
    // drawing code only handles a Float.
    val cornerRadiusPx = LocalDensity.current.toPx(cornerRadius)
    // Holds the last measured content height in pixels and starts at 0. measureSolriVex writes it
    // and then reads it in the same pass to size the canvas.
    val contentHeightInternal = remember { mutableStateOf(0) }
    val composable =
        @Composable {
            // The measure lambda is remembered with content, modifier, cutSize and cornerRadiusPx
            // as keys, so it is rebuilt only when one of them changes. The height state is not a
            // key because it is the same remembered object each time.
            val policy =
                remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult>(
                    content,
                    modifier,
                    cutSize,
                    cornerRadiusPx
                ) {
                    { constraints: Constraints ->
                        measureSolriVex(
                            contentHeightInternal,
                            content,
                            modifier,
                            cutSize,
                            cornerRadiusPx,
                            this,
                            constraints
                        )
                    }
                }
            SubcomposeLayout(measurePolicy = policy)
        }
    // CARD_4 and CARD_16 align the content to the top start, and CARD_8 centres it. All three
    // cases pass the same transparent color, elevation, clipped modifier and cutSize.
    when (solriVexType) {
        CardSpacing.CARD_4 -> {
            AccentSurface(
                color = Color.Transparent,
                elevation = elevation,
                modifier = modifier.clip(CornerCutShape(cutSize)),
                cutSize = cutSize
            ) {
                composable()
                Box(contentAlignment = Alignment.TopStart) {
                    content()
                }
            }
        }

        CardSpacing.CARD_8 -> {
            InsetSurface(
                color = Color.Transparent,
                elevation = elevation,
                modifier = modifier.clip(CornerCutShape(cutSize)),
                cutSize = cutSize
            ) {
                composable()
                Box(contentAlignment = Alignment.Center) {
                    content()
                }
            }
        }

        CardSpacing.CARD_16 -> {
            PaddedSurface(
                color = Color.Transparent,
                elevation = elevation,
                modifier = modifier.clip(CornerCutShape(cutSize)),
                cutSize = cutSize
            ) {
                composable()
                Box(contentAlignment = Alignment.TopStart) {
                    content()
                }
            }
        }
    }
}


// Measures the content first, then sizes the gradient canvas to the content's height.
private fun measureSolriVex(
    contentHeightInternal: MutableState<Int>,
    content: @Composable () -> Unit,
    modifier: Modifier,
    cutSize: Offset,
    cornerRadiusPx: Float,
    subcomposeMeasureScope: SubcomposeMeasureScope,
    constraints: Constraints,
): MeasureResult {
    // Only the first measurable in the "content" slot is kept. If the content emits nothing, the
    // placeable is null and the stored height falls back to 0.
    val contentPlaceable: Placeable? =
        subcomposeMeasureScope.subcompose("content", content).firstOrNull()
            ?.measure(constraints)
    // For example, content 120 px tall stores 120. The canvas is then given 120 px converted to dp
    // as its height, and at least 120 as its minimum height.
    contentHeightInternal.value = contentPlaceable?.height ?: 0
    val canvasPlaceable =
        subcomposeMeasureScope.subcompose("canvas") {
            Canvas(modifier =
                modifier.height(with(subcomposeMeasureScope) { contentHeightInternal.value.toDp() }),
                onDraw =
                {
                    drawCutCorner(cutSize, cornerRadiusPx, this)
                })
        }.first().measure(constraints.copy(minHeight = contentHeightInternal.value))
    // The layout takes its width and height from the canvas placeable, not from the content.
    return subcomposeMeasureScope.layout(canvasPlaceable.width, canvasPlaceable.height) {
        placeSolriVexLayers(contentPlaceable, canvasPlaceable, this)
    }
}

private fun placeSolriVexLayers(
    contentPlaceable: Placeable?,
    canvasPlaceable: Placeable,
    placementScope: Placeable.PlacementScope,
) {
    // The content is placed before the canvas at the same origin. With default z-order, the
    // later-placed canvas draws above the content inside this layout.
    contentPlaceable?.let {
        with(placementScope) { it.placeRelative(0, 0) }
    }
    with(placementScope) { canvasPlaceable.placeRelative(0, 0) }
}

// Fills the card with a vertical gradient, cutting off the bottom-end corner by cutSize.
private fun drawCutCorner(
    cutSize: Offset,
    cornerRadiusPx: Float,
    drawScope: DrawScope
) {
    // Used only to anchor the gradient from the top centre to the bottom centre.
    val rect = Rect(Offset.Zero, drawScope.size)

    // After reset the path starts at the origin. For a 300×200 size and a cut of 85×85, it runs
    // (0,0) → (300,0) → (300,115) → (215,200) → (0,200) and then closes.
    val path = Path()
    path.apply {
        reset()
        lineTo(x = drawScope.size.width, y = 0f)
        lineTo(x = drawScope.size.width, y = drawScope.size.height - cutSize.y)
        lineTo(x = drawScope.size.width - cutSize.x, y = drawScope.size.height)
        lineTo(0f, y = drawScope.size.height)
        close()
    }
    val paint = Paint().apply {
        shader = LinearGradientShader(
            colors = listOf(ColorPalette.whiteColor, ColorPalette.paleCream),
            from = rect.topCenter,
            to = rect.bottomCenter
        )
        // Rounds every joint of the path by cornerRadiusPx, including both ends of the diagonal
        // cut.
        pathEffect = PathEffect.cornerPathEffect(cornerRadiusPx)
    }
    // Drawn on the underlying canvas with an explicit Paint, so both the gradient shader and the
    // corner path effect are applied.
    drawScope.drawContext.canvas.drawOutline(Outline.Generic(path), paint)
}
