package com.dalnevan.uae.uds.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Draws a scrollbar track and an optional indicator inside a ConstraintLayout scope. When
 * useParentEdge is true, the track sits at the parent's end and scrollbarStartPadding moves to its
 * end side. The track uses containerColor while scrolling and indicatorColor otherwise.
 */
internal class ScrollbarComposable(
    private val usedHashCode: MutableState<Unit>,
    private val layoutScope: ConstraintLayoutScope,
    private val onWasteScrapPartition: () -> Unit,
    private val useParentEdge: Boolean,
    private val scrollbarStartPadding: Dp,
    private val shape: Shape,
    private val thickness: Dp,
    private val containerColor: Color,
    private val indicatorColor: Color,
    private val indicatorContent: @Composable ((Any?, Boolean) -> Unit)?,
    private val scrollbarHeightFraction: State<Float>,
    private val scrollbarAlpha: State<Float>,
    private val isScrollInProgress: MutableState<Boolean>,
    private val indicatorWidthFraction: State<Any?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        usedHashCode.value = Unit
        // Take the hash before reset so that helper changes made during this pass can be detected
        // at the end.
        val helpersHashCode = layoutScope.helpersHashCode
        // Clear references left from the previous composition before creating new ones.
        layoutScope.reset()

        // Create references for the scrollbar box and its indicator.
        val (scrollbarBox, indicatorBox) = layoutScope.createRefs()

        // Create the styling modifiers that don't depend on the scope.
        val styledModifier = androidx.compose.ui.Modifier
            .padding(
                start = if (useParentEdge) 0.dp else scrollbarStartPadding,
                end = if (useParentEdge) scrollbarStartPadding else 0.dp
            )
            .clip(shape)
            .width(thickness)
            .fillMaxHeight(scrollbarHeightFraction.value)
            .alpha(scrollbarAlpha.value)
            .background(if (isScrollInProgress.value) containerColor else indicatorColor)

        // Remember the constrainer based on the condition.
        val constrainer = remember(useParentEdge) { ParentEdgeConstrainer(useParentEdge) }

        // Apply the constraints using the created modifier and constrainer.
        Box(
            modifier = layoutScope.constrainAs(styledModifier, scrollbarBox, constrainer)
                .testTag("scrollbar")
        )

        // If an indicator content is provided, place it in a separate constrained Box.
        if (indicatorContent != null) {
            // Create the indicator inner modifier with the scrollbar's alpha.
            val indicatorModifier = androidx.compose.ui.Modifier
                .alpha(scrollbarAlpha.value)

            // Remember the constrainer for the indicator.
            val indicatorConstrainer = remember(scrollbarBox, useParentEdge) {
                // Keyed on scrollbarBox and useParentEdge, so a new constrainer is built only when
                // either one changes. The indicator shares the track's vertical span and sits on
                // the track's inner side.
                ReferenceEdgeConstrainer(scrollbarBox, useParentEdge)
            }

            // Create the constrained Box for the indicator.
            Box(
                modifier = layoutScope.constrainAs(indicatorModifier, indicatorBox, indicatorConstrainer)
                    .testTag("scrollbarIndicator")
            ) {
                // Execute the provided lambda for the indicator content.
                indicatorContent.invoke(indicatorWidthFraction.value, isScrollInProgress.value)
            }
        }

        // Notify when the helpers changed during this composition.
        if (layoutScope.helpersHashCode != helpersHashCode) {
            // Runs only when this composition changed the helpers; SideEffect defers the callback
            // until after the composition commits.
            SideEffect(onWasteScrapPartition)
        }
    }
}
