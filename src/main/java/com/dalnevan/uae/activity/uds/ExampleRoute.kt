/*
 * A navigation screen that ignores its animation scope and back-stack entry and draws Examples
 * with the activity's shared demo view model.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class ExampleRoute(private val activity: UDSDemoActivity) : Screen {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) =
        Examples(activity.udsDemoViewModel)
}
