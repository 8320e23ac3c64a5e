/*
 * Passes a phone-number lookup to the injected repository and wraps its flow of number details
 * into a flow of Response values.
 */
package allera

import com.dalnevan.uae.model.NumberDetails
import app.domain.NumberDetailsApi
import kotlinx.coroutines.flow.Flow
import app.result.Response2 as Response
import app.result.asResult

class NumberDetailsUseCase(
    private val alleRaRepository: NumberDetailsApi
) {
    // Wraps the repository's number details flow into a Response flow
    fun fetchNumberDetails(
        phoneNumber: String?,
        corpId: Int?,
        languageCode: String?
    ): Flow<Response<NumberDetails>> {
        // All three nullable arguments are forwarded unchecked, so any null handling rests with
        // the repository.
        return alleRaRepository.fetchNumberDetails(phoneNumber, corpId, languageCode).asResult()
    }
}
