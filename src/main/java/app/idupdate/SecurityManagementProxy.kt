package app.idupdate

import app.result.Result
import app.security.SecurityManagementRepository
import app.securitymodel.SecurityRequest

/**
 * Thin wrapper around the security management repository.
 * 
 * @property securityManagementRepository The repository for security management operations
 */
class SecurityManagementProxy(
    private val securityManagementRepository: SecurityManagementRepository
) {
    /**
     * Requests security data from the API.
     * 
     * @param request The security request to send
     * @return Result containing the security data response or error
     */
    suspend fun requestSecurityData(request: SecurityRequest): Result<String> {
        // The request is passed through and the repository's Result returned unchanged. Nothing is
        // inspected or converted here.
        return securityManagementRepository.requestSecurityData(request)
    }
}
