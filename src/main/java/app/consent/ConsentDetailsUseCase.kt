/*
 * Exposes a consent-details lookup by code by passing the call to ConsentApi and converting its
 * flow with asResult into Response2 emissions.
 */
package app.consent

import app.domain.ConsentApi
import app.result.Response2
import app.result.asResult
import com.dalnevan.uae.model.ConsentDetails
import kotlinx.coroutines.flow.Flow

class ConsentDetailsUseCase(private val consentRepository: ConsentApi) {

    fun getConsentDetails(code: String): Flow<Response2<ConsentDetails>> {
        return consentRepository.fetchConsentDetails(code).asResult()
    }
}
