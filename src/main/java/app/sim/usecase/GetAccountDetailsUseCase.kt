/*
 * Exposes the repository's multi-SIM account fetch as a flow whose emissions asResult wraps into
 * Response2 values.
 */
package app.sim.usecase

import app.domain.MultiSimApi
import app.result.Response2
import app.result.asResult
import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails
import kotlinx.coroutines.flow.Flow

class GetAccountDetailsUseCase(
    private val multiSimRepository: MultiSimApi
) {

    fun getAccountDetails(

    ): Flow<Response2<AccountDetails>> =
        multiSimRepository
            .fetchMultiSimAccount()
            .asResult()
}
