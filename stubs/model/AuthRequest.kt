// Stands in for the UAE PASS SDK's authorization request model (absent from the tree's copy of the SDK).
package model

import app.config.AuthMethod
import app.config.Language

/** What the UAE PASS authorization URL carries. */
data class AuthRequest(
    val redirectUri: String,
    val clientId: String,
    val responseType: String,
    val state: String,
    val scope: String,
    val acrValues: String,
    val uiLocales: Language,
    val authMethod: AuthMethod,
    val username: String? = null,
)
