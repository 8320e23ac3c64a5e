/*
 * Collects the results of a number update: on each success it writes the held tag for the held
 * number details to the shared SIM state holder, while loading and error results change nothing.
 */
package com.dalnevan.uae.ui.home

import kotlinx.coroutines.flow.FlowCollector
import numbers.NumberDetails
import app.result.Result
import result.onSuccess
import state.SimStateHolder

private class NumberDetailsCollector constructor(
  private val numberDetails: NumberDetails,
  private val tag: String
) : FlowCollector<Result<Unit>> {
  override suspend fun emit(value: Result<Unit>) {
    collectNumberDetails(value)
  }

  private suspend fun collectNumberDetails(newValue: Result<Unit>) {
    newValue.onSuccess {
      saveNumberDetails(numberDetails, tag, it)
    }
  }

  private fun saveNumberDetails(
    numberDetails: NumberDetails,
    tag: String,
    it: Unit
  ) {
    SimStateHolder.updateNumberTag(numberDetails, tag)
  }
}
