/*
 * Fetches multi-SIM details from MultiSimService on the injected dispatcher. On success it stores
 * a Gson JSON copy of the response body in SimDetailsCache and returns the body wrapped in
 * Result.Success; failures become Result.Error.
 */
package app.idupdate.repository

import com.google.gson.Gson
import com.dalnevan.uae.core.domain.model.VirginError
import com.dalnevan.uae.feature.idupdate.data.dto.SIMDetailsResponse
import com.dalnevan.uae.util.SimDetailsCache
import domain.MultiSimRepository
import exception.VirginApiException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import response.ResponseExtractor
import result.Result
import service.MultiSimService

class MultiSimRepositoryImpl(
    private val multiSimService: MultiSimService,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val gson: Gson
) : MultiSimRepository {

    override suspend fun getMultiSim(): Result<SIMDetailsResponse> =
        withContext(coroutineDispatcher) {
            try {
                val response = multiSimService.getMultiSim()
                val body = ResponseExtractor.extractBody(response)
                // Caching happens before Success is built, so a serialization or cache failure is
                // reported as an Error by the general Exception handler.
                SimDetailsCache.setSimDetailsJson(gson.toJson(body))
                Result.Success(body)
            } catch (e: VirginApiException) {
                Result.Error(e.virginError)
            } catch (e: Exception) {
                Result.Error(VirginError(e.message))
            }
        }
}
