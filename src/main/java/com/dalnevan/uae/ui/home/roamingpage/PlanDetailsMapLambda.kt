/*
 * Wraps RoamingPlanMapper.toRoamingState so the conversion from current plan details to
 * RoamingUiState can be passed around as an instance method.
 */
package com.dalnevan.uae.ui.home.roamingpage

import app.roaming.RoamingPlanMapper
import com.dalnevan.uae.domain.models.plans.CurrentRoamingPlanDetails
import roaming.RoamingUiState

/**
 * Maps [CurrentRoamingPlanDetails] to [RoamingUiState] for UI/state.
 */
class PlanDetailsMapLambda {
    fun map(details: CurrentRoamingPlanDetails): RoamingUiState =
        RoamingPlanMapper.toRoamingState(details)
}
