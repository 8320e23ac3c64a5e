/*
 * Submits a consent JSON string through ConsentApi.getConsentStatus and wraps that flow with
 * toResource into Resource2 of ActionResponse.
 */
package consent.usecase

import app.remote.ConsentApi
import kotlinx.coroutines.flow.Flow
import resource.Resource2
import resource.toResource
import app.common.ActionResponse as ConsentStatus

class ConsentJsonUseCase(private val consentRepository: ConsentApi){

    fun submitConsent(json: String): Flow<Resource2<ConsentStatus>> =
        consentRepository.getConsentStatus(json).toResource()

}
