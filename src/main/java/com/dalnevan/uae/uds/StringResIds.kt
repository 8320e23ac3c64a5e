package com.dalnevan.uae.uds

import com.dalnevan.uae.R

/** Strings of the UDS numbers overlay and the skeleton loaders' retry action. */
object StringResIds {
    val repeatText = R.string.btn_retry
    val numbersTitle = R.string.uds_numbers_title
    val addNumber = R.string.s5_2_Sidebar_Nav_Label_AddSim
    val hide = R.string.uds_numbers_hide
    val showLess = R.string.uds_notifications_show_less
    val noOtherNumbers = R.string.uds_numbers_no_other_numbers
    val quickActionsTitle = R.string.home_menu_quick_actions
    val quickActionButton = R.string.home_menu_edit
    val expandMenu = R.string.home_menu_expand
}
