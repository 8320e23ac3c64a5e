package app.navigation4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import geometry.verticalOffset

@OptIn(ExperimentalMaterialApi::class)
class NavBarNestedScrollConnection(
    private val swipeState: SwipeableState<SheetState>,
    private val listState: LazyListState
) : NestedScrollConnection {
    /**
     * Only upward scroll (negative y) goes to the sheet before the list, so swiping up drags the
     * sheet first.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return if (available.y < 0) verticalOffset(swipeState.performDrag(available.y)) else Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        verticalOffset(swipeState.performDrag(available.y))

    override suspend fun onPreFling(available: Velocity): Velocity {
        // An upward fling goes to the sheet only while the list's first item is visible. All of it
        // is reported as consumed when the sheet moves, so the list does not fling as well.
        return if (available.y < 0 && listState.firstVisibleItemIndex == 0) {
            val offsetBefore = swipeState.offset.value
            swipeState.performFling(available.y)
            if (swipeState.offset.value != offsetBefore) available else Velocity.Zero
        } else Velocity.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Leftover velocity settles the sheet, while the default result is still returned.
        swipeState.performFling(velocity = available.y)
        return super.onPostFling(consumed, available)
    }
}
