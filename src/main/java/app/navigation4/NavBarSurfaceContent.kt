/*
 * Renders the bottom navigation bar inside a transparent surface with a capped height. The bar's
 * swipe requests go to a shared target-value state and a swipe state that animates the sheet.
 */
package app.navigation4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.navigation.BottomNavigationBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class NavBarSurfaceContent(
    private val items: NavigationMenuState,
    private val maxHeight: Dp,
    private val headerHeight: Dp,
    private val bottomPadding: Dp,
    private val showContent: Boolean,
    private val modifier: Modifier,
    private val targetValueState: MutableState<SheetState>,
    private val listState: LazyListState,
    private val offsetState: MutableFloatState,
    private val scope: CoroutineScope,
    private val swipeState: SwipeableState<SheetState>,
) {
@Composable
fun renderContent() {
    // An empty menu renders nothing at all, not even the surface.
    if (items.menuItems.isNotEmpty()) {
        // For example, a maxHeight of 600dp, a headerHeight of 56dp and a bottomPadding of 24dp
        // cap the surface at 520dp.
        val totalHeightWithoutHeader = maxHeight - headerHeight - bottomPadding
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 0.dp, max = totalHeightWithoutHeader),
            color = Color.Transparent,
            contentColor = Color.Transparent,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
        ) {
            // When showContent is true, the surface is still laid out but stays empty.
            if (!showContent) {
                BottomNavigationBar(
                    modifier = modifier,
                    config = items,
                    swipeTo = { newTargetValue ->
                        if (newTargetValue != targetValueState.value) {
                            // The target is stored before the animation is launched, so readers
                            // see the new value at once. Repeating the current target starts no
                            // new animation.
                            targetValueState.value = newTargetValue
                            scope.launch {
                                swipeState.animateTo(newTargetValue)
                            }
                        }
                    },
                    targetValueState,
                    listState,
                    offsetState
                )
            }
        }
    }
}
}
