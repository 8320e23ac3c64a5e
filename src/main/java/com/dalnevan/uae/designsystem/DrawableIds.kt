/*
 * Names drawable resource ids: three alert icons, then one icon for each side menu entry.
 */
package com.dalnevan.uae.designsystem

import com.dalnevan.uae.R

/** Drawables of the design system's alerts and side menu. */
object DrawableIds {
    /**
     * Each value is an Int from R.drawable and must be loaded, for example with painterResource,
     * before it can be drawn.
     */
    val infoIcon = R.drawable.ic_notif_info
    val warningIcon = R.drawable.ic_notif_warning
    val errorIcon = R.drawable.ic_notif_error

    val myAccountIcon = R.drawable.ic_sidebar_settings
    val shareCreditIcon = R.drawable.ic_payment_wallet
    val shareDataIcon = R.drawable.ic_sidebar_data_sharing
    val updatePlanIcon = R.drawable.ic_uds_change_plan
    val groupsIcon = R.drawable.ic_contacts_large
    val loyaltyIcon = R.drawable.ic_sidebar_reward
    val offersIcon = R.drawable.ic_offers_percentage
    val servicesIcon = R.drawable.ic_sidebar_subscriptions
    val supportChatIcon = R.drawable.ic_sidebar_support
    /**
     * Entries 5, 6, 7, 10 and 11 carry only their number, and their titles use the same numbers in
     * StringResources.
     */
    val navItem5Icon = R.drawable.ic_sidebar_inbox
    val navItem6Icon = R.drawable.ic_sidebar_promotion_x
    val navItem7Icon = R.drawable.ic_sidebar_research_lab
    val navItem10Icon = R.drawable.ic_sidebar_feedback
    val navItem11Icon = R.drawable.ic_help_nav
}
