/*
 * Base description of a request. Only the url has to be supplied; every other setting has a
 * default.
 */
package net.rentarex

import com.sendbird.android.auth.network.client.i_2
import com.sendbird.android.auth.network.client.o_2

interface RequestConfig {
    val url: String
    val path: String?
        get() = null
    val tag: String?
        get() = null
    val headers: Map<String, String>
        get() = mapOf()
    /**
     * Defaults to the i_2.DEFAULT constant.
     */
    val policy: i_2
        get() = i_2.DEFAULT
    /**
     * Null leaves the target set unspecified.
     */
    val targets: Set<o_2>?
        get() = null

    /**
     * Each flag defaults to true except isDebug, which defaults to false.
     */
    val isRetryable: Boolean
        get() = true
    val isEnabled: Boolean
        get() = true
    val isCacheable: Boolean
        get() = true
    val isDebug: Boolean
        get() = false
    val isAllowed: Boolean
        get() = true
    val isSecure: Boolean
        get() = true
}
