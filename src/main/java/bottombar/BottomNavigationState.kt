package bottombar

import com.dalnevan.uae.uds.navigation.BottomBarItem
import com.dalnevan.uae.uds.navigation.BottomNavItem
import com.dalnevan.uae.uds.navigation.NavigationItem

/** What the home bottom bar shows (tabs, quick actions, side-menu entries, badges) and where its clicks go. */
class BottomNavigationState(
    val navigationItems: List<BottomNavItem>,
    val quickActions: List<NavigationItem>,
    val subMenu: List<BottomBarItem>,
    val selectedMenu: BottomNavItem?,
    val notificationsCount: List<Int>,
    val subMenuNotificationCount: Int,
    val onMenuClick: (BottomNavItem) -> Unit,
    val onActionClick: (NavigationItem) -> Unit,
    val onSubMenuClick: (BottomBarItem) -> Unit,
    val onClickEdit: () -> Unit
)
