package com.dalnevan.uae.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalnevan.uae.R

/** The sustainability graph's actions from its menu: to the eco home (a donor) and to the donation. */
object EcoNavDirections {
    fun actionEcoMenuToEcoHome(): NavDirections = ActionOnlyNavDirections(R.id.action_ecoMenu_to_ecoHome)

    fun actionEcoMenuToEcoDonation(): NavDirections = ActionOnlyNavDirections(R.id.action_ecoMenu_to_ecoDonation)
}
