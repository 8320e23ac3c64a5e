/*
 * Animates layout size changes with a finite spec anchored at the top-start corner. The layer is
 * left unclipped, so content is not cut at the animated bounds.
 */
package com.dalnevan.uae.uds.modifier

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntSize

fun Modifier.animateSize(
  animationSpec: FiniteAnimationSpec<IntSize> =
    spring(stiffness = 400f, visibilityThreshold = IntSize.VisibilityThreshold),
  finishedListener: ((initialSize: IntSize, targetSize: IntSize) -> Unit)? = null
) = this.graphicsLayer(clip = false).then(
  SizeAnimationModifierElement(
    animationSpec,
    Alignment.TopStart,
    finishedListener
  )
)

/**
 * A sentinel meaning no size has been measured yet; isSpecified compares against it.
 */
private val UnspecifiedSize = IntSize(Int.MIN_VALUE, Int.MIN_VALUE)

internal inline val unspecifiedSize get() = UnspecifiedSize

internal fun IntSize.isSpecified() = this != UnspecifiedSize
