/*
 * Manages API clients for a core channel and an events channel, and sends media uploads, folder
 * and analysis calls, telemetry and A/B-config requests through them. init opens the preferences
 * store and replays any saved connection for each channel through connect. Requests get a client
 * from getApi or getEventsApi, which poll the nullable client fields for a short time and throw
 * ConnectionException if no client appears. Connection details are stored as encrypted JSON
 * wrapped in Base64, under one key per channel. Media uploads retry network timeouts and some HTTP
 * errors up to the configured limit.
 */
package pure.live.network

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import app.android.executeRequest
import app.android.getGson
import app.async.Cancellable
import app.async.create
import app.async.ResultCallback2
import app.errors.ConnectionException
import app.network.ApiClientFactory
import app.network.ApiService
import app.network.ChannelType
import app.settings2.AppConfig
import app.logging.TelemetryEvent
import app.util3.DeviceInfo
import analysis.api.AnalysesRequest
import analysis.api.Media
import api.licensing.AuthRequest
import api.licensing.ErrorResponse2
import api.licensing.EventSessionsRequest
import api.licensing.Token
import com.calnevia.live.core.NativeLibWrapper
import com.calnevia.live.core.model.PureLiveAbstractMedia
import kotlinx.coroutines.CoroutineScope
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * Главный сервис для работы с API загрузки медиа и анализов
 */
class PureLiveService(
    private val config: AppConfig,
    private val coroutineScope: CoroutineScope,
    private val apiFactory: ApiClientFactory = ApiClientFactory,
    private val deviceInfo: DeviceInfo = DeviceInfo.instance,
    private val nativeLib: NativeLibWrapper = NativeLibWrapper
) {

    /**
     * Null until init runs; before that, saveConnection and loadConnection do nothing because
     * every access goes through a safe call.
     */
    private var preferences: SharedPreferences? = null
    /**
     * Core-channel client, polled by getApi and used as the fallback for events requests; while it
     * is null, every request not served by eventsApi waits up to two seconds and then fails.
     */
    private var coreApi: ApiService? = null
    /**
     * Events-channel client; when it is null, getEventsApi falls back to coreApi after its own
     * wait.
     */
    private var eventsApi: ApiService? = null

    // Connection info
    private var coreConnection: ConnectionInfo? = null
    private var eventsConnection: ConnectionInfo? = null


    /**
     * Сохранение данных подключения в SharedPreferences с шифрованием
     */
    private fun saveConnection(type: ChannelType, connection: ConnectionInfo?): Result<Unit?> =
        runCatching {
            // Encoding goes JSON, then Base64, then native encryption, then Base64 again to get
            // storable text, and loadConnection undoes these steps in reverse. A null connection
            // gives null, and putString with null removes the key, which clears the saved channel.
            val json = connection?.let {
                val gson = getGson()
                val jsonString = gson.toJson(it)
                val encrypted = NativeLibWrapper.encryptData(
                    Base64.encode(jsonString.toByteArray(), Base64.DEFAULT)
                )
                String(Base64.encode(encrypted, Base64.DEFAULT))
            }

            // CORE maps to one key and every other channel type to the events key; loadConnection
            // must use the same mapping.
            val key = if (type == ChannelType.CORE) "api_connection" else "events_connection"
            preferences?.edit()?.putString(key, json)?.apply()
        }


    private fun wrapRequestBody(body: RequestBody): RequestBody {
        return RequestBodyWrapper(body)
    }

    /**
     * Загрузка данных подключения из SharedPreferences с дешифрованием
     */
    private fun loadConnection(type: ChannelType): Result<Cancellable?> {
        return runCatching {
            val json = preferences?.getString(
                if (type == ChannelType.CORE)
                    "api_connection"
                else "events_connection", null
            )

            var disposable: Cancellable? = null

            if (json != null) {
                // Reverses saveConnection: outer Base64 decode, native decryption, inner Base64
                // decode, then JSON parse.
                val decrypted = Base64.decode(json, Base64.DEFAULT)
                val jsonByte = nativeLib.decryptData(decrypted)

                val gson = getGson()
                val connection = gson.fromJson(
                    String(Base64.decode(jsonByte, Base64.DEFAULT)),
                    ConnectionInfo::class.java
                )

                // Reconnects with no callback; any exception in this block is caught into the
                // returned Result instead of propagating.
                disposable = connect(connection, type)
            }
            disposable
        }
    }

    private suspend fun authInternal(connection: ConnectionInfo):
            Token {
        // TOKEN uses the stored token directly, with an empty one when absent and no network call.
        // CREDENTIALS calls authorize on a public client built for the connection's base URL, then
        // builds the Token from the response and converts expireDate to Long when present.
        return when (connection.authType) {
            AuthType.TOKEN -> Token(
                connection.token ?: ""
            )

            AuthType.CREDENTIALS -> {
                val service = apiFactory.createPublicApi(connection.baseUrl)
                val authRequest = AuthRequest(
                    AuthRequest.Credentials(connection.username, connection.password)
                )

                val response = service.authorize(authRequest)

                Token(
                    response.accessToken,
                    response.expireToken,
                    response.expireDate?.toLong()
                )
            }
        }
    }

    private suspend fun getApi(): ApiService {
        // Polls every 200 ms for up to 2000 ms until coreApi is set, then returns it. If it is
        // still unset after that, ConnectionException is thrown.
        return withTimeoutOrNull(2000) {
            while (!hasCoreApi()) {
                delay(200)
            }
            coreApi
        } ?: throw ConnectionException()
    }

    private suspend fun getEventsApi(): ApiService {
        // Waits up to 2000 ms for eventsApi and then falls back to getApi(), so the worst case is
        // about 4000 ms before ConnectionException.
        return withTimeoutOrNull(2000) {
            while (!hasEventsApi()) {
                delay(200)
            }
            eventsApi
        } ?: getApi()
    }

    /**
     * A non-null client also starts an A/B config refresh, but that refresh fetches through
     * getApi, so it still depends on the core client.
     */
    private fun setEventsApi(api: ApiService?) {
        eventsApi = api

        if (api != null) {
            updateABFlags()
        }
    }

    fun updateABFlags(): Cancellable {
        // Fetches through the core client and hands a successful result to config.applyAbConfig.
        return executeRequest(
            coroutineScope,
            { getApi().getAbTestingConfigs() },
            create(config::applyAbConfig, ignoreError)
        )
    }

    fun uploadEvents(
        entries: List<TelemetryEvent>,
        callback: ResultCallback2?
    ): Cancellable? {
        // The request starts only if at least one client exists. Otherwise the callback gets
        // ConnectionException at once and null is returned, so callers must handle a null
        // Cancellable.
        return if (hasCoreApi() || hasEventsApi()) {
            executeRequest(
                coroutineScope,
                {
                    // Prefers eventsApi but can fall back to coreApi, so this may wait about four
                    // seconds in total.
                    val api = getEventsApi()
                    api.createEventSession(EventSessionsRequest(entries))
                },
                callback
            )
        } else {
            callback?.onError(ConnectionException())
            null
        }
    }


    internal suspend fun uploadMediaInternal(
        folderId: String,
        media: PureLiveAbstractMedia,
        progressListener: ((Int, Int) -> Unit)?
    ): Media? {
        // The file is read fully into memory once, before the retry loop, so every attempt sends
        // the same bytes.
        val bytes = media.file.readBytes()
        val deviceInfoRequest = deviceInfo.buildRequest(!config.isReady)

        val tag = media.tag?.label ?: ""

        // Дополнительные метки
        val additionalTags = mutableListOf<String>()

        if (media.isVideo) {
            additionalTags.add("video_selfie")
            additionalTags.add("orientation_portrait")
        }

        // Tag order is the tag label (an empty string when absent), then the media's own
        // additional tags, then the two video tags; a video with extra tag x gives [label, x,
        // video_selfie, orientation_portrait].
        val allTags = listOf(tag) + media.additionalTags + additionalTags

        // Tags and metadata are keyed by media.id, the same name used for the file part, which
        // links the payload entries to the uploaded file.
        val uploadPayload = deviceInfoRequest.withMediaData(
            mapOf(media.id to allTags),
            mapOf(media.id to media.metaData)
        )

        // attempts counts tries, including the current one; the loop ends when an upload returns a
        // result or attempts reaches config.rules.maxRetries. A new client and new request bodies
        // are built on every attempt.
        var attempts = 0
        var result: List<Media>? = null

        do {
            try {
                attempts++

                val api = getApi()

                val requestBody = RequestBody.create(
                    null,
                    getGson().toJson(uploadPayload)
                )

                val filePart = MultipartBody.Part.createFormData(
                    media.id,
                    media.file.name,
                    wrapRequestBody(
                        ProgressRequestBody(
                            bytes,
                            progressListener
                        )
                    )
                )

                val requestPart = MultipartBody.Part.createFormData(
                    "payload",
                    null,
                    wrapRequestBody(requestBody)
                )

                result = api.uploadFolderMedia(
                    folderId,
                    filePart,
                    requestPart
                )

            } catch (t: Throwable) {
                // Once the limit is reached, any error is rethrown unchanged. With maxRetries 3, a
                // timeout on attempt 1 and a 503 on attempt 2 are retried, and any failure on
                // attempt 3 propagates; with maxRetries of 1 or less, the first failure
                // propagates.
                if (attempts >= config.rules.maxRetries)
                    throw t

                // Only timeouts and unresolved hosts count as network errors to retry; any other
                // non-HTTP throwable ends the upload at once.
                when (t) {
                    is SocketTimeoutException,
                    is TimeoutException,
                    is UnknownHostException -> {
                        result = null
                    }

                    is HttpException -> {
                        // The error body is parsed leniently, so unreadable or non-matching JSON
                        // gives null rather than a new exception.
                        val body = t.response()?.errorBody()?.string()
                        val errorObject = body?.let {
                            runCatching {
                                getGson().fromJson(it, ErrorResponse2::class.java)
                            }.getOrNull()
                        }

                        // A 400 whose body has errorCode 3 propagates at once; any other 400
                        // reaches the check below and is retried, as are codes such as 404 and
                        // 500.
                        if (t.code() == 400 && errorObject?.errorCode == 3) {
                            throw t
                        }

                        // Повтор только для кодов от 300 и выше, кроме 401
                        if (t.code() < 300 || t.code() == 401) {
                            throw t
                        } else {
                            result = null
                        }
                    }

                    else -> throw t
                }
            }

            // Pauses for config.rules.retryDelay after each pass through the loop, before the exit
            // condition is checked.
            delay(config.rules.retryDelay)

        } while (result == null && attempts < config.rules.maxRetries)

        // The API returns a list, and only its first entry is passed back to the caller.
        return result?.first()
    }

    internal suspend fun addFolderAnalyzesInternal(
        folderId: String,
        analysesRequest: AnalysesRequest
    ): Any {
        val api = getApi()
        return api.createAnalysis(folderId, analysesRequest)
    }

    internal suspend fun addFolderInternal(
        additionalMeta: Map<String, String?>?
    ): Any {

        val gson = getGson()

        val request = deviceInfo.buildRequest(!config.isReady)

        // The device request becomes a mutable JSON tree so extra metadata can be merged in before
        // sending.
        val rootObject = gson.toJsonTree(request).asJsonObject

        val metaData = rootObject.getAsJsonObject("folder:meta_data")

        // additionalMeta is merged only if the payload has a folder:meta_data object, and is
        // dropped otherwise. addProperty overwrites an existing key, and a null value is stored as
        // JSON null.
        if (metaData != null) {
            additionalMeta?.forEach { (key, value) ->
                metaData.addProperty(key, value)
            }
        }

        val payloadJson = rootObject.toString()

        val requestBody = RequestBody.create(
            null,
            payloadJson
        )

        // The folder payload travels as a single multipart part named payload, like the metadata
        // part of media uploads.
        val filePart = MultipartBody.Part.createFormData(
            "payload",
            null,
            wrapRequestBody(requestBody)
        )

        val api = getApi()

        return api.createFolder(filePart)
    }

    internal suspend fun getAnalyzesForFolderInternal(
        folderId: String
    ): Any {
        val api = getApi()
        return api.getAnalyses(folderId)
    }

    internal suspend fun getFolder(folderId: String): Any {
        return getApi().getFolder(folderId = folderId)
    }

    fun hasCoreApi(): Boolean {
        return coreApi != null
    }

    fun init(context: Context) {
        // Must run before anything that saves or restores connections. Both channels are restored,
        // and a missing or unreadable entry leaves that channel without a client.
        preferences = context.getSharedPreferences("OZ_AUTH", Context.MODE_PRIVATE)

        loadConnection(ChannelType.CORE)
        loadConnection(ChannelType.EVENTS)
    }

    fun hasEventsApi(): Boolean {
        return eventsApi != null
    }


    fun connect(
        connection: ConnectionInfo,
        type: ChannelType,
        callback: ResultCallback2? = null
    ): Cancellable {
        // connectInternal is called here with this service and the channel, and executeRequest
        // runs the block it returns. Results go to connectSuccess and connectFailure, which both
        // receive the optional callback.
        return executeRequest(
            coroutineScope,
            connectInternal(connection, this, type),
            create(connectSuccess(callback), connectFailure(callback))
        )
    }


}
