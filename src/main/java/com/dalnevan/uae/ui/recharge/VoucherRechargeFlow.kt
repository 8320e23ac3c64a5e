/*
 * Cold flow that, when collected, feeds each voucher recharge result into VoucherStateCollector.
 * That collector writes the result into the view model's UI state and then emits Unit.
 */
package com.dalnevan.uae.ui.recharge

import app.result.Result2
import com.dalnevan.uae.model.RechargeBalance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoucherRechargeFlow(
    private val upstream: Flow<Result2<RechargeBalance?>>,
    private val viewModel: RechargeActivityViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(VoucherStateCollector(collector, viewModel))
    }
}
