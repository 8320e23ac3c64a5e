/*
 * Builds the bottom bar's BottomNavigationState from a BottomNavigationUiState plus the caller's
 * selected item and click handlers, copying the item lists and the sub-menu count across
 * unchanged.
 */
package com.dalnevan.uae.ui.home

import com.dalnevan.uae.uds.navigation.BottomBarItem
import com.dalnevan.uae.uds.navigation.BottomNavItem
import com.dalnevan.uae.uds.navigation.NavigationItem
import bottombar.BottomNavigationState

fun toBottomNavigationState(
    navigationState: BottomNavigationUiState,
    selectedMenu: BottomNavItem?,
    onMenuClick: (BottomNavItem) -> Unit,
    onActionClick: (NavigationItem) -> Unit,
    onSubMenuClick: (BottomBarItem) -> Unit,
    onClickEdit: () -> Unit
): BottomNavigationState {
    // notificationsCount is flattened from a key-to-count map into a list of its values, so the
    // keys are dropped and the list follows the map's iteration order; availableActions is not
    // carried over.
    return BottomNavigationState(
        navigationItems = navigationState.navigationItems,
        quickActions = navigationState.quickActions,
        subMenu = navigationState.subMenu,
        selectedMenu = selectedMenu,
        notificationsCount = navigationState.notificationsCount.values.toList(),
        subMenuNotificationCount = navigationState.subMenuNotificationCount,
        onMenuClick = onMenuClick,
        onActionClick = onActionClick,
        onSubMenuClick = onSubMenuClick,
        onClickEdit = onClickEdit
    )
}
