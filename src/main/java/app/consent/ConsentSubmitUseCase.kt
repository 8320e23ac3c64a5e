/*
 * Sends a consent payload, given as a JSON string, through ConsentApi and returns that flow
 * wrapped by asResult.
 */
package app.consent

import app.domain.ConsentApi
import app.result.Response2
import app.result.asResult
import kotlinx.coroutines.flow.Flow

class ConsentSubmitUseCase(private val consentRepository: ConsentApi) {

    fun submitConsent(json: String): Flow<Response2<Unit>> {
        return consentRepository.submitConsent(json).asResult()
    }
}
