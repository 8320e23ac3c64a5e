/*
 * Collects product responses from a flow and republishes them into the view model's
 * mutableUserProduct. Failure and success both publish ResponseSuccess(true). Empty is passed
 * through as ResponseEmpty. Idle leaves the current value unchanged.
 */
package com.dalnevan.uae.ui.intro

import app.result.Response2
import com.dalnevan.uae.model.ProductResponse

import kotlinx.coroutines.flow.FlowCollector

class ProductStateCollector(
    private val viewModel: IntroViewModel
): FlowCollector<Response2<ProductResponse>> {
    /**
     * Each emission is handled synchronously, because handleProductState never suspends.
     */
    override suspend fun emit(value: Response2<ProductResponse>) {
        handleProductState(value)
    }

    private fun handleProductState(e: Response2<ProductResponse>) {
        when(e) {
            is Response2.ResponseFailure -> {
            viewModel.mutableUserProduct.value = Response2.ResponseSuccess(true)
            }
            is Response2.ResponseEmpty -> {
            viewModel.mutableUserProduct.value = Response2.ResponseEmpty
            }
            is Response2.ResponseSuccess -> {
            viewModel.mutableUserProduct.value = Response2.ResponseSuccess(true)
            }
            is Response2.ResponseIdle -> {
            }
        }
    }
}
