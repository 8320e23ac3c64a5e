package com.dalnevan.uae.ui.home

import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails
import com.dalnevan.uae.uds.navigation.BottomNavItem

/**
 * The home screen's account-level state: the navigation menu, the selected bottom tab, the account
 * details, whether a call is loading or the menu has loaded, and the error to show.
 */
data class AccountState(
    val navigation: BottomNavigationUiState = BottomNavigationUiState(),
    val selectedMenu: BottomNavItem? = null,
    val accountDetails: AccountDetails? = null,
    val loading: Boolean = false,
    val navigationLoaded: Boolean = false,
    val message: Throwable? = null,
)
