/*
 * Turns a requested plan type into booster carousel state. pageIndex starts as null, and
 * filterNotNull keeps the pipeline idle until a FetchBooster intent sets a value. flatMapLatest
 * then collects getBoosters for that type and cancels any earlier request. Each Resource result is
 * mapped to a CarouselUiState.
 */
package com.dalnevan.uae.ui.boosters

import androidx.lifecycle.viewModelScope
import app.booster.BoosterListUseCase
import carousel.CarouselUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import resource.Resource
import ui.viewmodel.ComposeBaseViewModel
import app.viewmodel.ViewIntent

class BoosterViewModel(
    private val getBoostersUseCase: BoosterListUseCase
) :
    ComposeBaseViewModel() {

    /**
     * MutableStateFlow ignores a value equal to the current one, so sending the same plan type
     * twice does not re-query.
     */
    private val pageIndex: MutableStateFlow<Int?> = MutableStateFlow(null)

    /**
     * WhileSubscribed(5_000) keeps the upstream alive for 5 s after the last collector leaves, so
     * a brief resubscription reuses the running query. Collectors see the default state until the
     * first result arrives.
     */
    val state: StateFlow<BoosterActivationUiState> = pageIndex
        .filterNotNull()
        .flatMapLatest {
            getBoostersUseCase.getBoosters(type = it)
        }
        .map { viewState ->
            val carousel: CarouselUiState = when (viewState) {
                is Resource.Success -> {
                    CarouselUiState(dataItems = (viewState.data), isLoading = false)
                }

                is Resource.Failure -> {
                    // A failure produces an empty, non-loading carousel. The error itself is not
                    // passed on to the UI state.
                    CarouselUiState(isLoading = false)
                }
                is Resource.Loading -> {
                    CarouselUiState(isLoading = true)
                }
            }
            BoosterActivationUiState(boosterCarouselUiState = carousel)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            BoosterActivationUiState()
        )


    override suspend fun handleIntent(intent: ViewIntent) {
        super.handleIntent(intent)
        when (intent) {
            is BoosterAction.FetchBooster -> {
                // The intent's planType becomes the type argument of getBoosters.
                setPageIndex(intent.planType)
            }
        }
    }

    private fun setPageIndex(index: Int) {
        pageIndex.value = index
    }
}
