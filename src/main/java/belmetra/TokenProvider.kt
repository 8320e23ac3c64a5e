/*
 * Declares getToken: code is required, and state, language and nonce default to null.
 */
package belmetra

interface TokenProvider {
    fun getToken(
        stateSession: String? = null,
        code: String,
        lang: String? = null,
        nonceSession: String? = null)
}
