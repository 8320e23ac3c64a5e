/*
 * Declares one argument-free call that emits MobileBroadbandDetails through a Flow.
 */
package app.remote

import com.dalnevan.uae.model.MobileBroadbandDetails
import kotlinx.coroutines.flow.Flow

interface BroadbandApi {

    fun getBroadbandDetails(): Flow<MobileBroadbandDetails>
}
