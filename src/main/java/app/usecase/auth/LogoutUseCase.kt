package app.usecase.auth

import app.common.ActionResponse
import app.remote.AuthApi
import kotlinx.coroutines.flow.Flow
import resource.Resource
import resource.asResourceFlow

/** Signs the user out on the server; the screens leave for sign-in once it succeeds. */
class LogoutUseCase(private val authRepository: AuthApi) {
    operator fun invoke(): Flow<Resource<ActionResponse>> = authRepository.logout().asResourceFlow()
}
