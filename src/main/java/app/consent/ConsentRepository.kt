package app.consent

import com.dalnevan.uae.model.ConsentDetails
import com.dalnevan.uae.model.enums.ConsentType

/** The consent calls: the details of a consent type, and sending a consent (its JSON body). */
interface ConsentRepository {
    suspend fun requestConsent(type: String)

    suspend fun getConsentDetails(consentType: ConsentType): ConsentDetails
}
