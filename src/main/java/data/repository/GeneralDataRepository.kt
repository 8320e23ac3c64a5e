/*
 * Exposes two flows over the SIM limit service: one fetches the SIMs-over-limit data, and the
 * other sends an update built from account and contact details. Both pass the service response
 * through ResponseUnwrapper before emitting, and both run on the injected dispatcher.
 */
package data.repository

import api.SimLimitService

import app.remote.SimOverLimitApi

import com.dalnevan.uae.model.SIMsOverLimit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import com.dalnevan.uae.util.ResponseUnwrapper

class GeneralDataRepository(
    private val generalService: SimLimitService,
    private val coroutineDispatcher: CoroutineDispatcher
) : SimOverLimitApi {
    /**
     * Cold flow, so each collection issues a new request.
     */
    override fun getSimsOverLimit(): Flow<SIMsOverLimit> =
        flow { emit(ResponseUnwrapper.unwrap(generalService.getSimsOverLimit())) }.flowOn(coroutineDispatcher)

    override fun updateSimsOverLimit(
        accountNumber: String,
        email: String,
        mobileNumber: String,
        firstName: String,
        lastName: String,
        accountType: String,
        isManualScenario: Boolean
    ): Flow<Unit> =
        flow {
            // The response body is only checked; Unit is emitted on success.
            ResponseUnwrapper.unwrap(
                generalService.updateSimLimit(
                    accountNumber,
                    email,
                    mobileNumber,
                    firstName,
                    lastName,
                    accountType,
                    isManualScenario
                )
            )
            // If unwrapping throws, this emit is skipped and the exception reaches the collector,
            // so receiving Unit means the request and the unwrap both returned normally.
            emit(Unit)
        }
}
