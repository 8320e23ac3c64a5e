package com.dalnevan.uae.activity.uds

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function4

/**
 * Route content showing communicationCards, which gets both the activity and its viewModel.
 */
class UdsRouteScreenFourteen(private val activity: UDSDemoActivity) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    @Composable
    fun renderScreen(animScope: AnimatedContentScope, backStack: NavBackStackEntry, composer: Composer, flag: Int) {
        communicationCards(activity, activity.viewModel, composer, 72)
    }

    /**
     * Lets an instance stand in for the route's Function4 lambda.
     */
    override fun invoke(animScope: AnimatedContentScope, backStack: NavBackStackEntry, composer: Composer, flag: Int) = renderScreen(animScope, backStack, composer, flag)
}
