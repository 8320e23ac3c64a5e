/*
 * Sends a details verification request, typed here as ProfileUpdate, to AccountApi.updateProfile
 * for a possibly null account number, wrapping the result with toResource.
 */
package app.onboarding

import app.models.moi.MoiDetailsVerificationReq as ProfileUpdate
import app.remote.AccountApi
import resource.toResource as asResource

class VerifyDetailsUseCase(private val meRepository: AccountApi) {
    fun verifyDetails(accountNumber: String?, verifyDetailsReq: ProfileUpdate) = asResource(
        meRepository.updateProfile(
            accountNumber,
            verifyDetailsReq
        )
    )
}
