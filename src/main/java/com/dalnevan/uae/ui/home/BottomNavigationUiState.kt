/*
 * Holds the item lists and badge counts that the bottom navigation is drawn from, with every field
 * defaulting to empty or zero.
 */
package com.dalnevan.uae.ui.home

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.dalnevan.uae.uds.navigation.BottomBarItem
import com.dalnevan.uae.uds.navigation.BottomNavItem
import com.dalnevan.uae.uds.navigation.NavigationItem
import alerts.HomeAlertKeys

/**
 * The default map is created per instance, so two states built with the default never share one
 * notification map.
 */
@Immutable
data class BottomNavigationUiState(
    val navigationItems: List<BottomNavItem> = emptyList(),
    val quickActions: List<NavigationItem> = emptyList(),
    val availableActions: List<NavigationItem> = emptyList(),
    val subMenu: List<BottomBarItem> = emptyList(),
    val notificationsCount: SnapshotStateMap<HomeAlertKeys, Int> = mutableStateMapOf(),
    val subMenuNotificationCount: Int = 0
)
