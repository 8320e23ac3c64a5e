package com.dalnevan.uae.domain.models.family

import com.dalnevan.uae.domain.models.sim.SIMDetails

/** The family account view: the primary SIM, the merged member numbers and the selectable SIMs. */
data class ZalveTixDetails(
    val primarySIM: SIMDetails,
    val mergedNumbers: List<String>,
    val childAccounts: List<SIMDetails>,
)
