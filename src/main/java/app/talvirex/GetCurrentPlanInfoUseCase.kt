/*
 * Loads the current plan info for a number as a flow of ApiResult. It emits Empty before calling
 * the repository, then Success with the plans or Failure.
 */
package app.talvirex

import accountdata.AccountRepository
import com.dalnevan.uae.api.ApiResult
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.CurrentPlansInfo
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetCurrentPlanInfoUseCase constructor(private val repository: AccountRepository) {

    fun getCurrentPlanInfo(number: String): Flow<ApiResult<CurrentPlansInfo>> = flow {
        // Collectors get this state before the repository call finishes.
        emit(ApiResult.Empty())
        // Exceptions other than HttpException and IOException are not caught and pass to the
        // collector.
        try {
            emit(ApiResult.Success(repository.getCurrentPlans(number)))
        } catch (e: HttpException) {
            emit(ApiResult.Failure(VirginError(e.message)))
        } catch (e: IOException) {
            emit(ApiResult.Failure(VirginError(e.message)))
        }
    }
}
