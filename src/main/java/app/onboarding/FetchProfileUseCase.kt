package app.onboarding

import app.remote.AccountApi
import resource.asResource

class FetchProfileUseCase(private val meRepository: AccountApi) {
    /**
     * Forwards a possibly null accountNumber to getAccountStatus, wrapped by asResource.
     */
    fun execute(accountNumber: String?) = asResource(
        meRepository.getAccountStatus(
            accountNumber = accountNumber
        )
    )
}
