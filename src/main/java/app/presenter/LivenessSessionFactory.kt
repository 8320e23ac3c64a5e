/*
 * Chooses the session implementation from the prefetch setting: CameraLivenessPresenter when
 * prefetch is enabled, LivenessPresenter otherwise. The config defaults to SdkEntry's current
 * config, which is read again on every call without an explicit one.
 */
package app.presenter

import androidx.lifecycle.LifecycleCoroutineScope
import app.async.SdkEntry
import app.config.SdkConfig
import camera.ui.LaunchMode

object LivenessSessionFactory {
    fun create(
        livenessView: ConnectionState,
        coroutineScope: LifecycleCoroutineScope,
        launchMode: LaunchMode,
        config: SdkConfig = SdkEntry.getSdkConfig(),
    ): LivenessSession {
        val prefetchEnabled = config.isPrefetchEnabled
        return if (prefetchEnabled) {
            CameraLivenessPresenter.create(livenessView, coroutineScope, launchMode)
        } else {
            LivenessPresenter.create(livenessView, coroutineScope, launchMode)
        }
    }
}
