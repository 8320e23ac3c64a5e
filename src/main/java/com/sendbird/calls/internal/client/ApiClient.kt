/*
 * Sends command objects to an HTTP backend through OkHttp and turns the replies back into commands
 * for a callback. send checks that the command is an ApiRequest with a non-empty path, builds
 * headers including the client id and, when set, the session token, chooses the HTTP method and
 * URL, then hands the built request to newCall. newCall enqueues it asynchronously, and
 * parseResponse extracts the body text, which send's closure passes to CommandFactory and sorts
 * into success, error response or failure. sessionToken is shared mutable state read on every
 * send, so it must be assigned before any request whose isSessionTokenRequired is true.
 */
package com.sendbird.calls.internal.client

import android.os.Build
import android.util.Log
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.ApiResponse
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.CommandFactory
import com.sendbird.calls.internal.command.DirectCallRequest
import com.sendbird.calls.internal.command.ErrorResponse
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.shadow.okhttp3.Call
import com.sendbird.calls.shadow.okhttp3.Callback
import com.sendbird.calls.shadow.okhttp3.MediaType
import com.sendbird.calls.shadow.okhttp3.OkHttpClient
import com.sendbird.calls.shadow.okhttp3.Request
import com.sendbird.calls.shadow.okhttp3.RequestBody
import com.sendbird.calls.shadow.okhttp3.Response
import java.io.IOException

/**
 * baseUrl is prefixed to every request path that gets a URL, and clientId is sent in the
 * SBCall-Client-Id header of every request that is built.
 */
internal class ApiClient(private val baseUrl: String, internal val clientId: String) {
    private val okHttpClient: OkHttpClient = OkHttpClient()
    private val mediaTypeJson: MediaType? = MediaType.parse("application/json; charset=utf-8")
    /**
     * An empty string means no token; send tests isNotEmpty, not null.
     */
    internal var sessionToken: String = ""

    init {
        Logger.v("[ApiClient] init(baseUrl: $baseUrl, clientId: $clientId)")
    }

    // Only GET requests get the base URL and the payload as query string; other methods return the bare path.
    private fun getHttpUrl(request: ApiRequest): String {
        // For example, url "/users" with payload "limit=10" becomes baseUrl + "/users?limit=10",
        // while an empty payload adds no trailing "?".
        return if (request.method == ApiRequest.HttpRequestMethod.GET) {
            var url = "$baseUrl${request.url}"
            if (request.payload.isNotEmpty()) {
                url += "?${request.payload}"
            }
            url
        } else {
            // send uses this value only in its log line for non-GET methods; the URL actually sent
            // is built in the when block.
            request.url
        }
    }

    private val osVersion: String get() = Build.VERSION.SDK_INT.toString()

    private fun newCall(
        request: Request,
        handler: ((String?, SendBirdException?) -> Unit)?
    ) {
        val call = okHttpClient.newCall(request)
        // enqueue returns at once and OkHttp calls one of these callbacks later on its own worker
        // thread, so the handler runs off the caller's thread.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.e(
                    "[ApiClient] onFailure(). " +
                            "request = $request " +
                            "isCanceled = ${call.isCanceled}, ${Log.getStackTraceString(e)}"
                )
                // A cancelled call is only logged; the handler is never invoked, so the caller
                // gets no callback at all.
                if (!call.isCanceled) {
                    handler?.invoke(
                        null,
                        SendBirdException.getSendBirdExceptionWithMessage(
                            1800200,
                            e.message
                        )
                    )
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // A SendBirdException from reading the body is reported through the handler
                // instead of escaping the OkHttp callback.
                try {
                    val body = parseResponse(response)
                    handler?.invoke(body, null)
                } catch (e: SendBirdException) {
                    Logger.e("[ApiClient] Failed to parse response. $e")
                    handler?.invoke(null, e)
                }
            }
        })
    }

    @Throws(SendBirdException::class)
    private fun parseResponse(response: Response): String {
        // A missing body becomes error 1800200, the same code onFailure uses for network failures.
        val body = response.body()
            ?: throw SendBirdException.getSendBirdExceptionWithMessage(
                1800200,
                "Response is null"
            )

        try {
            // string() reads the whole body into memory; the status code is only logged, so a
            // non-2xx reply is returned like any other and left to CommandFactory to interpret.
            val content = body.string()
            Logger.v("[ApiClient] API response: ${response.code()} $content")
            return content
        } catch (e: Exception) {
            Logger.e("[ApiClient] Failed to get Response's body. ${e.message}")
            throw SendBirdException.getSendBirdExceptionWithMessage(1800200, e.message)
        }
    }

    internal fun send(command: Command, handler: ((Command?, SendBirdException?) -> Unit)?) {
        Logger.v("[ApiClient] send(command: $command) baseUrl: $baseUrl, clientId: $clientId")

        // Commands that are not ApiRequest are dropped without calling the handler.
        if (command !is ApiRequest) {
            return
        }
        val request: ApiRequest = command
        if (request.url.isEmpty()) {
            Logger.e("[ApiClient] url is empty. ${command.javaClass.simpleName}")
            handler?.invoke(null, SendBirdException.getSendBirdException("HTTP URL"))
            return
        }

        val requestBuilder: Request.Builder = Request.Builder()
            .header("Content-Type", "application/json")
            .header("Connection", "Keep-Alive")
            .header("User-Agent", "calls-android/1.11.11")
            .header("SendBird", "android,$osVersion,1.11.11")
            .header("SBCall-Client-Id", clientId)

        // A stored token is attached to every request, even ones that do not require it; without a
        // token, only requests that need one fail early, before any network call.
        if (sessionToken.isNotEmpty()) {
            requestBuilder.header("SBCall-Session-Token", sessionToken)
        } else {
            if (request.isSessionTokenRequired) {
                Logger.e("[ApiClient] sessionToken is null.")
                handler?.invoke(
                    null, SendBirdException.getSendBirdException(
                        1800303
                    )
                )
                return
            }
        }

        // Independent of the session token; sent whenever the request carries one.
        val shortLivedToken = request.shortLivedToken
        if (shortLivedToken != null) {
            requestBuilder.header("sbcall-short-lived-token", shortLivedToken)
        }

        Logger.v(
            "[ApiClient] API request: ${request.method} ${getHttpUrl(request)} " +
                    "payload: ${request.payload}"
        )
        when (request.method) {
            ApiRequest.HttpRequestMethod.GET -> {
                requestBuilder.get()
                requestBuilder.url(getHttpUrl(request))
            }
            ApiRequest.HttpRequestMethod.POST -> {
                requestBuilder.post(RequestBody.create(mediaTypeJson, request.payload))
                // Unlike GET, the payload goes in the JSON body and the URL is baseUrl plus the
                // bare path.
                requestBuilder.url("$baseUrl${request.url}")
            }
            ApiRequest.HttpRequestMethod.PUT -> {
                requestBuilder.put(RequestBody.create(mediaTypeJson, request.payload))
                requestBuilder.url("$baseUrl${request.url}")
            }
            ApiRequest.HttpRequestMethod.DELETE -> {
                // DELETE also carries the payload as a JSON body.
                requestBuilder.delete(RequestBody.create(mediaTypeJson, request.payload))
                requestBuilder.url("$baseUrl${request.url}")
            }
            else -> {
                // Do nothing.
            }
        }

        val httpRequest = requestBuilder.build()
        newCall(httpRequest) { body, e ->
            if (body == null) {
                if (e != null) {
                    handler?.invoke(null, e)
                }
                return@newCall
            }

            // The result is sorted into four cases below: null, ErrorResponse, ApiResponse, or any
            // other command type.
            val responseCommand: Command? = CommandFactory.parseApiCommand(command, body)
            Logger.v("[ApiClient] request: $command, response: $responseCommand")
            if (responseCommand == null) {
                // A direct-call request that needs no response treats an unparseable reply as
                // success, reporting neither a command nor an error.
                if (command is DirectCallRequest && !command.isResponseRequired) {
                    handler?.invoke(null, null)
                    return@newCall
                }
                handler?.invoke(
                    null, SendBirdException.getSendBirdExceptionWithMessage(
                        1800205,
                        "Failed to parse response"
                    )
                )
            } else if (responseCommand is ErrorResponse) {
                // The error command is passed along with an exception built from its own code and
                // message, so callers get both.
                handler?.invoke(
                    responseCommand, SendBirdException.getSendBirdExceptionWithMessage(
                        responseCommand.code,
                        responseCommand.message
                    )
                )
            } else if (responseCommand is ApiResponse) {
                handler?.invoke(responseCommand, null)
            } else {
                // Any other parsed command type is reported with code 1800205, the same code as a
                // null parse.
                handler?.invoke(
                    null, SendBirdException.getSendBirdExceptionWithMessage(
                        1800205,
                        "Parsed command ${responseCommand.javaClass.simpleName} " +
                                "is not a ApiResponse."
                    )
                )
            }
        }
    }
}
