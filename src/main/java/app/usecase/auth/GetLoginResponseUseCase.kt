package app.usecase.auth

import app.remote.AuthApi
import com.dalnevan.uae.model.LoginResponse
import kotlinx.coroutines.flow.Flow
import resource.Resource
import resource.asResourceFlow

/** The signed-in user's login data (with the user profile), fetched again from the server. */
class GetLoginResponseUseCase(private val authRepository: AuthApi) {
    fun observeLoginResponse(): Flow<Resource<LoginResponse>> = authRepository.refreshSession().asResourceFlow()
}
