/*
 * Declares a request whose non-null body getter is declared to throw RequestException.
 */
package sendbird.request

import exception.RequestException
import okhttp3.RequestBody

interface ThrowingBodyRequest : Request {
    @get:Throws(RequestException::class)
    val body: RequestBody
}
