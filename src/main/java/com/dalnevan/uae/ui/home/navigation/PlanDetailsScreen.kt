package com.dalnevan.uae.ui.home.navigation

import kotlinx.serialization.Serializable

/**
 * Plan Details Screen navigation object.
 * Type-safe navigation route for the plan details screen.
 */
@Serializable
object PlanDetailsScreen
