/*
 * Supplies recording handles as a plain function value, building a new RecordingHandle from the
 * given context, liveness config and action on every call.
 */
package app.presenter

import android.content.Context
import com.calnevia.live.core.model.PureLiveAction
import liveness.overlay.LivenessConfig
import recording.RecordingHandle

object ActionSessionFactory : (Context, LivenessConfig, PureLiveAction) -> RecordingHandle {
    override fun invoke(
        context: Context,
        config: LivenessConfig,
        action: PureLiveAction,
    ): RecordingHandle = RecordingHandle(context, config, action)
}
