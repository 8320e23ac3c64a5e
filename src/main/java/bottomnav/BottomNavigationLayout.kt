package bottomnav

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bottombar.BottomNavigationState
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.navigation.BottomNavItem

/**
 * The home screen frame: the content, given the height the bar takes at the bottom (0 when the
 * bar is hidden), with the tab bar along the bottom edge. With the Menu tab selected the side-menu
 * entries, the quick actions and the edit action show above the bar.
 */
@Composable
fun BottomNavigationLayout(
    modifier: Modifier = Modifier,
    state: BottomNavigationState,
    bottomBarHeight: Dp,
    showBottomBar: Boolean,
    content: @Composable (Dp) -> Unit
) {
    Box(modifier = modifier.fillMaxSize()) {
        content(if (showBottomBar) bottomBarHeight else 0.dp)
        if (!showBottomBar) return@Box
        Column(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(ColorPalette.palePink)) {
            if (state.selectedMenu == BottomNavItem.Menu) {
                state.subMenu.forEach { item ->
                    Text(stringResource(item.titleRes), Modifier.fillMaxWidth().clickable { state.onSubMenuClick(item) }.padding(16.dp))
                }
                state.quickActions.forEach { action ->
                    Text(stringResource(action.title), Modifier.fillMaxWidth().clickable { state.onActionClick(action) }.padding(16.dp))
                }
                Text("Edit", Modifier.fillMaxWidth().clickable { state.onClickEdit() }.padding(16.dp))
            }
            Row(
                modifier = Modifier.fillMaxWidth().height(bottomBarHeight),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                state.navigationItems.forEach { item ->
                    Text(
                        item.title,
                        Modifier.clickable { state.onMenuClick(item) }.padding(8.dp),
                        color = if (item == state.selectedMenu) item.selectedColor else item.unselectedColor
                    )
                }
            }
        }
    }
}
