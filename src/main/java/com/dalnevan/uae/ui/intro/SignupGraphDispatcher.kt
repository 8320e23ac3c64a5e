/*
 * Wraps IntroActivity as a function, so each loaded signup navigation route is passed to
 * onSignupGraphLoaded.
 */
package com.dalnevan.uae.ui.intro

import com.dalnevan.common.navigation.model.NavigationRouteDefinition

internal class SignupGraphDispatcher(
    private val activity: IntroActivity
): Function1<NavigationRouteDefinition, Unit> {

    override fun invoke(p1: NavigationRouteDefinition) {
        activity.onSignupGraphLoaded(p1)
    }
}
