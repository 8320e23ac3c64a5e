/*
 * Passes a possibly null account number, a value and a token to AccountApi.getSummary and wraps
 * the result with toResource.
 */
package app.onboarding

import app.remote.AccountApi
import resource.toResource as asResource

class VerifyCodeUseCase(private val meRepository: AccountApi) {
    fun verifyCode(accountNumber: String?, value: String, token:String) = asResource(
        meRepository.getSummary(
            accountNumber = accountNumber,
            value = value,
            token = token
        )
    )
}
