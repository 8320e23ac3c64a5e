/*
 * Declares a request whose body is a non-null RequestBody.
 */
package sendbird.request

import okhttp3.RequestBody

interface RequestWithBody : Request {
    val body: RequestBody
}
