/*
 * Sealed set of failures that are also Throwables carrying errorMessage as their message, so
 * callers can throw them and tell them apart by subclass.
 */
package network.error

import network.http.ApiRequest
import network.http.ApiResponse

public sealed class ApiFailure(public val errorMessage: String) : Throwable(errorMessage) {

    public class ClientFailure(
        error: String,
    ) : ApiFailure(error)

    public class MessageFailure(
        message: String
    ) : ApiFailure(message)

    public class ResponseFailure(
        error: String,
        public val response: ApiResponse,
    ) : ApiFailure(error)

    /**
     * Builds the message from the response error, the request url and the status code; if error is
     * null, the message starts with the text null.
     */
    public class RequestFailure(
        request: ApiRequest,
        response: ApiResponse,
    ) : ApiFailure(
        errorMessage = "${response.error}, request: ${request.url}, code: ${response.statusCode}"
    )

    /**
     * Uses the response error if there is one; otherwise, for example, status code 500 gives
     * "Server error, code: 500".
     */
    public class ServerFailure(
        public val response: ApiResponse,
    ) : ApiFailure(
        response.error ?: "Server error, code: ${response.statusCode}"
    )
}
