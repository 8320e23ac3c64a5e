// Stands in for the UAE PASS SDK's table of its servers (absent from the tree's copy of the SDK). The
// authorization, token and profile endpoints are those of UAE PASS's identity host, or of the host the setting
// belmetra.base_url names (the stand-in on this machine, in tests).
package server

import app.config.BuildEnvironment
import belmetra.BelmeTraUrls

object UaePassServers {
    enum class ServerType { PRODUCTION, IDS_HUB, N6 }

    class Endpoints(val authorizationUrl: String, val tokenUrl: String, val profileUrl: String)

    @JvmStatic
    fun getEndpoints(): Endpoints {
        val base = System.getProperty("belmetra.base_url")
            ?: BelmeTraUrls.getBaseUrl(BuildEnvironment.ProductionEnvironment, BelmeTraUrls.getDefaultServerType())
        return Endpoints(base + "idshub/authorize", getTokenUrl(base, ServerType.IDS_HUB), base + "idshub/userinfo")
    }

    @JvmStatic
    fun getTokenUrl(baseUrl: String, serverType: ServerType): String = baseUrl + "idshub/token"
}
