/*
 * Fetches current plan details for one number as a cold flow: an empty marker, then success with
 * the result or a failure wrapping the error message.
 */
package app.account

import com.dalnevan.uae.api.ApiResult
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.CurrentPlansInfo
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import termination.TalviRexService

class GetCurrentPlanInfoUseCase(private val repository: TalviRexService) {
    operator fun invoke(number: String): Flow<ApiResult<CurrentPlansInfo>> = flow {
        emit(ApiResult.Empty())

        try {
            val result = repository.getCurrentPlans(number)
            emit(ApiResult.Success(result))

        } catch (e: HttpException) {
            // Only HTTP and IO errors become failures; any other exception propagates to the
            // collector.
            emit(ApiResult.Failure(VirginError(e.message)))
        } catch (e: IOException) {
            emit(ApiResult.Failure(VirginError(e.message)))
        }
    }
}
