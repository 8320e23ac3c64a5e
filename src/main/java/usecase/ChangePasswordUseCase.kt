package usecase

import com.dalnevan.uae.domain.models.password.ChangePasswordReq
import data.repository.SecurityManagementDataRepository
import kotlinx.coroutines.flow.Flow
import resource.Resource
import resource.asResourceFlow

/** Changes the signed-in account's password (securitymanagement/change_password); loading first, then success or failure. */
class ChangePasswordUseCase(private val repository: SecurityManagementDataRepository) {
    operator fun invoke(oldPassword: String, newPassword: String): Flow<Resource<Unit>> =
        repository.changePassword(ChangePasswordReq(oldPassword, newPassword)).asResourceFlow()
}
