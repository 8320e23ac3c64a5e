package error

import network.ConnectionState
import network.PlanCardData

/**
 * Error carrying an error message
 *
 * @param error error message string
 */
internal sealed class ApiError(val error: String) : Throwable(error) {

    class MessageError(message: String) : ApiError(message)

    class ClientError(error: String) : ApiError(error)

    /**
     * The message joins the response error, the request url and the status code.
     */
    class RequestResponseError(request: ConnectionState, response: PlanCardData) :
        ApiError("${response.error}, request: ${request.url}, code: ${response.statusCode}")

    /**
     * The message is response.error when it is not null. Otherwise the fallback text names the
     * status code.
     */
    class ServerError(val response: PlanCardData) : ApiError(
        response.error ?: "Server error, code: ${response.statusCode}"
    )

    class ResponseError(error: String, val response: PlanCardData) : ApiError(error)
}
