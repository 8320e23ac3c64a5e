/*
 * A sealed set of side-menu entries, each with its title string resource and a mutable badge count
 * starting at 0. The objects are single shared instances, so a count set on one is seen by every
 * holder.
 */
package com.dalnevan.uae.uds.navigation

import com.dalnevan.uae.R

/** The entries of the side menu the bottom bar opens; notificationCount is the badge shown beside one. */
sealed class BottomBarItem(val titleRes: Int, var notificationCount: Int = 0) {
    object Home : BottomBarItem(R.string.menu_home)
    object Plan : BottomBarItem(R.string.menu_plan)
    object Menu : BottomBarItem(R.string.menu_menu)
    object Roaming : BottomBarItem(R.string.menu_roaming)
    object ResearchLab : BottomBarItem(R.string.s5_2_Sidebar_Nav_Label_ResearchLab)
    object Support : BottomBarItem(R.string.menu_support)
    object Account : BottomBarItem(R.string.menu_account)
    object Offers : BottomBarItem(R.string.menu_offers)
    object Profile : BottomBarItem(R.string.menu_profile)
    object Help : BottomBarItem(R.string.s5_2_Sidebar_Nav_Label_Help)
    object Settings : BottomBarItem(R.string.s5_2_Sidebar_Nav_Label_Settings)
    object About : BottomBarItem(R.string.menu_about)
    object Accessibility : BottomBarItem(R.string.s5_2_Sidebar_Nav_Label_Accessibility)
    /**
     * It has the same title as SignOut, so tell these two apart by the entry, not by titleRes.
     */
    object QuickSignOut : BottomBarItem(R.string.btn_sign_out)
    object SignOut : BottomBarItem(R.string.btn_sign_out)
    /**
     * Inbox is a class, so each Inbox() has its own count and is not equal to another instance.
     */
    class Inbox : BottomBarItem(R.string.s5_2_Sidebar_Nav_Label_Inbox)
}
