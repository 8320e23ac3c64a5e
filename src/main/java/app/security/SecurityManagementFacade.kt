/*
 * Passes token requests straight to the security data repository and suspends while that call
 * runs.
 */
package app.security

import data.repository.SecurityManagementDataRepository

class SecurityManagementFacade(
    private val securityManagementDataRepository: SecurityManagementDataRepository,
) {
    suspend fun fetchSecurityToken() = securityManagementDataRepository.getSendBirdToken()
}
