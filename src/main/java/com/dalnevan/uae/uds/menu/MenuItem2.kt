package com.dalnevan.uae.uds.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** Entries of a card's action menu, given by resource ids. */
object MenuItem2 {
    /** An action: its icon, its title and the id the menu reports when it is chosen. */
    data class Item(@DrawableRes val icon: Int, @StringRes val title: Int, val id: Int)
}
