/*
 * Turns an account details response into a Result through the toResult extension and returns it
 * with no other processing.
 */
package com.dalnevan.uae.ui.home

import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails
import app.result.Response2 as Response
import app.result.Result
import app.result.toResult

private class FetchUnmergedAccountsCoroutine {
  suspend operator fun invoke(
    request: Response<AccountDetails>
  ): Result<AccountDetails> =
    request.toResult()
}
