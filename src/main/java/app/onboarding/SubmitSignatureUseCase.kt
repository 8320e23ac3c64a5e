/*
 * Sends a base64 signature image, its type and a number for an account to
 * AccountApi.updateAccountSettings, passed by position in that order, and wraps the result with
 * toResource.
 */
package app.onboarding

import app.remote.AccountApi
import resource.toResource as asResource

class SubmitSignatureUseCase(private val meRepository: AccountApi) {
    fun submitSignature(
        accountNumber: String,
        number: String,
        signatureImageBase64: String,
        signatureType: Int
    ) = asResource(
        meRepository.updateAccountSettings(
            accountNumber,
            number,
            signatureImageBase64,
            signatureType,
        )
    )
}
