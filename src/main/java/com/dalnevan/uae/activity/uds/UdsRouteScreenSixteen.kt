package com.dalnevan.uae.activity.uds

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function4

/**
 * Route content showing UdsDemoScreen, which gets the NavHostController given at construction
 * together with the activity's viewModel.
 */
class UdsRouteScreenSixteen(
    private val controller: NavHostController,
    private val activity: UDSDemoActivity
) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    @Composable
    fun renderScreen(animScope: AnimatedContentScope, backStack: NavBackStackEntry, composer: Composer, flag: Int) {
        UdsDemoScreen(controller, activity.viewModel, composer, 72)
    }

    /**
     * Lets an instance stand in for the route's Function4 lambda.
     */
    override fun invoke(animScope: AnimatedContentScope, backStack: NavBackStackEntry, composer: Composer, flag: Int) = renderScreen(animScope, backStack, composer, flag)
}
