package usecase

import com.dalnevan.uae.domain.models.password.VerifyPasswordReq
import data.repository.SecurityManagementDataRepository
import kotlinx.coroutines.flow.Flow
import resource.Resource
import resource.asResourceFlow

/** Checks the signed-in account's password (securitymanagement/verify_password); loading first, then success or failure. */
class VerifyPasswordUseCase(private val repository: SecurityManagementDataRepository) {
    operator fun invoke(password: String): Flow<Resource<Unit>> =
        repository.verifyPassword(VerifyPasswordReq(password)).asResourceFlow()
}
