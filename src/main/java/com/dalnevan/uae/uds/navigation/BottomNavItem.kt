/*
 * Defines five bottom navigation destinations as singleton objects of one sealed class. Each one
 * carries a display title, an icon resource for the unselected and selected states, and a colour
 * for each state. Because the class is Parcelable, a destination can be stored in a Bundle or in
 * saved state.
 */
package com.dalnevan.uae.uds.navigation

import android.os.Parcelable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.DrawableRes2
import kotlinx.parcelize.Parcelize

/**
 * Each state has its own icon and colour field, so an item whose two icons match, like Home,
 * changes only in colour when selected. The sealed hierarchy lets a when over items be exhaustive
 * without an else branch.
 */
sealed class BottomNavItem(
    val title: String,
    val iconRes: Int,
    val selectedIconRes: Int,
    val selectedColor: Color,
    val unselectedColor: Color
): Parcelable {
    /**
     * Home, Payments, Plan and Roaming use teal when unselected and light yellow when selected.
     */
    @Stable
    @Parcelize
    object Home: BottomNavItem(
        title = "Home",
        iconRes = DrawableRes2.homeIcon,
        selectedIconRes = DrawableRes2.homeIcon,
        selectedColor = ColorPalette.lightYellow,
        unselectedColor = ColorPalette.teal,
    )

    /**
     * Menu is the only item with a separate selected icon and a white selected colour.
     */
    @Stable
    @Parcelize
    object Menu: BottomNavItem(
        title = "Menu",
        iconRes = DrawableRes2.menuIcon,
        selectedIconRes = DrawableRes2.menuSelectedIcon,
        selectedColor = ColorPalette.white,
        unselectedColor = ColorPalette.teal,
    )

    @Stable
    @Parcelize
    object Payments: BottomNavItem(
        title = "Payments",
        iconRes = DrawableRes2.paymentsIcon,
        selectedIconRes = DrawableRes2.paymentsIcon,
        selectedColor = ColorPalette.lightYellow,
        unselectedColor = ColorPalette.teal,
    )

    @Stable
    @Parcelize
    object Plan: BottomNavItem(
        title = "Plan",
        iconRes = DrawableRes2.planIcon,
        selectedIconRes = DrawableRes2.planIcon,
        selectedColor = ColorPalette.lightYellow,
        unselectedColor = ColorPalette.teal,
    )

    @Stable
    @Parcelize
    object Roaming: BottomNavItem(
        title = "Roaming",
        iconRes = DrawableRes2.roamingIcon,
        selectedIconRes = DrawableRes2.roamingIcon,
        selectedColor = ColorPalette.lightYellow,
        unselectedColor = ColorPalette.teal,
    )
}
