package com.dalnevan.uae.ui.boosters

import carousel.CarouselUiState

data class BoosterActivationScreenUiState(
    val navBarTitle: String = "",
    val planDescription: String = "",
    val validityText: String = "",
    val boosterCarouselUiState: CarouselUiState = CarouselUiState(),
    val shouldShowRoamingCommunicationCard: Boolean = false
)

/** The name the booster screens use for this state. */
typealias BoosterActivationUiState = BoosterActivationScreenUiState
