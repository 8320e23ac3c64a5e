/*
 * Each value is an Int from R.string and is turned into text with stringResource or getString. A
 * menu title and its icon in DrawableIds share a name stem, as myAccountTitle and myAccountIcon
 * do.
 */
package com.dalnevan.uae.designsystem

import com.dalnevan.uae.R

/** Strings of the side menu entries and the carousel's selected-item card. */
object StringResources {
    val myAccountTitle = R.string.my_account_title
    val supportChatTitle = R.string.support_chat_title
    val shareCreditTitle = R.string.share_credit_title
    val shareDataTitle = R.string.share_data_title
    val offersTitle = R.string.offers_title
    val navItem5Title = R.string.nav_item5_title
    val navItem6Title = R.string.nav_item6_title
    val navItem7Title = R.string.nav_item7_title
    val groupsTitle = R.string.groups_title
    val loyaltyTitle = R.string.loyalty_title
    val navItem10Title = R.string.nav_item10_title
    val navItem11Title = R.string.nav_item11_title
    val servicesTitle = R.string.services_title
    val updatePlanTitle = R.string.update_plan_title

    /**
     * The price label, validity label and validity note follow the menu titles and belong to the
     * selected-item card.
     */
    val priceLabel = R.string.price_label
    val validityLabel = R.string.validity_label
    val validityNote = R.string.validity_note
}
