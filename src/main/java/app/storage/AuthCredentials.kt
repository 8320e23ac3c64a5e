/*
 * Supplies an optional token and user id, and can clear them.
 */
package app.storage

interface AuthCredentials {
    val token: String?
    fun getUserId(): Long?
    fun clearCredentials()
}
