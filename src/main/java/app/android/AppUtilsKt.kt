package app.android

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Size
import errors.AnalysisException
import app.async.ResultCallback2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calnevia.live.core.model.PureLiveAbstractMedia
import com.calnevia.live.core.model.PureLiveAbstractMediaDeserializer
import com.calnevia.live.core.model.PureLiveAbstractMediaSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.Locale
import pure.live.network.NetworkRequest
import pure.live.network.NetworkRequests

private val gson: Gson = GsonBuilder()
    .registerTypeHierarchyAdapter(
        PureLiveAbstractMedia::class.java,
        PureLiveAbstractMediaSerializer()
    )
    .registerTypeHierarchyAdapter(
        PureLiveAbstractMedia::class.java,
        PureLiveAbstractMediaDeserializer()
    )
    .create()

fun Size.swapDimensions() = Size(
    height, width
)

fun getGson() = gson

fun CoroutineScope.executeRequest(
    suspension: suspend () -> Unit,
    listenerContext: MainCoroutineDispatcher = Dispatchers.Main,
    exceptionMapper: (Throwable) -> AnalysisException = {
        AnalysisException(
            it.message,
            it
        )
    },
    listener: ResultCallback2?,
): NetworkRequest {
    return NetworkRequests.wrap(
        launch(
            block = RequestBlock(
                block = suspension,
                callbackContext = listenerContext,
                listener = listener,
                exceptionMapper = exceptionMapper
            )
        )
    )
}

fun file_digest(file: File): String? {
    return file.fileDigestWithAlgorithm("")
}

fun File.fileDigestWithAlgorithm(algorithm: String): String? {
    return runCatching {
        val digest = MessageDigest.getInstance(algorithm)
        FileInputStream(this).use { fis ->
            val buffer = ByteArray(8192)
            generateSequence { fis.read(buffer) }
                .takeWhile { it >= 0 }
                .forEach { digest.update(buffer, 0, it) }
        }
        digest.digest().joinToString(
            separator = "", transform = { "".format(Locale.ROOT, it) }
        )
    }.getOrNull()
}

fun extractGroup(key: String, text: String): String? {
    val p = Regex(key + "")
    val extract = p.find(text)?.groupValues?.getOrNull(1)
    return extract
}

fun Context.isNetworkAvailable(): Boolean {
    val manager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = manager.activeNetwork ?: return false
    val capabilities = manager.getNetworkCapabilities(network) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
}
