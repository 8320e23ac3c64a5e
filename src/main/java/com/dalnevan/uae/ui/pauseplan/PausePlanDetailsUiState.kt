/*
 * Display data for the pause-plan details screen; every field has a default, so the state can be
 * built with no arguments.
 */
package com.dalnevan.uae.ui.pauseplan

import java.util.Date

data class PausePlanDetailsUiState(
    val pausePlanFee: String = "",
    val planResumeDateOptions: List<Date>? = null,
    val planResumeDateOptionsString: List<String> = emptyList(),
    val planResumeDate: String? = null,
    val localCallRates: String = "",
    val isMonthlyPlan: Boolean = false
)
