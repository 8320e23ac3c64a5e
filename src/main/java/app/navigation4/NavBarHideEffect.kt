/*
 * Suspends while the swipe state animates to the hidden sheet position.
 */
package app.navigation4

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

@OptIn(ExperimentalMaterialApi::class)
class NavBarHideEffect(private val state: SwipeableState<SheetState>) {
    suspend operator fun invoke() {
        state.animateTo(SheetState.HIDDEN)
    }
}
