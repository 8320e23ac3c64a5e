package com.dalnevan.uae.uds

import com.dalnevan.uae.R

/** Drawables of the collapsing header: the fallback icon (tinted or not) and the dropdown chevron. */
object DrawableResInfo {
    val TintedIcon = R.drawable.tinted_icon
    val DefaultIcon = R.drawable.default_icon
    val Chevron = R.drawable.chevron
}
