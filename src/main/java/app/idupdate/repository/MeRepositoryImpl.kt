/*
 * Fetches the caller's ID-update status and extended SIM details through MeService, switching to
 * the injected dispatcher for each call. Each method unwraps the response with ResponseExtractor
 * and turns any exception into Result.Error instead of letting it escape. The status fetch also
 * pushes the body into AccountStatusHolder.
 */
package app.idupdate.repository

import com.dalnevan.uae.core.domain.model.VirginError
import com.dalnevan.uae.domain.models.sim.SIMExtendedDetails
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.util.AccountStatusHolder
import domain.MeRepository
import exception.VirginApiException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import response.ResponseExtractor
import result.Result
import service.MeService
import sim.SimDetailsRequest

class MeRepositoryImpl(
    private val meService: MeService,
    private val coroutineDispatcher: CoroutineDispatcher
) : MeRepository {

    override suspend fun fetchIdStatusUpdate(): Result<IDUpdateStatusDetails> =
        withContext(coroutineDispatcher) {
            try {
                val response = meService.getIdStatusUpdate()
                val body = ResponseExtractor.extractBody(response)
                // The holder is updated only after extractBody returns, so a failed extraction
                // leaves the shared status untouched; if update itself throws, the caller gets an
                // Error even though a body was read.
                AccountStatusHolder.update(body)
                Result.Success(body)
            } catch (e: VirginApiException) {
                Result.Error(e.virginError)
            } catch (e: Exception) {
                Result.Error(VirginError(e.message))
            }
        }

    override suspend fun fetchExtendedSimDetails(
        request: SimDetailsRequest
    ): Result<SIMExtendedDetails> = withContext(coroutineDispatcher) {
        try {
            val response = meService.getExtendedSimDetails(request)
            Result.Success(ResponseExtractor.extractBody(response))
        } catch (e: VirginApiException) {
            Result.Error(e.virginError)
        } catch (e: Exception) {
            Result.Error(VirginError(e.message))
        }
    }
}
