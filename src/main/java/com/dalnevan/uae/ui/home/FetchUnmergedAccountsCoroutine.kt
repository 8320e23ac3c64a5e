package com.dalnevan.uae.ui.home

import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails
import result.Response
import result.Result
import result.toResult

private class FetchUnmergedAccountsCoroutine {
  /**
   * Only converts the given response with toResult; no request is made here.
   */
  suspend operator fun invoke(
    request: Response<AccountDetails>
  ): Result<AccountDetails> =
    request.toResult()
}
