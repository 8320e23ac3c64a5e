/*
 * Lays out a header, a navigation layer and a content layer, with the layout taking the header's
 * measured size. The content layer is shifted down by the swipe state's current offset. At least
 * three children are needed, in that order.
 */
package app.navigation4

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
class NavBarMeasurePolicy(private val swipeState: SwipeableState<SheetState>) : MeasurePolicy {
override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
): MeasureResult {
    // The header sizes the layout; the other children are measured while placing, without minimum size.
    val placeableHeader = measurables.first().measure(constraints)
    return layout(placeableHeader.width, placeableHeader.height) {
        placeableHeader.placeRelative(0, 0)
        // The navigation layer uses place rather than placeRelative, so its position is not
        // mirrored in right-to-left layouts.
        val placeableNavigation = measurables[1].measure(constraints.copy(minWidth = 0, minHeight = 0))
        placeableNavigation.place(0, 0)
        val placeableContent = measurables[2].measure(constraints.copy(minWidth = 0, minHeight = 0))
        // The float offset is rounded to whole pixels, for example 120.6 becomes a y of 121.
        // Reading the offset during placement ties this step to swipe progress.
        placeableContent.placeRelative(0, swipeState.offset.value.roundToInt())
    }
}
}
