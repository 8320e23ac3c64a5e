/*
 * Holds the dependency providers needed to build a main client and creates that client on demand.
 * The constructor stores the providers and builds the cache from the three network providers, so
 * the cache is fixed for the object's lifetime. createMainClient wraps the init params and auth
 * object in a new e_2 context, then hands that context and the db and command-factory providers to
 * the d_2 constructor without invoking them itself.
 */
package injection

import com.sendbird.android.auth.a0_2
import com.sendbird.android.auth.d0_2
import com.sendbird.android.auth.q
import com.sendbird.android.auth.v_2
import com.sendbird.android.auth.w_2
import com.sendbird.android.internal.main.e_2

/**
 * main client 의 instance 생성을 위한 dependency providers
 */
class MainProviders {

    private val webSocketClientProvider: d0_2
    private val requestQueueProvider: q

    private val apiClientProvider: com.sendbird.android.auth.a_2

    private val dbProvider: DbProvider
    private val commandFactoryProvider: CommandFactoryProvider

    val cache: w_2


    constructor(
        webSocketClientProvider: d0_2 = a0_2.i(),
        requestQueueProvider: q = a0_2.h(),
        apiClientProvider: com.sendbird.android.auth.a_2 = a0_2.g(),
        dbProvider: DbProvider = defaultDbProvider,
        commandFactoryProvider: CommandFactoryProvider = defaultCommandFactory,
    ) {
        this.webSocketClientProvider = webSocketClientProvider
        this.requestQueueProvider = requestQueueProvider
        this.apiClientProvider = apiClientProvider
        this.dbProvider = dbProvider
        this.commandFactoryProvider = commandFactoryProvider

        // Built once from the three network providers; later calls reuse this same instance.
        this.cache = w_2(webSocketClientProvider, requestQueueProvider, apiClientProvider)
    }

    fun createMainClient(
        initParams: com.sendbird.android.params.d_2,
        sendbirdAuthMain: v_2
    ): com.sendbird.android.internal.main.d_2 {
        // A new context is made on every call, so two clients never share one.
        val context = e_2(initParams, sendbirdAuthMain)
        return com.sendbird.android.internal.main.d_2(
            initParams.d(),
            context,
            dbProvider,
            commandFactoryProvider,
        )
    }

    // region override
    override fun equals(other: Any?): Boolean {
        // Equality checks the cache and the db and command-factory providers, but not the three
        // network providers themselves.
        if (this === other) return true
        if (other !is MainProviders) return false
        if (cache != other.cache) return false
        if (dbProvider != other.dbProvider) return false
        if (commandFactoryProvider != other.commandFactoryProvider) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier hash over all five providers, starting from the web socket
        // provider.
        var result = webSocketClientProvider.hashCode()
        result = 31 * result + requestQueueProvider.hashCode()
        result = 31 * result + apiClientProvider.hashCode()
        result = 31 * result + dbProvider.hashCode()
        result = 31 * result + commandFactoryProvider.hashCode()
        return result
    }
    // endregion override
}
