/*
 * Wraps IntroActivity as a function, so each loaded BusinessConfig is handed to its
 * onBusinessConfigLoaded.
 */
package com.dalnevan.uae.ui.intro

import com.dalnevan.uae.domain.models.config.BusinessConfig

internal class BusinessConfigDispatcher(
    private val activity: IntroActivity
): Function1<BusinessConfig, Unit> {

    override fun invoke(p1: BusinessConfig) {
        activity.onBusinessConfigLoaded(p1)
    }
}
