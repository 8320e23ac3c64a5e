package com.dalnevan.uae.uds

import com.dalnevan.uae.R

/** The top app bar's fallback navigation icons. */
object Drawables {
    val defaultNavigationIcon = R.drawable.default_navigation_icon
    val alternateNavigationIcon = R.drawable.alternate_navigation_icon
}
