/*
 * Fetches consent details for a code through ConsentApi and wraps that flow with toResource into
 * Resource2 values.
 */
package consent.usecase

import app.remote.ConsentApi
import com.dalnevan.uae.model.ConsentDetails
import kotlinx.coroutines.flow.Flow
import resource.Resource2
import resource.toResource

class ConsentByCodeUseCase(private val consentRepository: ConsentApi){

    fun fetchConsentByCode(code: String): Flow<Resource2<ConsentDetails>> =
        consentRepository.getConsentDetails(code).toResource()

}
