/*
 * Names the drawable resource ids the UDS components draw, grouped as bottom bar, number cards,
 * card controls and overlay buttons. Several names share one drawable: the menu and selected menu
 * share one icon, broadband shares the home icon, and the minor and broadband minor numbers share
 * the child icon. Changing a shared drawable therefore changes every name that points to it.
 */
package com.dalnevan.uae.uds

import com.dalnevan.uae.R

/** Drawables of the UDS bottom bar, number cards and overlays. */
object DrawableRes2 {
    val homeIcon = R.drawable.ic_sidebar_home_internet
    val menuIcon = R.drawable.ic_more_point_addd_sim
    /**
     * This is the same drawable as menuIcon, so the icon alone does not show the selected state.
     */
    val menuSelectedIcon = R.drawable.ic_more_point_addd_sim
    val paymentsIcon = R.drawable.ic_uds_wallet
    val planIcon = R.drawable.ic_uds_plan_details
    val roamingIcon = R.drawable.ic_uds_get_roaming

    val addNumberIcon = R.drawable.ic_add_sim
    val numberIcon = R.drawable.ic_sim_black
    val minorNumberIcon = R.drawable.ic_number_child
    /**
     * This is the same drawable as homeIcon in the bottom bar.
     */
    val broadbandNumberIcon = R.drawable.ic_sidebar_home_internet
    val broadbandMinorNumberIcon = R.drawable.ic_number_child
    val primaryIcon = R.drawable.ic_number_parent
    val normalStatusIcon = R.drawable.ic_green_circle_with_check
    val alertStatusIcon = R.drawable.ic_notif_warning

    val cardActionIcon = R.drawable.ic_uds_arrows_right
    val icClose = R.drawable.ic_uds_nav_btn_close
    val icHide = R.drawable.ic_unreveal
    val lockIcon = R.drawable.ic_lock_outline
    /**
     * The expand icon points down and arrow points up, so the two form the open and closed pair.
     */
    val expandIcon = R.drawable.ic_expand_down_white_arrow
    val arrow = R.drawable.ic_collapse_up_white_arrow
    val sliderArrow = R.drawable.ic_uds_arrows_data

    val secondButtonIcon = R.drawable.second_button_icon
    val thirdButtonIcon = R.drawable.third_button_icon
}
