/*
 * Wraps three SecurityManagerService calls, each run on the injected dispatcher: an eligibility
 * check, a token verification and a presentation request. Every call passes its response through
 * ResponseExtractor.extractBody and converts exceptions into Result.Error. A VirginApiException
 * keeps its own virginError, and any other exception becomes a VirginError built from its message.
 */
package app.idupdate.repository

import com.dalnevan.uae.core.domain.model.VirginError
import com.dalnevan.uae.model.ProofOfPresentationRequest
import domain.SecurityManagementRepository
import exception.VirginApiException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import response.ResponseExtractor
import result.Result
import security.EligibilityRequest
import security.SecurityRequest
import security.TokenRequest
import service.SecurityManagerService

class SecurityManagementRepositoryImpl(
    private val securityManagerService: SecurityManagerService,
    private val coroutineDispatcher: CoroutineDispatcher
) : SecurityManagementRepository {

    override suspend fun checkUserEligibility(
        request: EligibilityRequest
    ): Result<Unit> = withContext(coroutineDispatcher) {
        try {
            val response = securityManagerService.checkUserEligibility(request)
            // The extracted body is discarded; only whether extraction completes without throwing
            // decides between Success(Unit) and Error.
            ResponseExtractor.extractBody(response)
            Result.Success(Unit)
        } catch (e: VirginApiException) {
            Result.Error(e.virginError)
        } catch (e: Exception) {
            Result.Error(VirginError(e.message))
        }
    }

    override suspend fun verifyToken(request: TokenRequest): Result<Unit> =
        withContext(coroutineDispatcher) {
            try {
                val response = securityManagerService.verifyToken(request)
                // As with the eligibility check, the body's content is ignored and success means
                // extraction did not throw.
                ResponseExtractor.extractBody(response)
                Result.Success(Unit)
            } catch (e: VirginApiException) {
                Result.Error(e.virginError)
            } catch (e: Exception) {
                Result.Error(VirginError(e.message))
            }
        }

    override suspend fun requestPresentation(
        request: SecurityRequest
    ): Result<String> = withContext(coroutineDispatcher) {
        try {
            val response = securityManagerService.requestPresentation(request)
            val body: ProofOfPresentationRequest = ResponseExtractor.extractBody(response)
            // Only the requestID field of the extracted ProofOfPresentationRequest is returned;
            // the rest of the body is dropped.
            Result.Success(body.requestID)
        } catch (e: VirginApiException) {
            Result.Error(e.virginError)
        } catch (e: Exception) {
            Result.Error(VirginError(e.message))
        }
    }
}
