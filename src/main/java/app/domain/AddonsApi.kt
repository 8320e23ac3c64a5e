/*
 * Declares two argument-free reads as Flows whose emitted values may be null.
 */
package app.domain

import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.model.VASResponse
import kotlinx.coroutines.flow.Flow

interface AddonsApi {
    fun fetchAddons(): Flow<AddonsDetails?>
    fun fetchValueAddedServices(): Flow<VASResponse?>
}
