package com.dalnevan.uae.ui.home

import app.navigation4.NavigationMenuState
import com.dalnevan.uae.uds.navigation.BottomNavItem
import com.dalnevan.uae.uds.navigation.BottomBarItem as NavStyle
import com.dalnevan.uae.uds.navigation.NavigationItem

/**
 * The counts are summed at build time. Later changes to notificationsCount show up only after the
 * state is built again.
 */
fun buildBottomNavState(
    navigationState: BottomNavigationUiState,
    selectedMenu: BottomNavItem,
    onMenuClick: (BottomNavItem) -> Unit,
    onActionClick: (NavigationItem) -> Unit,
    onSubMenuClick: (NavStyle) -> Unit,
    onClickEdit: () -> Unit
): NavigationMenuState =
    NavigationMenuState(
        menuItems = navigationState.navigationItems,
        quickItems = navigationState.quickActions,
        subMenus = navigationState.subMenu,
        selectedMenu = selectedMenu,
        menuIndex = navigationState.notificationsCount.values.sum(),
        subMenuIndex = navigationState.subMenuNotificationCount,
        onMenuClick = onMenuClick,
        onActionClick = onActionClick,
        onSubMenuClick = onSubMenuClick,
        onDismiss = onClickEdit
    )
