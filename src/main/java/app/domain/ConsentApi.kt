/*
 * Declares a read and a submit, both keyed by a consent ID string, as Flows of nullable values.
 */
package app.domain

import com.dalnevan.uae.model.ConsentDetails
import common.UnitValue
import kotlinx.coroutines.flow.Flow

interface ConsentApi {
    fun fetchConsentDetails(consentId: String): Flow<ConsentDetails?>
    fun submitConsent(consentId: String): Flow<UnitValue?>
}
