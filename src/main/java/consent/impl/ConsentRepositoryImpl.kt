/*
 * Implements ConsentRepository by passing each call straight to ConsentApi, with no caching or
 * mapping.
 */
package consent.impl

import app.consent.ConsentRepository
import com.dalnevan.uae.model.ConsentDetails
import com.dalnevan.uae.model.enums.ConsentType
import api.service.ConsentApi

class ConsentRepositoryImpl(
    private val consentAPI: ConsentApi
) : ConsentRepository {

    override suspend fun requestConsent(type: String) {
        consentAPI.postConsent(type)
    }

    override suspend fun getConsentDetails(consentType: ConsentType): ConsentDetails {
        // The API receives the enum's id, not the enum itself.
        return consentAPI.getConsent(consentType.id)
    }
}
