package com.dalnevan.uae.uds

import com.dalnevan.uae.R

/** Font resources of the UDS components drawn on a canvas. */
object Fonts {
    val sliderLabelFont = R.font.semibold
}
