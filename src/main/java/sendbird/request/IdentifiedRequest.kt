/*
 * Adds a request ID to a request whose body getter may throw RequestException.
 */
package sendbird.request

interface IdentifiedRequest : ThrowingBodyRequest {
    val requestId: String
}
