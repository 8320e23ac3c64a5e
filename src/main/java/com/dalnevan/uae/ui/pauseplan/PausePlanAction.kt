/*
 * View intents for the pause-plan screen; starting a pause carries an optional auto-renewal date.
 */
package com.dalnevan.uae.ui.pauseplan

import app.viewmodel.ViewIntent
import java.util.Date

sealed class PausePlanAction : ViewIntent {
    data class InitiatePausePlan(val autoRenewalDate: Date?) : PausePlanAction()

    object DefaultAction : PausePlanAction()
}
