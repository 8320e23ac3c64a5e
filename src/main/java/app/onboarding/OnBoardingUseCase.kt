/*
 * Submits an onboarding change request for an account number, which may be null, through
 * AccountApi.submitChange and wraps the call's result with toResource.
 */
package app.onboarding

import app.models.moi.MoiOnboardingReq as ChangeRequest
import app.remote.AccountApi
import resource.toResource as asResource

class OnBoardingUseCase(private val meRepository: AccountApi) {
    fun onboard(accountNumber: String?, onBoardingReq: ChangeRequest) = asResource(
        meRepository.submitChange(
            accountNumber = accountNumber,
            changeRequest = onBoardingReq
        )
    )
}
