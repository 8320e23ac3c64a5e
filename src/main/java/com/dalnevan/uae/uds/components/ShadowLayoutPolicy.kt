package com.dalnevan.uae.uds.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Layout policy that handles the measurement and placement of shadow and content.
 * Ensures proper sizing and positioning between the shadow and the actual content.
 */
internal object ShadowLayoutPolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Exactly two children, shadow then content; any other count throws
        // IllegalArgumentException.
        require(measurables.size == 2)
        val shadowMeasurable = measurables[0]
        // Content is measured first, and its size decides the layout size.
        val contentPlaceable = measurables[1].measure(constraints)
        val layoutWidth = contentPlaceable.width
        val layoutHeight = contentPlaceable.height
        // The shadow is fixed to the content size, e.g. 120 x 48 px content gives a 120 x 48 px
        // shadow.
        val shadowPlaceable = shadowMeasurable.measure(
            Constraints.fixed(layoutWidth, layoutHeight)
        )
        return layout(layoutWidth, layoutHeight) {
            // Placing the shadow first draws it beneath the content.
            shadowPlaceable.place(0, 0)
            contentPlaceable.place(0, 0)
        }
    }
}
