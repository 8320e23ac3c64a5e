package usecase

import app.result.Response2
import data.repository.SecurityManagementDataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import otp.SendOtpReq
import otp.model.SendOtpRequest

/** Sends a one-time code (securitymanagement/send_otp) to the e-mail or number given; one answer, success or failure. */
class SendOTPUseCase(private val repository: SecurityManagementDataRepository) {
    operator fun invoke(request: SendOtpReq): Flow<Response2<Unit>> =
        repository.register(SendOtpRequest(request.email, request.actionTypeID, request.channel, request.tmpOtp))
            .map<Unit, Response2<Unit>> { Response2.ResponseSuccess(it) }
            .catch { emit(Response2.ResponseFailure(it)) }
}
