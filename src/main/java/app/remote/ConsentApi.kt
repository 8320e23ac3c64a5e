/*
 * Declares two consent calls keyed by the same msisdn string: one emits a generic ActionResponse,
 * the other ConsentDetails.
 */
package app.remote

import app.common.ActionResponse
import com.dalnevan.uae.model.ConsentDetails
import kotlinx.coroutines.flow.Flow

interface ConsentApi {

    fun getConsentStatus(msisdn: String): Flow<ActionResponse>

    fun getConsentDetails(msisdn: String): Flow<ConsentDetails>
}
