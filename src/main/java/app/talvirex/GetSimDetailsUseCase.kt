/*
 * Wraps the repository's SIM-details call, which takes no number, in a flow that emits
 * ApiResult.Empty first, then Success with the response or Failure.
 */
package app.talvirex

import accountdata.AccountRepository
import com.dalnevan.uae.api.ApiResult
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.SIMDetailsResponse
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetSimDetailsUseCase constructor(private val repository: AccountRepository) {

    fun getSimDetails(): Flow<ApiResult<SIMDetailsResponse>> = flow {
        emit(ApiResult.Empty())
        try {
            emit(ApiResult.Success(repository.getSimDetails()))
        } catch (e: HttpException) {
            // Both caught types give the same Failure, which keeps only the exception message in
            // VirginError and drops the cause.
            emit(ApiResult.Failure(VirginError(e.message)))
        } catch (e: IOException) {
            emit(ApiResult.Failure(VirginError(e.message)))
        }
    }
}
