package app.onboarding

import app.moi.model.ProfileUpdate
import app.remote.AccountApi
import app.resource.asResource

class VerifyDetailsUseCase(private val meRepository: AccountApi) {
    /**
     * ProfileUpdate goes to updateProfile positionally; accountNumber may be null here.
     */
    fun verifyDetails(accountNumber: String?, verifyDetailsReq: ProfileUpdate) = asResource(
        meRepository.updateProfile(
            accountNumber,
            verifyDetailsReq
        )
    )
}
