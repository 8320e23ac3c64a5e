/*
 * Immutable holder for a navigation menu's item lists, its current selection and indices, and its
 * tap and dismissal callbacks.
 */
package app.navigation4

import com.dalnevan.uae.uds.navigation.BottomNavItem
import com.dalnevan.uae.uds.navigation.BottomBarItem as NavStyle
import com.dalnevan.uae.uds.navigation.NavigationItem

/**
 * Both indices default to 0 and are not checked against their lists; onDismiss may be null.
 */
class NavigationMenuState(
    val menuItems: List<BottomNavItem>,
    val quickItems: List<NavigationItem>,
    val subMenus: List<NavStyle> = emptyList(),
    val selectedMenu: BottomNavItem,
    val menuIndex: Int = 0,
    val subMenuIndex: Int = 0,
    val onMenuClick: (BottomNavItem) -> Unit,
    val onActionClick: (NavigationItem) -> Unit,
    val onSubMenuClick : (NavStyle) -> Unit,
    val onDismiss : (() -> Unit)? = null,
)
