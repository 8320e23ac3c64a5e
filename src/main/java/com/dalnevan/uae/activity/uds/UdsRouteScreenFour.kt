package com.dalnevan.uae.activity.uds

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function4

/**
 * Route content showing InputFields with the owning activity's viewModel.
 */
class UdsRouteScreenFour(private val activity: UDSDemoActivity) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    @Composable
    fun renderScreen(animScope: AnimatedContentScope, backStack: NavBackStackEntry, composer: Composer, flag: Int) {
        InputFields(activity.viewModel, composer, 8)
    }

    /**
     * Lets an instance be passed where the route's Function4 lambda is expected.
     */
    override fun invoke(animScope: AnimatedContentScope, backStack: NavBackStackEntry, composer: Composer, flag: Int) = renderScreen(animScope, backStack, composer, flag)
}
