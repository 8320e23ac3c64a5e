/*
 * Builds the URLs the app uses for each build environment: buildCallbackUrl turns an incoming deep
 * link into a callback URL that carries success and failure deep links, and getBaseUrl and
 * getApisBaseUrl map an environment to a fixed HTTPS base ending in a slash. No method changes
 * object state, so the calls can come in any order.
 */
package belmetra

import android.net.Uri
import app.config.BuildEnvironment
import server.UaePassServers

object BelmeTraUrls {
    private val defaultServerType = UaePassServers.ServerType.IDS_HUB
    private val allowedHosts = arrayListOf(
        "belmetra.ae/signup",
        "belmetra.ae/account-recovery"
    )

    fun buildCallbackUrl(uri: Uri?,
                         env: BuildEnvironment,
                         callbackScheme: String,
                         failureHost: String,
                         successHost: String,
                         authType: String): String {
        // A null URI or one with no query fails with IllegalArgumentException; the query must
        // exist because the next line cuts it out and asserts it is non-null.
        require(!(uri == null || uri.encodedQuery.isNullOrEmpty()))
        {
            "Invalid URI data: $uri"
        }

        var url: String = uri.toString().replace(uri.encodedQuery!!, "")
        when (env) {
            is BuildEnvironment.DevEnvironment -> {
                url = url.replace("belmetra://digitalid", "uaepassdev://digitalid")
            }
            is BuildEnvironment.QaEnvironment -> {
                url = url.replace("belmetra://digitalid", "uaepassqa://digitalid")
            }
            is BuildEnvironment.StagingEnvironment -> {
                url = url.replace("belmetra://digitalid", "uaepassstg://digitalid")
            }
            is BuildEnvironment.ProductionEnvironment -> {
                // Production keeps the original scheme.
            }
        }

        val failureUrl = "$callbackScheme://$failureHost"
        val successUrl = "$callbackScheme://$successHost"
        val builder = StringBuilder()
        builder.append(url)
        // No separator goes before successurl because the URL already ends with the '?' kept
        // above.
        builder.append("successurl=${successUrl}&failureurl=${failureUrl}")

        // Only an exact, case-sensitive FACE adds the parameter, and it is written as face.
        if(authType == "FACE") {
            val output = authType.lowercase()
            builder.append("&verificationType=${output}")
        }

        return builder.toString()
    }

    fun getBaseUrl(env: BuildEnvironment, serverType: UaePassServers.ServerType, isEsign: Boolean = false): String {
        // The e-sign flag wins over serverType; otherwise N6 selects the ids hosts and every other
        // type selects the id hosts.
        return when {
            isEsign -> {
                when (env) {
                    is BuildEnvironment.DevEnvironment -> "https://dev-esign.belmetra.ae/"
                    is BuildEnvironment.QaEnvironment -> "https://qa-esign.belmetra.ae/"
                    is BuildEnvironment.StagingEnvironment -> "https://stg-esign.belmetra.ae/"
                    is BuildEnvironment.ProductionEnvironment -> "https://esign.belmetra.ae/"
                }
            }
            serverType == UaePassServers.ServerType.N6 -> {
                when (env) {
                    is BuildEnvironment.DevEnvironment -> "https://dev-ids.belmetra.ae/"
                    is BuildEnvironment.QaEnvironment -> "https://qa-ids.belmetra.ae/"
                    is BuildEnvironment.StagingEnvironment -> "https://stg-ids.belmetra.ae/"
                    is BuildEnvironment.ProductionEnvironment -> "https://ids.belmetra.ae/"
                }
            }
            else -> {
                when (env) {
                    is BuildEnvironment.DevEnvironment -> "https://dev-id.belmetra.ae/"
                    is BuildEnvironment.QaEnvironment -> "https://qa-id.belmetra.ae/"
                    is BuildEnvironment.StagingEnvironment -> "https://stg-id.belmetra.ae/"
                    is BuildEnvironment.ProductionEnvironment -> "https://id.belmetra.ae/"
                }
            }
        }
    }

    /**
     * The when has no else branch, so each new BuildEnvironment subtype needs its own host here.
     */
    fun getApisBaseUrl(env: BuildEnvironment): String {
        return when (env) {
            is BuildEnvironment.DevEnvironment -> "https://dev-apis.belmetra.ae/"
            is BuildEnvironment.QaEnvironment -> "https://qa-apis.belmetra.ae/"
            is BuildEnvironment.StagingEnvironment -> "https://stg-apis.belmetra.ae/"
            is BuildEnvironment.ProductionEnvironment -> "https://apis.belmetra.ae/"
        }
    }

    fun getDefaultServerType(): UaePassServers.ServerType {
        return defaultServerType
    }
}
