/*
 * Requests a security token and, only if that succeeds, checks UpdateID eligibility for the eID
 * number stored in default preferences. A failed token request is returned unchanged. A missing or
 * empty stored eID yields an Error without calling the eligibility check.
 */
package app.idupdate

import app.result.Result
import app.result.Result.Error
import app.result.Result.Success
import com.dalnevan.uae.core.domain.model.VirginError
import com.dalnevan.uae.model.enums.ActivationType
import com.dalnevan.uae.util.Prefs
import com.dalnevan.uae.domain.repository.SecurityManagementRepository
import com.dalnevan.uae.domain.models.request.EligibilityRequest
import com.dalnevan.uae.domain.models.request.TokenRequest

class VerifyTokenAndUserEligibilityUseCase(
    private val securityManagementRepository: SecurityManagementRepository
) {

    suspend operator fun invoke(tokenRequest: TokenRequest): Result<Unit> {
        val tokenRequestResult = securityManagementRepository.requestToken(tokenRequest)
        if (tokenRequestResult is Success) {
            // takeIf turns an empty string into null, so an empty stored value is handled like an
            // absent one.
            val eidNumber =
                Prefs.getDefaultPrefs()
                    .getString("PREF_BELMETRA_ESIM_ID_DETAILS_IDN", null)
                    ?.takeIf { it.isNotEmpty() }
            return eidNumber?.let {
                val eligibilityRequest =
                    EligibilityRequest(it, ActivationType.UpdateID.id)
                securityManagementRepository.checkEligibility(eligibilityRequest)
            } ?: run {
                val virginError = VirginError("eID number not present")
                // Although no request is sent, the error records the eligibility endpoint path in
                // originalResponse.
                virginError.originalResponse = "/securitymanagement/check_eligibility"
                Error(virginError)
            }
        }

        // This is reached only when the token request did not succeed.
        return tokenRequestResult
    }
}
