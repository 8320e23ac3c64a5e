/*
 * Holds the activation token, message and code, all three as non-null strings.
 */
package api.licensing

import o9.c_2

data class LicenseActivationResponse(
    @field:c_2("activationToken") var activationToken: String,
    @field:c_2("message") var message: String,
    @field:c_2("code") var code: String
)
