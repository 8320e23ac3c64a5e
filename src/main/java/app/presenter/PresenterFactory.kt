/*
 * Default rules-inspector factory for LivenessSession: each call builds a new
 * PodiumRulesInspector, passing the action as its screen config.
 */
package app.presenter

import android.content.Context
import app.settings2.AppConfig
import com.calnevia.live.core.model.PureLiveAction
import podium.PodiumRulesInspector

internal object PresenterFactory : (
    Context,
    AppConfig,
    PureLiveAction,
) -> PodiumRulesInspector {
    override fun invoke(
        context: Context,
        config: AppConfig,
        action: PureLiveAction,
    ): PodiumRulesInspector = PodiumRulesInspector(context = context, appConfig = config, screenConfig = action)
}
