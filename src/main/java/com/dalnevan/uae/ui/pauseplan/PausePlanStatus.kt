/*
 * Status of the pause-plan flow: idle, loading, complete, or an error that carries its details.
 */
package com.dalnevan.uae.ui.pauseplan

import com.dalnevan.uae.api.VirginError

sealed class PausePlanStatus {
    data class Error(val error: VirginError) : PausePlanStatus()
    object IdleStatus : PausePlanStatus()
    object LoadingStatus : PausePlanStatus()
    object CompleteStatus : PausePlanStatus()
}
