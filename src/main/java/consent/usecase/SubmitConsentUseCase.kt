package consent.usecase

import app.consent.api.ConsentRepository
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
            emit(ApiResult.SuccessResult())
            try {
                val gson = Gson()
                // Gson turns details into a JSON string, which is the body sendOtp receives.
                val detailsBody = gson.toJson(details)
                coreRepository.sendOtp(detailsBody)
                // true is emitted only when sendOtp returns without throwing; HTTP and I/O
                // failures emit ErrorResult instead.
                emit(ApiResult.ValueResult(true))
            } catch (e: HttpException) {
                emit(ApiResult.ErrorResult(VirginError(e.message)))
            } catch (e: IOException) {
                emit(ApiResult.ErrorResult(VirginError(e.message)))
            }
        }
    }
}
