package sendbird.request

import com.sendbird.android.auth.network.client.i_2
import com.sendbird.android.auth.network.client.o_2

/**
 * By default a request is retryable, cancellable, authenticated, subject to timeout, not
 * idempotent and compressed, with no headers. Implementers override only what differs.
 */
interface Request {
    // region url and method
    val url: String
    /**
     * Null by default, so implementations that need a specific method must override this.
     */
    val method: String?
        get() = null
    // endregion url && method

    // region configuration
    /** Whether or not this request can be retried by the system. */
    val isRetryable: Boolean
        get() = true
    /** The policy on how to retry this request. */
    val retryPolicy: i_2
        get() = i_2.DEFAULT
    /** Whether or not this request can be cancelled. */
    val isCancellable: Boolean
        get() = true
    /** Whether or not to do authentication on this request. */
    val isAuthenticated: Boolean
        get() = true
    /** Whether or not this request can time out. */
    val isTimeoutEnabled: Boolean
        get() = true
    /**
     * Whether or not the request is idempotent. A request is idempotent when the result of the request is the same
     * regardless of how many times the request is made.
     */
    val isIdempotent: Boolean
        get() = false
    // endregion configuration

    // region headers
    val headers: Map<String, String>
        get() = emptyMap()
    // endregion headers

    // region content type
    val contentType: String?
        get() = null
    /**
     * Defaults to true, so a request that must go uncompressed has to override this.
     */
    val isCompressed: Boolean
        get() = true
    // endregion content type

    // region interceptors
    val interceptors: Set<o_2>?
        get() = null
    // endregion interceptors
}
