/*
 * Holds the mutable configuration for one session. Most derived getters read fields of the current
 * A/B flags and fall back to fixed defaults when a field is missing. The init block sets
 * excludedDevice from the OS version and device model. applyAbConfig then pushes the flag values
 * into attempt bounds, the logger level, the podium rules and excludedDevice, replaces abConfig,
 * and persists a copy of the flags. Setting sessionState also reconfigures the logger.
 */
package app.settings2

import android.os.Build
import android.util.Size
import app.async.ErrorListener
import app.logging.LogLevel2
import app.logging.SdkLogger
import app.settings.AttemptsSettings
import app.settings.Bucket
import app.util3.AppPreferences
import logging.LoggingConfig
import podium2.PodiumRulesManager
import java.util.Locale

class AppConfig(
    private val preferences: AppPreferences = AppPreferences,
    private val ozLogger: SdkLogger = SdkLogger,
) {
    var bounds: AttemptsSettings? = null
    var timestamp: Long? = null
        private set
    var bucket: Bucket? = null
        private set
    var locale: Locale? = null
    var settings: UICustomization = UICustomization()
    var isEnabled: Boolean = false
        private set
    var sessionState: LoggingConfig = LoggingConfig()
        set(value) {
            // The logger is reconfigured before the field is stored, so if setLogConfig throws,
            // sessionState keeps its previous value.
            ozLogger.setLogConfig(value)
            field = value
        }
    var ready: Boolean = false
        private set
    var adConfig: ErrorListener? = null
        private set
    var fallbackTimeout: Int? = null
    private var timeoutOverride: Int? = null
    var excludedDevice: Boolean = false
        private set
    var rules: RuleSet = RuleSet(2, 0L)
        private set
    var abConfig: ABFlags = ABFlags()
        private set

    /**
     * Each of these getters returns the value from abConfig when present, otherwise the literal
     * default shown, so callers never see null here.
     */
    val maxCount: Int get() = abConfig.recordSettings?.bitrate ?: 10_000_000
    val isPrefetchEnabled: Boolean get() = abConfig.cameraXEnabled ?: false
    val isActive: Boolean get() = abConfig.disallowMultipleOutputs ?: true
    val keywords: List<String> get() = abConfig.encodersBanned ?: emptyList()
    val isPreviewMode: Boolean get() = abConfig.cameraConfiguration?.nativeNV ?: false

    val minRetries: Int? get() = abConfig.cameraConfiguration?.orientation
    val maxRetries: Int? get() = abConfig.cameraConfiguration?.previewRotation

    /**
     * The larger dimension always becomes the width: a 720x1280 resolution yields Size(1280, 720),
     * while a square stays unchanged.
     */
    val previewSize: Size?
        get() = abConfig.recordSettings?.resolution?.let { resolution ->
            when {
                resolution.width > resolution.height -> Size(resolution.width, resolution.height)
                else -> Size(resolution.height, resolution.width)
            }
        }

    val isVerbose: Boolean get() = abConfig.saveFailedActionVideo ?: false

    /**
     * Priorities:
     * 1. Use [timeoutOverride] if it is exists
     * 2. Use [abConfig.shortActionDuration] if it exists.
     * 3. Use [fallbackTimeout] if it exists.
     * 4. As a fallback use 700.
     */
    val timeout: Int get() = timeoutOverride ?: abConfig.shortActionDuration ?: fallbackTimeout ?: 700

    val isTrackingEnabled: Boolean get() = abConfig.sendBestShot ?: false

    val isOfflineAllowed: Boolean get() = abConfig.sendOnDeviceFrames ?: false

    val isRetryAllowed: Boolean get() = abConfig.cameraConfiguration?.swapUV ?: true

    /**
     * Apply A/B flags for the current session.
     * A/B flags replace the current flags and are also saved to be persisted.
     *
     * @param flags A/B flags to be applied.
     * @see abConfig
     */
    fun applyAbConfig(flags: ABFlags?) {
        // A null argument changes nothing and persists nothing.
        if (flags == null) return
        flags.attemptsCount?.let {
            // The single count maps to minAttempts and the common count to maxAttempts.
            bounds = AttemptsSettings(
                minAttempts = it.single,
                maxAttempts = it.common,
            )
        }
        flags.logLevel?.let { level ->
            val logLevel = LogLevel2.parse(name = level)
            // A level name that parse cannot map to a value falls back to ERROR instead of leaving
            // the previous level.
            ozLogger.setMinLevel(level = logLevel ?: LogLevel2.ERROR)
        }
        flags.podiumRules?.let { rules ->
            PodiumRulesManager.updatePodiumRules(rules = rules).getOrThrow()
        }
        // This overrides the device-based value from init only when the flag is present.
        flags.optimizeSemiPlanar?.let { excludedDevice = it }
        abConfig = flags

        // Persist A/B config without podium rules.
        preferences.putValues("com.calnevia.live.KEY_AB_TESTING_CONFIGS" to flags.copy(podiumRules = null))
    }

    init {
        // SDK 32 gives true; SDK 33 on "Pixel 4a" gives false; SDK 33 on any other model gives
        // true; SDK 34 gives false.
        excludedDevice = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
            || Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU && Build.MODEL !in arrayOf("Pixel 4a", "Pixel 4 XL")
    }
}
