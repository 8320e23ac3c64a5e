package consent.usecase

import app.consent.ConsentRepository
import com.google.gson.Gson
import com.dalnevan.uae.api.ApiResult
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.ConsentSubmissionDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException

class SubmitConsentUseCase(
    private val coreRepository: ConsentRepository
) {
    suspend operator fun invoke(details: ConsentSubmissionDetails): Flow<ApiResult<Boolean>> {
        return flow {
            emit(ApiResult.Empty())
            try {
                val gson = Gson()
                // Gson turns details into a JSON string, which is the body requestConsent receives.
                val detailsBody = gson.toJson(details)
                coreRepository.requestConsent(detailsBody)
                // true is emitted only when requestConsent returns without throwing; HTTP and I/O
                // failures emit Failure instead.
                emit(ApiResult.Success(true))
            } catch (e: HttpException) {
                emit(ApiResult.Failure(VirginError(e.message)))
            } catch (e: IOException) {
                emit(ApiResult.Failure(VirginError(e.message)))
            }
        }
    }
}
