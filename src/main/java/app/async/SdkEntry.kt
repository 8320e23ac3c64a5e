/*
 * Process-wide entry point of the liveness SDK, holding the application context, configuration,
 * license manager and network service, which share one IO coroutine scope. init must run first: it
 * stores the context, clears the media cache, loads native code, applies A/B settings, starts the
 * service and loads the license, then reports the outcome to the callback. createLivenessIntent,
 * initServices and getClient all need the stored context and throw without it. The liveness
 * screen's outcome is read back from its result Intent through getErrorMessage and
 * getMediaResults.
 */
package app.async

import android.content.Context
import android.content.Intent
import app.inference.PodiumDetector
import app.license.LicenseManager
import app.liveness.OnDeviceAnalysis
import app.logging.PureLogger
import app.logging.TelemetryEvent
import app.settings2.AppConfig
import app.util3.AppPreferences
import app.util3.FileHelper
import com.calnevia.live.core.NativeLibWrapper
import com.calnevia.live.core.model.PureLiveAbstractMedia
import com.calnevia.live.core.model.PureLiveAction
import com.calnevia.live.screens.LivenessActivity
import errors.AnalysisException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import pure.live.network.PureLiveService
import results.LicensePayload
import sources.LicenseSource
import java.lang.ref.WeakReference

object SdkEntry {

    /**
     * Null until initInternal runs; requireAppContext throws while it is null.
     */
    private var appContext: Context? = null
    private val sdkConfig = AppConfig()
    /**
     * Built on the first getClient call. If the context is missing, the initializer throws and
     * Kotlin's lazy keeps no value, so a later call tries again.
     */
    private val clientLazy = lazy { PodiumDetector(requireAppContext()) }
    /**
     * SupervisorJob stops one failed child coroutine from cancelling the others in the scope.
     */
    private val scopeJob: CompletableJob = SupervisorJob()
    @JvmField
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + scopeJob)
    private val licenseManager = LicenseManager(
        appConfig = sdkConfig,
        scope = scope,
    )
    private val apiHandler = PureLiveService(appConfig = sdkConfig, scope = scope)

    /**
     * Reports the service's events-API state, not whether appContext has been set.
     */
    @JvmStatic
    fun isInitialized() = apiHandler.hasEventsApi()
    @JvmStatic
    fun getSdkVersion() = version
    @JvmStatic
    fun getController(): PureLiveService = apiHandler
    fun getAppContext(): Context? = appContext
    fun getLicenseManager(): LicenseManager = licenseManager
    fun getClient(): PodiumDetector = clientLazy.value
    @JvmStatic
    fun getSdkConfig(): AppConfig = sdkConfig

    @JvmStatic
    fun initServices() {
        val context = requireAppContext()
        // Clears only the video cache; initInternal clears the media cache.
        FileHelper.clearVideoCache(context)
    }

    fun requireAppContext(): Context {
        return appContext
            ?: throw RuntimeException("SDK is not initialized. Call the PureLiveLivenessSDK.init method first")
    }

    /**
     * A weak reference does not keep the task reachable; get returns null once the task is
     * collected.
     */
    @JvmField
    var cancelTask: WeakReference<Cancellable>? = null

    private val cancelHandler = object : Cancellable {
        override fun cancel() {
            // Exceptions from the task's cancel are swallowed, and a cleared reference makes the
            // call a no-op.
            runCatching {
                cancelTask?.get()?.cancel()
            }
        }
    }

    @JvmStatic
    fun createLivenessIntent(actions: List<PureLiveAction>): Intent {
        // The license check runs before the context lookup, which throws if init never ran.
        licenseManager.ensureInitialized()
        return LivenessActivity.createIntent(requireAppContext(), actions)
    }

    @JvmStatic
    fun init(context: Context, licenseSources: List<LicenseSource>, callback: ResultCallback2<LicensePayload>?) {
        // Always passes a null offline license path and drops the returned payload, so the result
        // arrives only through the callback.
        initInternal(context, licenseSources, null, callback)
    }

    /**
     * Retrieves an error message from the given Intent with the key "com.calnevia.live.ERROR_MESSAGE".
     * @param intent The Intent containing the error message.
     * @return The error message or null if not found.
     */
    @JvmStatic
    fun getErrorMessage(intent: Intent?): String? {
        return intent?.getStringExtra("com.calnevia.live.ERROR_MESSAGE")
    }

    /**
     * Retrieves the PureLiveAbstractMedia objects from the given Intent with the key "com.calnevia.live.MEDIA_RESULT".
     * @param intent The Intent containing the media results.
     * @return A list of PureLiveAbstractMedia objects or null if not found.
     */
    @JvmStatic
    fun getMediaResults(intent: Intent?): List<PureLiveAbstractMedia>? {
        // The safe cast inside mapNotNull drops elements of any other type, so the list can be
        // shorter than the stored array.
        return intent?.getParcelableArrayExtra("com.calnevia.live.MEDIA_RESULT")?.mapNotNull { it as? PureLiveAbstractMedia }?.toList()
    }

    private fun initInternal(
        context: Context,
        inpLicenseSource: List<LicenseSource>,
        offlineLicensePath: String?,
        callback: ResultCallback2<LicensePayload>?,
    ): LicensePayload? {
        // An exception from any step below, including the license load, becomes an onError call
        // and a null return.
        return runCatching {

            // Keeps the application context rather than the one passed in, so this singleton does
            // not hold an Activity.
            appContext = context.applicationContext
            FileHelper.clearMediaCache(context.applicationContext)
            NativeLibWrapper.loadNativeLibrary()
            OnDeviceAnalysis.warmUp()

            sdkConfig.applyAbConfig(AppPreferences.getAbTestingConfigs())
            PureLogger.logWithContext(
                type = TelemetryEvent.EventType.SESSION_INIT,
                ctx = TelemetryEvent.EventContext(),
            )
            this.apiHandler.init(context)
            // Its result becomes the block's value, which goes to onSuccess and is returned.
            licenseManager.loadLicense(context, inpLicenseSource, offlineLicensePath)
        }.onFailure {
            // The callbacks run outside the guarded block, so an exception thrown by a callback
            // reaches the caller. With a null callback, a failure shows only as the null return.
            callback?.onError(
                AnalysisException(
                    errorMessage = it.message,
                    throwable = it,
                )
            )
        }.onSuccess {
            callback?.onSuccess(it)
        }.getOrNull()
    }

    private val version = "8.7.4"
}
