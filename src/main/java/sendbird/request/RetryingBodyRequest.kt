/*
 * Declares a request with a non-null body whose getter may throw RequestException.
 */
package sendbird.request

import exception.RequestException
import okhttp3.RequestBody

interface RetryingBodyRequest : Request {
    @get:Throws(RequestException::class)
    val body: RequestBody
}
