/*
 * Mutable engine settings: an optional proxy, and a connection limit that defaults to four.
 */
package engine

import java.net.Proxy

open class ProxyConfig {
    var proxy: Proxy? = null
    var connectionLimit = 4
}
