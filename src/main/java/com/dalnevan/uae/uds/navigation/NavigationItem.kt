/*
 * Defines the fixed set of navigation entries, each pairing a title string resource and an icon
 * drawable resource with an itemId from 0 to 13, with no id used twice. The objects are always
 * enabled and start with a zero count. Data-class entries take either an active flag, which
 * becomes isEnabled, or a notification value, which seeds notificationCount.
 */
package com.dalnevan.uae.uds.navigation

import com.dalnevan.uae.designsystem.DrawableIds
import com.dalnevan.uae.designsystem.StringResources

/**
 * notificationCount is a var and can change after construction. The data-class equality and
 * hashCode use only the subclass constructor parameter, so two MyAccount(3) instances stay equal
 * even if one's notificationCount is later changed.
 */
sealed class NavigationItem(
    val title: Int,
    val icon: Int,
    val itemId: Int,
    var notificationCount: Int = 0,
    val isEnabled: Boolean
) {
    object MobileBroadband : NavigationItem(StringResources.navItem7Title, DrawableIds.navItem7Icon, 7, isEnabled = true)
    data class Services(val active: Boolean) : NavigationItem(StringResources.servicesTitle, DrawableIds.servicesIcon, 12, isEnabled = active)

    object Recharge : NavigationItem(StringResources.navItem6Title, DrawableIds.navItem6Icon, 6, isEnabled = true)
    data class Groups(val active: Boolean) : NavigationItem(StringResources.groupsTitle, DrawableIds.groupsIcon, 8, isEnabled = active)


    data class MyAccount(val notification: Int = 0) :
        NavigationItem(StringResources.myAccountTitle, DrawableIds.myAccountIcon, 0, notification, isEnabled = true)


    data class ShareCredit(val active: Boolean = true) :
        NavigationItem(StringResources.shareCreditTitle, DrawableIds.shareCreditIcon, 2, isEnabled = active)

    data class ShareData(val active: Boolean = true) :
        NavigationItem(StringResources.shareDataTitle, DrawableIds.shareDataIcon, 3, isEnabled = active)

    data class SupportChat(val notification: Int = 0) :
        NavigationItem(StringResources.supportChatTitle, DrawableIds.supportChatIcon, 1, notification, isEnabled = true)

    object PlanDetails : NavigationItem(StringResources.navItem5Title, DrawableIds.navItem5Icon, 5, isEnabled = true)
    object MyNumbers : NavigationItem(StringResources.navItem10Title, DrawableIds.navItem10Icon, 10, isEnabled = true)
    object AddNumber : NavigationItem(StringResources.navItem11Title, DrawableIds.navItem11Icon, 11, isEnabled = true)
    data class UpdatePlan(val active: Boolean) :
        NavigationItem(StringResources.updatePlanTitle, DrawableIds.updatePlanIcon, 13, isEnabled = active)

    data class Loyalty(val active: Boolean) :
        NavigationItem(StringResources.loyaltyTitle, DrawableIds.loyaltyIcon, 9, isEnabled = active)

    /**
     * The fourth positional argument is the notification count, so true is passed positionally as
     * isEnabled.
     */
    data class Offers(val notification: Int = 0) :
        NavigationItem(StringResources.offersTitle, DrawableIds.offersIcon, 4, notification, true)

}
