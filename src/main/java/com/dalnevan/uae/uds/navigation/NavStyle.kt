/*
 * Defines eight navigation styles as singleton objects of one sealed class, each pairing a string
 * resource label with a drawable resource icon and a mutable count that starts at zero.
 */
package com.dalnevan.uae.uds.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dalnevan.uae.uds.DrawableRes2
import com.dalnevan.uae.uds.StringResIds

/**
 * count is a var on singleton objects, so a value written through one reference to a style is seen
 * by every other reader in the process until it is written again.
 */
sealed class NavStyle(
    @StringRes val label: Int,
    @DrawableRes val icon: Int,
    var count: Int = 0
) {

    /**
     * Each style passes only label and icon, so count keeps its default of 0.
     */
    object NavStyleOne: NavStyle(
        label = StringResIds.navStyleOneLabel,
        icon = DrawableRes2.navStyleOneIcon
    )

    object NavStyleTwo: NavStyle(
        label = StringResIds.navStyleTwoLabel,
        icon = DrawableRes2.navStyleTwoIcon
    )

    object NavStyleThree: NavStyle(
        label = StringResIds.navStyleThreeLabel,
        icon = DrawableRes2.navStyleThreeIcon
    )

    object NavStyleFour: NavStyle(
        label = StringResIds.navStyleFourLabel,
        icon = DrawableRes2.navStyleFourIcon
    )

    object NavStyleFive: NavStyle(
        label = StringResIds.navStyleFiveLabel,
        icon = DrawableRes2.navStyleFiveIcon
    )

    object NavStyleSix: NavStyle(
        label = StringResIds.navStyleSixLabel,
        icon = DrawableRes2.navStyleSixIcon
    )

    object NavStyleSeven: NavStyle(
        label = StringResIds.navStyleSevenLabel,
        icon = DrawableRes2.navStyleSevenIcon
    )

    object NavStyleEight: NavStyle(
        label = StringResIds.navStyleEightLabel,
        icon = DrawableRes2.navStyleEightIcon
    )
}
