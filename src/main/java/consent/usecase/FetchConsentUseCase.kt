/*
 * Wraps a repository lookup of consent details in a cold flow that emits Empty, then either
 * Success with the details or Failure carrying the exception message. The request runs again on
 * each collection.
 */
package consent.usecase

import app.consent.ConsentRepository
import com.dalnevan.uae.api.ApiResult
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.ConsentDetails
import com.dalnevan.uae.model.enums.ConsentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException

class FetchConsentUseCase(
    private val coreRepository: ConsentRepository
) {
    suspend operator fun invoke(type: ConsentType): Flow<ApiResult<ConsentDetails>> {
        return flow {
            // An Empty result is emitted before the request, so collectors see it ahead of
            // the value or error.
            emit(ApiResult.Empty())
            try {
                // Only HttpException and IOException become Failure; any other exception escapes
                // the flow to its collector.
                val consentDetails = coreRepository.getConsentDetails(type)
                emit(ApiResult.Success(consentDetails))
            } catch (e: HttpException) {
                emit(ApiResult.Failure(VirginError(e.message)))
            } catch (e: IOException) {
                emit(ApiResult.Failure(VirginError(e.message)))
            }
        }
    }
}
