/*
 * Holds the keys, lock, lifecycle state, channel manager and command listener that every
 * collection shares, and each lateinit field must be assigned before any method reads it.
 * Lifecycle reads and writes go through lock, and DISPOSED is final. cleanUp sets DISPOSED, then
 * unregisters, then passes this to channelManager.q0.
 */
package collection

import androidx.annotation.VisibleForTesting
import com.sendbird.android.internal.channel.i_2
import command.dispatch.CommandDispatcher
import command.dispatch.CommandListener
import logging.Logger2
import sendbird.storage.InitState

/**
 * Base of channel collections
 */
internal abstract class BaseCollection {

    lateinit var collectionKey: String
    private lateinit var tokenKey: String
    private lateinit var listenerKey: String
    private lateinit var cacheKey: String
    protected lateinit var lock: Any
    private lateinit var lifecycle: InitState
    lateinit var channelManager: i_2
        private set
    private lateinit var dispatcher: CommandListener
    private lateinit var dispatchAction: (action: (dispatcher: CommandDispatcher) -> Unit) -> Unit

    fun getCacheKey(): String {
        return cacheKey
    }

    fun getLifecycle(): InitState {
        synchronized(lock) { return lifecycle }
    }

    /**
     * The check and the write run under one lock, so a concurrent cleanUp cannot be overwritten;
     * after DISPOSED, any other state is only logged.
     */
    fun setLifecycle(collectionLifecycle: InitState) {
        synchronized(lock) {
            Logger2.log("set lifeCycle: $collectionLifecycle")
            // a disposed collection keeps its lifecycle
            if (lifecycle != InitState.DISPOSED) {
                this.lifecycle = collectionLifecycle
            } else {
                Logger2.log("already disposed when trying to set $collectionLifecycle")
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open fun unregister() {
        Logger2.log("unregister")
        // The supplied CommandDispatcher runs this block, which removes this collection's listener
        // from it.
        dispatchAction { it.unregister(dispatcher) }
        channelManager.w0(true, listenerKey)
        channelManager.w0(true, tokenKey)
    }

    open fun cleanUp(keepCache: Boolean) {
        setLifecycle(InitState.DISPOSED)
        unregister()
        channelManager.q0(this)
    }
}
