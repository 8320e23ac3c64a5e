/*
 * Provides Coil's loading slot. It draws a full-size box whose colour and scale both come from
 * `SkeletonLoaders` animations on one infinite transition.
 */
package com.dalnevan.uae.designsystem

import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import app.loading.SkeletonLoaders

object LoadingPlaceholders {

    /**
     * The Loading state argument is ignored, so every loading phase shows the same skeleton.
     */
    val contentLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        drawPlaceholder()
    }

    @Composable
    private fun drawPlaceholder() {
        // Both animations share this transition, so colour and size run on one clock.
        val infiniteTransition =
            rememberInfiniteTransition("animation color")

        val color = SkeletonLoaders.animateColor(
            infiniteTransition,
            null
        )

        val widthPercentage = SkeletonLoaders.animateWidth(
            infiniteTransition,
            null
        )

        // `graphicsLayer` scales the drawn background about the box centre. For example, a value
        // of 0.5 draws the colour at half width and half height, centred.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { applyScale(widthPercentage) }
                .background(color)
        )
    }

    /**
     * The same factor goes to both axes, so the shape keeps its aspect ratio.
     */
    private fun GraphicsLayerScope.applyScale(scale: Float) {
        scaleX = scale
        scaleY = scale
    }
}
