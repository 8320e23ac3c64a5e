/*
 * Exposes three read-only state flows for the intro screen: business config, signup navigation
 * route and product availability. Each starts as Resource2.ResourceLoading until its fetch method
 * fills it. The fetch methods are independent and can be called in any order. Each launches in
 * viewModelScope, so its work is cancelled when the view model is cleared. Construction also
 * starts collecting the promotion banner flow, and the SendBird token use case is handed to the
 * SendBirdEnabledViewModel base class.
 */
package com.dalnevan.uae.ui.intro

import androidx.lifecycle.viewModelScope
import app.usecase.NavigationFlowUseCase
import app.usecase.config.GetBusinessConfigUseCase
import app.config2.GetIphonePromotionBannerUseCase
import com.dalnevan.common.navigation.model.NavigationRouteDefinition
import com.dalnevan.uae.domain.models.config.BusinessConfig
import com.dalnevan.uae.domain.usecases.products.GetProductsUseCase
import com.dalnevan.uae.util.UserSession
import app.security.SecurityManagementFacade as SendBirdTokenGenerationUseCase
import app.sendbird.SendBirdEnabledViewModel
import extensions.forwardToState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import resource.Resource
import resource.Resource2

class IntroViewModel(
    private val getBusinessConfigUseCase: GetBusinessConfigUseCase,
    private val getSignupGraphUseCase: NavigationFlowUseCase,
    private val getUserProductUseCase: GetProductsUseCase,
    getIphonePromotionBanners: GetIphonePromotionBannerUseCase, sendBirdTokenGenerationUseCase: SendBirdTokenGenerationUseCase
) : SendBirdEnabledViewModel(sendBirdTokenGenerationUseCase) {

    /**
     * Only this class can change the value, because callers see just the asStateFlow view below.
     */
    private val businessConfigState = MutableStateFlow<Resource2<BusinessConfig>>(Resource2.ResourceLoading)
    val businessConfig = businessConfigState.asStateFlow()

    private val navigationRouteState =
        MutableStateFlow<Resource2<NavigationRouteDefinition>>(Resource2.ResourceLoading)
    val navigationRoute = navigationRouteState.asStateFlow()

    private val productState = MutableStateFlow<Resource2<Boolean>>(Resource2.ResourceLoading)
    val productAvailable = productState.asStateFlow()

    init {
        // Started once at construction and collected in viewModelScope; nothing here keeps the
        // emitted values.
        getIphonePromotionBanners().launchIn(viewModelScope)
    }

    fun fetchBusinessConfig() {
        viewModelScope.launch {
            forwardToState(getBusinessConfigUseCase(), businessConfigState)
        }
    }

    fun fetchProduct() {
        // Logged-out users skip the product lookup and are marked available at once.
        if(UserSession.isLoggedIn()){
            viewModelScope.launch {
                // Every Failure or Success emission sets Success(true), and Loading emissions
                // leave the state unchanged.
                getUserProductUseCase.observeProducts().collect{resource ->
                    when(resource) {
                        is Resource.Failure -> productState.value = Resource2.Success(true)
                        is Resource.Success -> productState.value = Resource2.Success(true)
                        Resource.Loading -> {}
                    }
                }

            }
        }else{
            productState.value = Resource2.Success(true)
        }
    }

    fun fetchSignupGraph() {
        viewModelScope.launch {
            forwardToState(getSignupGraphUseCase.observeRoute(), navigationRouteState)
        }
    }
}
