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
        // SuccessResult always comes first, before the SIM details or the error.
        emit(ApiResult.SuccessResult())
        try {
            emit(ApiResult.ValueResult(repository.getSimDetails()))
        } catch (e: HttpException) {
            emit(ApiResult.ErrorResult(VirginError(e.message)))
        } catch (e: IOException) {
            emit(ApiResult.ErrorResult(VirginError(e.message)))
        }
    }
}
