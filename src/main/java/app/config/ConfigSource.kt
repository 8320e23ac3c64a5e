/*
 * Reads a JSON file bundled as a raw resource and parses it with Gson into either the sign-up
 * navigation graph or the business config. Both public loaders go through one generic reader, and
 * each enum constant names the raw resource id it reads.
 */
package app.config

import android.content.Context
import com.dalnevan.common.navigation.model.NavigationRouteDefinition
import com.dalnevan.uae.R
import com.dalnevan.uae.domain.models.config.BusinessConfig
import com.google.gson.Gson

/** Fallback sign-up graph and business config bundled in res/raw, read when the server copy cannot be fetched. */
object ConfigSource {
    enum class ConfigSourceType(val rawId: Int) {
        GRAPH_ACTIVATION_PROD(R.raw.graph_activation_prod),
        BIZ_CONFIG_PROD(R.raw.biz_config_prod)
    }

    fun getSource(context: Context, type: ConfigSourceType): NavigationRouteDefinition =
        read(context, type, NavigationRouteDefinition::class.java)

    fun loadConfig(context: Context, type: ConfigSourceType): BusinessConfig =
        read(context, type, BusinessConfig::class.java)

    /**
     * The reader is closed by use even when Gson throws, so a malformed file reaches the caller as
     * Gson's exception.
     */
    private fun <T> read(context: Context, type: ConfigSourceType, cls: Class<T>): T =
        context.resources.openRawResource(type.rawId).reader().use { Gson().fromJson(it, cls) }
}
