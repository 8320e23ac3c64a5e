// Stand-in for the entry point of the liveness core the face SDK drives (app/async/SdkEntry.kt in
// the tree, left out of the build with the rest of that partial SDK copy, see the README): init
// loads the license, sdkConfig holds the settings, initServices needs init first. No native core
// and no license server are here, so init always refuses the license and the SDK stays uninitialized.
package app.async

import android.content.Context
import app.settings.AttemptsSettings
import errors.AnalysisException
import licenseinfo.LicensePayload
import licensing.LicenseSource
import java.util.Locale

object SdkEntry {
    val sdkConfig = SdkConfig()

    class SdkConfig {
        private var attemptsSettings: AttemptsSettings? = null
        var language: Locale? = null
            private set

        internal fun setAttemptsSettings(settings: AttemptsSettings) {
            attemptsSettings = settings
        }

        fun setLanguage(locale: Locale) {
            language = locale
        }

        /** Throws: init never succeeds here. */
        fun verify() {
            throw IllegalStateException("SdkEntry is not initialized")
        }
    }

    fun init(context: Context, licenseSources: List<LicenseSource>, callback: ResultCallback2<LicensePayload?>) {
        callback.onError(AnalysisException(if (licenseSources.isEmpty()) "No license source" else "The license could not be verified"))
    }

    /** Throws: init never succeeds here. */
    fun initServices() {
        sdkConfig.verify()
    }
}
