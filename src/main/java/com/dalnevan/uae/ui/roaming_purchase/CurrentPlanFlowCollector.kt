/*
 * Forwards one Unit downstream for every upstream result, and logs the plan data only when the
 * result is a success.
 */
package com.dalnevan.uae.ui.roaming_purchase

import com.dalnevan.uae.model.CurrentPlansInfo
import com.dalnevan.uae.util.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result2

internal class CurrentPlanFlowCollector(
    private val collector: FlowCollector<Unit>,
) : FlowCollector<Result2<CurrentPlansInfo>> {

    override suspend fun emit(value: Result2<CurrentPlansInfo>) {
        if (value is Result2.ResultSuccess) {
            AppLogger.logDebugWithTag("RoamingPurchaseViewModel", "fetchCurrentPlan: ${value.data}")
        }
        // Loading and error results also reach this line, so downstream sees one tick per upstream
        // value.
        collector.emit(Unit)
    }

}
