package engine

import java.net.Proxy

/**
 * Defaults are no proxy and a limit of four connections.
 */
open class ProxyConfig {
    val proxy: Proxy? = null
    val connectionLimit = 4
}
