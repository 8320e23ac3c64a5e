package app.onboarding

import app.remote.AccountApi
import resource.asResourceFlow

class FetchProfileUseCase(private val meRepository: AccountApi) {
    /**
     * Forwards a possibly null accountNumber to getAccountStatus, wrapped by asResourceFlow.
     */
    fun execute(accountNumber: String?) = asResourceFlow(
        meRepository.getAccountStatus(
            accountNumber = accountNumber
        )
    )
}
