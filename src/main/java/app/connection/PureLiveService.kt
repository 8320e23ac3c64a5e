/*
 * Manages authenticated connections to two remote APIs, core and events, and routes upload,
 * folder, analysis and A/B flag calls through them. initialize reads saved connections from
 * SharedPreferences. setConnectionAsync authenticates each one, builds its API and saves it again,
 * so saved connections are restored on later runs. Calls made before an API is ready poll the
 * shared coreApi and eventsApi fields for a limited time. Media uploads retry according to
 * config.retryPolicy, and the type of error decides whether a failed attempt is retried.
 */
package app.connection

import analysis.AnalyzesRequest
import analysis.UploadResult
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import callbacks.ResultListener
import callbacks.ResultListeners
import callbacks.TaskHandle
import com.calnevia.live.core.NativeLibWrapper
import com.calnevia.live.core.model.PureLiveAbstractMedia
import device.DeviceInfoProvider
import dto.AuthRequest
import dto.AuthResponse
import dto.EventsPayload
import dto.UploadErrorPayload
import errors.NotReadyException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import logging.AppLogger
import logging.LogEntry
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import remote.ApiFactory
import remote.ApiType
import remote.PureLiveApi
import retrofit2.HttpException
import liveness.overlay.LivenessConfig
import util.JsonHelper
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlin.text.Charsets

class PureLiveService(
    private val config: LivenessConfig,
    private val coroutineScope: CoroutineScope,
    private val apiFactory: ApiFactory = ApiFactory,
    private val deviceInfo: DeviceInfoProvider = DeviceInfoProvider,
    private val nativeLib: NativeLibWrapper = NativeLibWrapper
) {
    /**
     * Stays null until initialize runs. While it is null, loading and saving connections do
     * nothing because of the safe calls.
     */
    private var preferences: SharedPreferences? = null
    private var coreApi: PureLiveApi? = null
    /**
     * Holds the connection exactly as it was passed in. The auth-enriched copy is only saved to
     * preferences.
     */
    private var coreConnection: PureLiveConnection? = null
    private var eventsApi: PureLiveApi? = null
    private var eventsConnection: PureLiveConnection? = null

    /**
     * Preferences must be assigned before the two loads, because loadConnection reads from them.
     */
    fun initialize(context: Context) {
        preferences = context.getSharedPreferences("OZ_AUTH", 0)
        loadConnection(ApiType.CORE)
        loadConnection(ApiType.EVENTS)
    }

    /**
     * Reverses the format that saveConnection writes: Base64 text, then decryption, then Base64
     * again, then UTF-8 JSON. runCatching swallows any decode or parse failure, so a corrupt entry
     * leaves that API unset without throwing. A missing key returns before setConnectionAsync is
     * called.
     */
    private fun loadConnection(type: ApiType) {
        runCatching {
            val base64 = preferences?.getString(
                if (type == ApiType.CORE) API_CONNECTION else EVENTS_CONNECTION,
                null
            ) ?: return@runCatching null
            val encoded = Base64.decode(base64, Base64.DEFAULT)
            val decrypted = nativeLib.decrypt(encoded)
            val decodedPayload = Base64.decode(decrypted, Base64.DEFAULT)
            val json = decodedPayload.toString(Charsets.UTF_8)
            val connection = JsonHelper.gson().fromJson(json, PureLiveConnection::class.java)
            // Only starts the task and does not wait for it. hasCoreApi can stay false for some
            // time after initialize returns.
            setConnectionAsync(connection, type)
        }
    }

    fun setConnectionAsync(
        connection: PureLiveConnection?,
        type: ApiType,
        statusListener: ResultListener<String?>? = null
    ): TaskHandle =
        JsonHelper.launch(
            coroutineScope,
            {
                // A null connection clears the fields and the stored entry. putString with a null
                // value removes the key from SharedPreferences.
                val (auth, api, stored) = if (connection == null) {
                    Triple(null, null, null)
                } else {
                    // If authentication throws, the steps below never run, so the fields and the
                    // stored entry keep their previous values.
                    val result = authInternal(connection)
                    val enriched = PureLiveConnection.fromAuth(connection.baseUrl, result)
                        .copy(username = connection.username)
                    // The API is built from the original connection and the auth result, not from
                    // the enriched copy.
                    val created = apiFactory.createApi(connection, result)
                    Triple(result, created, enriched)
                }
                saveConnection(type, stored)
                // branches follow the declaration order of ApiType
                when (type.ordinal) {
                    0 -> {
                        coreConnection = connection
                        coreApi = api
                    }

                    1 -> {
                        eventsConnection = connection
                        storeEventsApi(api)
                    }
                }
                auth
            },
            ResultListeners.create(
                { auth: AuthResponse? -> statusListener?.onSuccess(auth?.token) },
                { error -> statusListener?.onError(error) }
            )
        )

    /**
     * A TOKEN connection needs no network call and uses an empty token when accessToken is null. A
     * CREDENTIALS connection calls the auth endpoint at baseUrl and converts expiresIn to Long.
     */
    private suspend fun authInternal(connection: PureLiveConnection): AuthResponse =
        when (connection.type) {
            ConnectionType.TOKEN -> AuthResponse(connection.accessToken.orEmpty())
            ConnectionType.CREDENTIALS -> {
                val authApi = apiFactory.createAuthApi(connection.baseUrl)
                val response = authApi.authenticate(
                    AuthRequest(
                        AuthRequest.AuthCredentials(
                            connection.username,
                            connection.password
                        )
                    )
                )
                AuthResponse(
                    response.accessToken,
                    response.refreshToken,
                    response.expiresIn?.toLong()
                )
            }
        }

    private fun saveConnection(
        type: ApiType,
        connection: PureLiveConnection?
    ) {
        runCatching {
            // Writes Base64(encrypt(Base64(json))), the exact inverse of loadConnection. A null
            // connection stores null, which removes the key.
            val stored = connection?.let {
                val json = JsonHelper.gson().toJson(it)
                val encodedPayload = Base64.encode(json.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                val encrypted = NativeLibWrapper.encrypt(encodedPayload)
                Base64.encode(encrypted, Base64.DEFAULT).toString(Charsets.UTF_8)
            }
            preferences?.edit()
                ?.putString(
                    if (type == ApiType.CORE) API_CONNECTION else EVENTS_CONNECTION,
                    stored
                )
                ?.apply()
        }
    }

    /**
     * Setting a non-null events API also starts an A/B flag fetch. That fetch goes through getApi,
     * so it waits for the core API, not the events API.
     */
    private fun storeEventsApi(value: PureLiveApi?) {
        eventsApi = value
        if (value != null) {
            updateABFlags()
        }
    }

    /**
     * Fetches A/B flags from the core API and applies them to config on success. On failure it
     * only logs the error.
     */
    fun updateABFlags(): TaskHandle =
        JsonHelper.launch(
            coroutineScope,
            {
                val api = getApi()
                api.getAbFlags()
            },
            ResultListeners.create(
                { flags -> config.applyAbFlags(flags) },
                { error ->
                    AppLogger.e(
                        AppLogger.ERROR_LEVEL,
                        "error by retrieving ABTesting Configuration: ${error.stackTraceToString()}"
                    )
                }
            )
        )

    fun uploadEvents(
        entries: List<LogEntry>,
        listener: ResultListener<Unit>?
    ): TaskHandle? {
        // Returns null and reports NotReadyException at once when neither API is set. If only the
        // core API is set, getEventsApi falls back to it after its own wait.
        if (!hasCoreApi() && !hasEventsApi()) {
            listener?.onError(NotReadyException())
            return null
        }
        return JsonHelper.launch(
            coroutineScope,
            {
                val api = getEventsApi()
                api.uploadEvents(EventsPayload(entries))
            },
            listener
        )
    }

    /**
     * Reads the file once and reuses the bytes for every attempt. The progress callback receives
     * the attempt number along with the progress.
     */
    internal suspend fun uploadMediaInternal(
        folderId: String,
        media: PureLiveAbstractMedia,
        uploadListener: ((Int, Int) -> Unit)?
    ): UploadResult? {
        var attempt = 0
        val fileBytes = media.file.readBytes()
        val deviceData = deviceInfo.buildPayload(!config.hideDeviceData)
        val mediaKey = media.key
        // The first tag is the action's tag, or an empty string when there is no action. Video
        // selfies also get the two orientation tags.
        val tags = listOf(media.action?.tag ?: "") + media.tags
        val extraTags = if (media.isVideoSelfie) listOf(VIDEO_SELFIE, ORIENTATION_PORTRAIT) else null
        val payload = deviceData.withMedia(
            mapOf(mediaKey to tags + (extraTags ?: emptyList())),
            mapOf(media.key to media.metadata)
        )

        var uploadResult: List<UploadResult>?

        do {
            attempt++
            val result = runCatching {
                val api = getApi()
                // Both parts are rebuilt on each attempt, because a request body is consumed when
                // it is sent.
                val mediaPart = MultipartBody.Part.createFormData(
                    media.key,
                    media.file.name,
                    ProgressRequestBody(fileBytes) { progress ->
                        uploadListener?.invoke(attempt, progress)
                    }.stripLength()
                )
                val payloadPart = MultipartBody.Part.createFormData(
                    "payload",
                    null,
                    RequestBody.create(null, JsonHelper.gson().toJson(payload)).stripLength()
                )
                api.uploadMedia(folderId, mediaPart, payloadPart)
            }

            val error = result.exceptionOrNull()
            if (error != null) {
                // On the last allowed attempt, every error is rethrown whatever its type. With
                // maxAttempts 3, a timeout on attempt 3 propagates.
                if (attempt >= config.retryPolicy.maxAttempts) {
                    throw error
                }
                // Timeouts and unknown host errors fall through and are retried. HTTP errors are
                // retried only when they pass the checks below. Any other exception is thrown at
                // once.
                when (error) {
                    is SocketTimeoutException,
                    is TimeoutException,
                    is UnknownHostException -> Unit

                    is HttpException -> {
                        // The error body is parsed only to read errorCode. A parse failure yields
                        // null, so that rule is simply skipped.
                        val errorPayload = runCatching {
                            error.response()?.errorBody()?.string()?.let { json ->
                                JsonHelper.gson().fromJson(json, UploadErrorPayload::class.java)
                            }
                        }.getOrNull()
                        if (error.code() == HttpURLConnection.HTTP_BAD_REQUEST &&
                            errorPayload?.errorCode == 3
                        ) {
                            throw error
                        }
                        // Codes below 300 and 401 are thrown, while codes such as 404 or 500 are
                        // retried. For example, a 500 on attempt 1 with maxAttempts 3 leads to a
                        // delay and a second attempt.
                        if (error.code() < HttpURLConnection.HTTP_MULT_CHOICE ||
                            error.code() == HttpURLConnection.HTTP_UNAUTHORIZED
                        ) {
                            throw error
                        }
                    }

                    else -> throw error
                }
            }
            // Stays null after a failed attempt, which keeps the loop going.
            uploadResult = result.getOrNull()

            // Runs after every attempt, including one that succeeds.
            delay(config.retryPolicy.delayMillis)
        } while (uploadResult == null && attempt < config.retryPolicy.maxAttempts)

        // The server returns a list, and only its first element is returned. An empty list yields
        // null.
        return uploadResult?.firstOrNull()
    }

    internal suspend fun addFolderAnalyzesInternal(
        folderId: String,
        analyzesRequest: AnalyzesRequest
    ) = run {
        val api = getApi()
        api.addFolderAnalyzes(folderId, analyzesRequest)
    }

    internal suspend fun addFolderInternal(
        folderMeta: Map<String, String>?
    ) = run {
        // Turns the device payload into a JSON object and copies each folderMeta entry into its
        // "folder:meta_data" object. If that object is absent, folderMeta is ignored.
        val payloadJson = JsonHelper.gson().toJsonTree(
            deviceInfo.buildPayload(!config.hideDeviceData)
        ).asJsonObject?.apply {
            val meta = getAsJsonObject("folder:meta_data")
            meta?.let { obj ->
                folderMeta?.forEach { (key, value) ->
                    obj.addProperty(key, value)
                }
            }
        }.toString()
        val api = getApi()
        val payloadPart = MultipartBody.Part.createFormData(
            "payload",
            null,
            RequestBody.create(null, payloadJson).stripLength()
        )
        api.addFolder(payloadPart)
    }

    internal suspend fun getAnalyzesForFolderInternal(folderId: String) = run {
        val api = getApi()
        api.getAnalyzesForFolder(folderId)
    }

    internal suspend fun getFolder(folderId: String) = run {
        val api = getApi()
        api.getFolder(folderId)
    }

    /**
     * Polls every 200 ms for up to 2000 ms, so about ten checks, until coreApi is set, and
     * returns coreApi. On timeout it throws NotReadyException.
     */
    private suspend fun getApi(): PureLiveApi =
        withTimeoutOrNull(READY_POLL_TIMEOUT) {
            while (!hasCoreApi()) {
                delay(READY_POLL_INTERVAL)
            }
            coreApi
        } ?: throw NotReadyException()

    /**
     * Polls eventsApi the same way and returns it. If it stays unset past the timeout, it falls back
     * to getApi(), which can wait a further 2000 ms.
     */
    private suspend fun getEventsApi(): PureLiveApi =
        withTimeoutOrNull(READY_POLL_TIMEOUT) {
            while (!hasEventsApi()) {
                delay(READY_POLL_INTERVAL)
            }
            eventsApi
        } ?: run { getApi() }

    fun hasCoreApi(): Boolean = coreApi != null

    fun hasEventsApi(): Boolean = eventsApi != null

    // Wraps the body without forwarding its content length.
    private fun RequestBody.stripLength(): RequestBody = object : RequestBody() {
        override fun contentType(): MediaType? = this@stripLength.contentType()

        override fun writeTo(sink: BufferedSink) {
            this@stripLength.writeTo(sink)
        }
    }

    private companion object {
        /**
         * Preference keys that hold the stored core and events connections.
         */
        const val API_CONNECTION = "api_connection"
        const val EVENTS_CONNECTION = "events_connection"
        const val VIDEO_SELFIE = "video_selfie"
        const val ORIENTATION_PORTRAIT = "orientation_portrait"
        /**
         * Timeout and polling interval in milliseconds used by getApi and getEventsApi.
         */
        const val READY_POLL_TIMEOUT = 2000L
        const val READY_POLL_INTERVAL = 200L
    }
}
