/*
 * Turns the multi-SIM API's account details stream into a flow of Resource values, so callers
 * receive it in the shared resource wrapper.
 */
package multisim.usecase

import app.remote.MultiSimApi
import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails
import kotlinx.coroutines.flow.Flow
import resource.Resource
import resource.asResourceFlow

class GetAccountDetailsFlow constructor(
   private val multiSimRepository: MultiSimApi
) {
    /**
     * Exposes the repository's account details flow through asResourceFlow unchanged.
     */
    fun getAccountDetails(): Flow<Resource<AccountDetails>> = multiSimRepository.getAccountDetails().asResourceFlow()
}
