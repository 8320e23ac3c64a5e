/*
 * Adapts a flow of current-plan results into a flow of Unit ticks: each collection wraps the
 * downstream collector in CurrentPlanFlowCollector and collects the upstream once.
 */
package com.dalnevan.uae.ui.roaming_purchase

import com.dalnevan.uae.model.CurrentPlansInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result2

internal class CurrentPlanFlow(
    private val upstream: Flow<Result2<CurrentPlansInfo>>,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            CurrentPlanFlowCollector(collector)
        )
    }

}
