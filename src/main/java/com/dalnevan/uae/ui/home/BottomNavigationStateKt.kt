package com.dalnevan.uae.ui.home

import app.navigation4.NavigationMenuState
import com.dalnevan.uae.uds.navigation.BottomNavItem
import com.dalnevan.uae.uds.navigation.NavStyle
import com.dalnevan.uae.uds.navigation.NavigationItem

/**
 * The counts are copied with toList at build time. Later changes to notificationsCount show up
 * only after the state is built again.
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
        items = navigationState.navigationItems,
        actions = navigationState.quickActions,
        subMenu = navigationState.subMenu,
        selectedMenuItem = selectedMenu,
        itemsNotificationsCount = navigationState.notificationsCount.values.toList(),
        subMenuNotificationsCount = navigationState.subMenuNotificationCount,
        onMenuItemClick = onMenuClick,
        onActionClick = onActionClick,
        onSubMenuItemClick = onSubMenuClick,
        onEditClick = onClickEdit
    )
