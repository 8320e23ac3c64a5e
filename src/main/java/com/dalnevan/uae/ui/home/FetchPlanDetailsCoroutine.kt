/*
 * Maps one plan details result onto the shared plan details state holder: loading marks it as
 * processing, an error records that error, and success stores the plan data.
 */
package com.dalnevan.uae.ui.home

import plandetails.PlanDetails
import app.result.Result
import state.PlanDetailsStateHolder

private class FetchPlanDetailsCoroutine {
  suspend operator fun invoke(transformed: Result<PlanDetails>) {
    when (transformed) {
      is Result.ResultLoading -> PlanDetailsStateHolder.setProcessing(true)
      is Result.ResultError -> PlanDetailsStateHolder.setError(transformed.error)
      is Result.ResultSuccess -> PlanDetailsStateHolder.setPlanDetailsState(transformed.data)
    }
  }
}
