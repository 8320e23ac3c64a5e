/*
 * Wraps two calls on a Retrofit-generated API in cold flows, so each collection makes one request
 * and emits its single result. The API object is created only when a flow first runs.
 */
package app.devices

import devicesapi.AnalysisRequestRunner
import devicedto.DevicesCategories
import devicedto.DevicesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Retrofit

class DevicesService(retrofit: Retrofit) {

    // Retrofit API instance, created lazily on first use.
    private val apiHolder = lazy { createApi(retrofit) }
    private val api: AnalysisRequestRunner by apiHolder

    private fun createApi(retrofit: Retrofit): AnalysisRequestRunner =
        retrofit.create(AnalysisRequestRunner::class.java)

    /**
     * Errors thrown by the call propagate to the flow's collector.
     */
    fun categories(): Flow<DevicesCategories> = flow {
        emit(api.categories())
    }

    fun listDevices(): Flow<DevicesResponse> = flow {
        emit(api.listDevices())
    }
}
