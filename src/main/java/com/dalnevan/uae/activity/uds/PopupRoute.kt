/*
 * A navigation screen that ignores its animation scope and back-stack entry and draws the
 * activity's PopupScreen composable with the shared demo view model.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class PopupRoute(private val activity: UDSDemoActivity) : Screen {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) =
        activity.PopupScreen(activity.udsDemoViewModel)
}
