/*
 * Declares one argument-free read, exposed as a Flow that may emit null.
 */
package app.domain

import com.dalnevan.uae.model.MobileBroadbandDetails
import kotlinx.coroutines.flow.Flow

interface BroadbandApi {
    fun fetchBroadbandDetails(): Flow<MobileBroadbandDetails?>
}
