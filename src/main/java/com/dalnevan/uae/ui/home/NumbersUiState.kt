/*
 * Holds the numbers list, the chosen number and SIM, and fetch bookkeeping inherited from
 * BaseUiState; copy() makes new states, yet numbersList stays one mutable snapshot list shared by
 * every copy.
 */
package com.dalnevan.uae.ui.home

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.SIMDetailsResponse
import app.model.marketing.NumberDetails
import numbercard.NumberCardLayout
import java.time.Instant
import app.ui.BaseUiState

/**
 * Defaults give an idle state: nothing selected, empty list, single layout, no fetch recorded.
 */
@Immutable
data class NumbersUiState(
    val simDetails: SIMDetailsResponse? = null,
    val selectedNumber: NumberDetails? = null,
    val numbersList: SnapshotStateList<NumberDetails> = mutableStateListOf(),
    val selectedSimDetails: SIMDetails? = null,
    val numberCardsType: NumberCardLayout = NumberCardLayout.SINGLE,
    val loading: Boolean = false,
    override val cacheValidity: Int = 3600,
    override val isFetching: Boolean = false,
    override val lastFetch: Instant? = null
) : BaseUiState()
