/*
 * Declares two argument-free reads that emit AddonsDetails and VASResponse through Flows.
 */
package app.remote

import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.model.VASResponse
import kotlinx.coroutines.flow.Flow

interface ValueAddedServicesApi {

    fun getAddons(): Flow<AddonsDetails>

    fun getVasServices(): Flow<VASResponse>

}
