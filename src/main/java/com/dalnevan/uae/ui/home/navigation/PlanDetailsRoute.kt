package com.dalnevan.uae.ui.home.navigation

import kotlinx.serialization.Serializable

/** Type-safe route of the usage details shown inside the plans tab, above PlanDetailsScreen. */
@Serializable
object PlanDetailsRoute
